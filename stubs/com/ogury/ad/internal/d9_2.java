// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.d9_2): the value that the merged lambda
// analytics.events.CountQueryFunction kind 5 hands to g4_2. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

public class d9_2 {
}
