// Stand-in for an AppLovin SDK internal (com.applovin.impl.j4_2): the three-value callback and the step the merged
// lambda battery.ForwardingAction hands it to; it does nothing.
package com.applovin.impl;

public class j4_2 {
    public interface b_2 {
        void a(boolean flag, Object first, Object second);
    }

    public static class a_2 {
    }

    public static void e(a_2 target, boolean flag, Object first, Object second) {
    }
}
