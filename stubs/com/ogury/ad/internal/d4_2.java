// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.d4_2): the static call that the merged
// lambda com.lorrafen.lanvitec.unity.UnityServiceFactory makes in its kind 2; it makes nothing.
package com.ogury.ad.internal;

public class d4_2 {
    public static Object b() {
        return null;
    }
}
