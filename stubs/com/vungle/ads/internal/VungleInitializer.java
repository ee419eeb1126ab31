// Stand-in for a Vungle SDK internal (VungleInitializer): the static call that the merged lambda
// androidx.browser.trusted.i kind 7 makes; it does nothing.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public class VungleInitializer {
    public static void c(VungleInitializer initializer, VungleError error) {
    }
}
