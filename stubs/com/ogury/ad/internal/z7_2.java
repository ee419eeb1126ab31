// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.z7_2) that the merged lambda
// ads.consent.ValueMapper kind 2 hands to j2_2.a. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

public class z7_2 {
    // The value battery.ErrorHandlingAction kind 3 hands to s6_2.
    public static class e {
    }
}
