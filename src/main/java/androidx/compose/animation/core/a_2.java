/*
 * Covers several interfaces in one class, with an int fixed at construction choosing the delegate
 * in apply and fromBundle_2. fromBundle and invoke ignore that int. The static helpers inflate
 * views, build strings from numbers and apply style spans to a SpannableStringBuilder.
 */
package androidx.compose.animation.core;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.util.Function;

import com.applovin.impl.d3_2;
import com.applovin.impl.u2_2;
import com.applovin.impl.y4_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;

import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.StreamKey;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class a_2 implements Function, Bundleable.Creator, io.bidmachine.media3.common.Bundleable.Creator,
        ListenerSet.IterationFinishedEvent {
    /**
     * Variant selector: apply tests only 2 and fromBundle_2 tests only 6, and every other value
     * takes the default branch.
     */
    public final int a;

    public a_2(int variant) {
        this.a = variant;
    }

    /**
     * Inflates with the context of contextSource, which need not be root; when attachToRoot is
     * true and root is non-null, LayoutInflater returns root rather than the inflated view.
     */
    public static View a(ViewGroup contextSource, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(contextSource.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * For example, b("size=", 3, ';') yields "size=3;".
     */
    public static String b(String prefix, int value, char suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Mutates the caller's builder before converting it, and a null Integer appends "null".
     */
    public static String c(StringBuilder builder, Integer value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * style is a Typeface style constant, and the span covers start up to end using the given
     * Spanned flags.
     */
    public static void d(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    @Override
    public final Object apply(Object obj) {
        int variant = this.a;
        y4_2 appLovinAd = (y4_2) obj;
        // Variant 2 maps the ad through d3_2.i and all others use u2_2.u; either way the argument
        // must be a y4_2.
        switch (variant) {
            case 2:
                return d3_2.i(appLovinAd);
            default:
                return u2_2.u(appLovinAd);
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return Rating.CREATOR.fromBundle(bundle);
    }

    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        // The listener must be an AnalyticsListener, or the cast throws.
        DefaultAnalyticsCollector.h((AnalyticsListener) listener, flagSet);
    }

    @Override
    public final io.bidmachine.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        // For example, new a_2(6) decodes a StreamKey, while any other variant decodes
        // TrackSelectionParameters.
        switch (this.a) {
            case 6:
                return StreamKey.fromBundle(bundle);
            default:
                return TrackSelectionParameters.fromBundle(bundle);
        }
    }
}
