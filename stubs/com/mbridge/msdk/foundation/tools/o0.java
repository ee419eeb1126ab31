// Stand-in for a Mintegral SDK internal (o0), which the merged lambda androidx.compose.foundation.c_2 calls; it does nothing.
package com.mbridge.msdk.foundation.tools;

public class o0 {
    public static void b(String a0, String a1) {
    }
}
