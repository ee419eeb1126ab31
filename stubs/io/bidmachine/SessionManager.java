// Stand-in for BidMachine's session manager step, which the merged lambda androidx.compose.animation.b_2 calls; it does nothing.
package io.bidmachine;

import android.content.Context;

public class SessionManager {
    public static void b(Context context) {
    }
}
