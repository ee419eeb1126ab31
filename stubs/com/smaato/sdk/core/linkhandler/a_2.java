// Stand-in for the Smaato SDK's lambda group linkhandler.a_2: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.linkhandler;

import com.smaato.sdk.core.util.fi.Consumer;

public final class a_2 implements Consumer {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** Kind 0 runs the Runnable it is given. */
    @Override
    public void accept(Object value) {
        ((Runnable) value).run();
    }
}
