// Stand-in for the Smaato SDK's lambda group DispatchingConsumer: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.mvvm.view;

import com.smaato.sdk.core.util.fi.Consumer;

public final class DispatchingConsumer implements Consumer {
    public DispatchingConsumer(int kind, Object target, Object value) {
    }

    @Override
    public void accept(Object value) {
    }
}
