// Stand-in for an AppLovin SDK internal (d3_2): the static call the merged lambda androidx.compose.animation.core.a_2 makes; it does nothing.
package com.applovin.impl;

public class d3_2 {
    public static Object i(y4_2 value) {
        return null;
    }
}
