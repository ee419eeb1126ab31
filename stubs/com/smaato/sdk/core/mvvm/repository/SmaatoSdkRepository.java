// Stand-in for the Smaato SDK's SmaatoSdkRepository: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkRepository {
    public static void b(Consumer consumer, AdResponse response) {
    }

    public static void deliverError(Consumer consumer, Throwable error) {
    }
}
