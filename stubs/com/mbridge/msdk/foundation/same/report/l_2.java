// Stand-in for a Mintegral SDK internal (a report and its builder, l_2), which the merged lambda androidx.compose.foundation.a_2
// builds; it sends nothing.
package com.mbridge.msdk.foundation.same.report;

public class l_2 {
    public static class b_2 {
        public b_2(String name) {
        }

        public l_2 a() {
            return new l_2();
        }
    }
}
