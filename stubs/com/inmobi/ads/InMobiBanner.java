// Stand-in for InMobi SDK's InMobiBanner; shows nothing.
package com.inmobi.ads;

public class InMobiBanner {
    public void destroy() {
    }
}
