// Stand-in for an Ogury SDK internal (com.ogury.ad.common.a_2): the static call that the merged
// lambda billing2.CallbackAction kind 1 makes. The Ogury SDK is not part of this build.
package com.ogury.ad.common;

import android.content.Context;
import com.ogury.ad.internal.z7_2;

public class a_2 {
    public static Object a(a_2 target, Context context, z7_2 request) {
        return null;
    }
}
