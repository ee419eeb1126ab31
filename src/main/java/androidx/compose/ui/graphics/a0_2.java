package androidx.compose.ui.graphics;

import android.os.Bundle;
import android.util.JsonReader;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import io.bidmachine.Function;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.text.Cue;

import json.JsonParsing;

import libraryaccess.PrivateLambda;

import registry.GlobalRegistry;
import registry.RegistryAggregate;
import registry.RegistryEntry;

import java.util.List;
import java.util.Set;

/**
 * A stateless adapter that answers several single-method interfaces by forwarding each call to a
 * static helper.
 */
public final class a0_2 implements Interpolator, ChunkExtractor.Factory, Function, Bundleable.Creator, ComponentFactory,
        JsonParsing.Parser {
    @Override
    public final float getInterpolation(float input) {
        // ConstraintLayout's easing lambda, taken as the first of the seven that fit.
        return (Float) PrivateLambda.run(Transition.class.getName(), "lambda$getInterpolator$1", null, input);
    }

    /**
     * Adds the varint byte length of value to the other three terms. For example, 300 needs two bytes,
     * so b(300, 1, 2, 3) is 8. A negative value counts as five bytes.
     */
    public static int b(int value, int first, int second, int third) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    /**
     * Uses int arithmetic, which wraps on overflow, and a null text throws. For example, d(1, 31,
     * "a") is (97 + 1) * 31 = 3038.
     */
    public static int d(int offset, int multiplier, String text) {
        return (text.hashCode() + offset) * multiplier;
    }

    /**
     * Appends to the caller's builder and keeps its earlier content. For example, [1, 2] with ';'
     * ends the result with "[1, 2];".
     */
    public static String e(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }


    @Override
    public final Object parse(JsonReader jsonReader) {
        return JsonParsing.parse(jsonReader);
    }

    @Override
    public final Object apply(Object value) {
        // Throws NullPointerException for a null value.
        return value.toString();
    }

    @Override
    public Object create(ComponentContainer container) {
        Set entries = container.setOf(Qualified.unqualified(RegistryEntry.class));
        GlobalRegistry instance = GlobalRegistry.instance;
        if (instance == null) {
            // Lazily create the shared registry, double-checked under the class lock
            synchronized (GlobalRegistry.class) {
                instance = GlobalRegistry.instance;
                if (instance == null) {
                    instance = new GlobalRegistry();
                    GlobalRegistry.instance = instance;
                }
            }
        }
        // Each call builds a new aggregate, but all of them share the single registry instance.
        return new RegistryAggregate(entries, instance);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format primaryTrackFormat, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, primaryTrackFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId);
    }


    @Override
    public Bundleable fromBundle_2(Bundle bundle) {
        return Cue.a(bundle);
    }

}
