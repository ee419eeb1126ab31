// Stand-in for Smaato's VAST verification resource mapper step, which the merged lambda androidx.compose.foundation.b_2 calls; it does nothing.
package com.smaato.sdk.video.ad;

public class VerificationResourceMapper {
    public static Object b(com.smaato.sdk.video.vast.model.Verification a0, java.util.HashMap a1) {
        return null;
    }
}
