// Stand-in for an InMobi SDK internal (W9) that the merged lambda androidx.privacysandbox.ads.adservices.java.internal.BoundTaskCallback hands on.
package com.inmobi.media;

public class W9 {
}
