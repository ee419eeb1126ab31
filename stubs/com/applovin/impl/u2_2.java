// Stand-in for an AppLovin SDK internal (u2_2): the static calls the merged lambdas androidx.compose.animation.core.a_2, androidx.compose.animation.c_2 and androidx.activity.TypedBundleFactory make; it does nothing.
package com.applovin.impl;

public class u2_2 {
    public static Object t(y4_2 value) {
        return null;
    }

    public static Object u(y4_2 value) {
        return null;
    }

    public static Object w(y4_2 a0) {
        return null;
    }

    public static Object x(y4_2 a0) {
        return null;
    }
}
