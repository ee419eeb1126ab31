// Stand-in for an Adjust SDK internal (AdjustInstance) that the merged lambda androidx.work.b_2 (kind 1) calls; it does nothing.
package com.adjust.sdk;

public class AdjustInstance {
    public static void a(android.content.Context context) {
    }
}
