// Stand-in for a Play Billing class under its shrunk name (a_2), a result that the merged lambda androidx.privacysandbox.ads.adservices.java.internal.BoundTaskCallback hands to InMobi's Y9.
package com.android.billingclient.api;

public class a_2 {
}
