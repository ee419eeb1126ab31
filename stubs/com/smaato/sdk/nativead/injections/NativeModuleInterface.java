// Stand-in for the Smaato SDK's NativeModuleInterface: only the members that the Smaato and video pieces call.
package com.smaato.sdk.nativead.injections;

import com.smaato.sdk.core.di.DiRegistry;

public class NativeModuleInterface {
    public static void b(NativeModuleInterface module, DiRegistry registry) {
    }
}
