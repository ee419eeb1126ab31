/*
 * Pairs a value bound at construction with the argument passed to accept(), and kind decides how
 * they meet: a clicked URL goes to a web view callback, an offset or codec is set on a VAST
 * builder, or a rewarded ad goes to a listener.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class BoundValueConsumer implements Consumer {

    // Selects which of the bundled actions accept() performs.
    public final int kind;
    /**
     * Its expected type follows kind: a String URL for 0, an Icon.Builder for 1, a
     * MediaFile.Builder for 2, otherwise an EventListener; a mismatch throws ClassCastException in
     * accept().
     */
    public final Object value;

    public BoundValueConsumer(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                final RichMediaWebView.Callback callback = (RichMediaWebView.Callback) value;
                callback.onUrlClicked((String) this.value);
                break;
            }
            case 1: {
                final String offset = (String) value;

                ((Icon.Builder) this.value).setOffset(offset);
                break;
            }
            case 2:
                final String value2 = (String) value;

                ((MediaFile.Builder) this.value).setCodec(value2);
                break;
            default: {
                final RewardedInterstitialAd rewardedInterstitialAd2 = (RewardedInterstitialAd) value;
                ((EventListener) this.value).onAdLoaded(rewardedInterstitialAd2);
                break;
            }
        }
    }
}
