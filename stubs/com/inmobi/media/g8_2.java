// Stand-in for InMobi's SDK class g8_2: only the members that the Smaato and video pieces call.
package com.inmobi.media;

public class g8_2 {
    public static void C(g8_2 target, boolean flag) {
    }
}
