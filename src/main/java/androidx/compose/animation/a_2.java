/*
 * Adapts five callback interfaces by forwarding each one to an existing implementation. The
 * Facebook feature callback and the MP3 frame predicate go through PrivateLambda to
 * library-private lambdas. The two bundle creators delegate to MediaMetadata.CREATOR and
 * DeviceInfo.a, and execute pauses the object it receives. The class has no fields, so one
 * instance can serve every interface, and its three static helpers build strings and run
 * composable content.
 */
package androidx.compose.animation;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.rendering.internal.o_2;
import io.bidmachine.rendering.utils.Executable;

import kotlin.jvm.functions.Function2;

import libraryaccess.PrivateLambda;

public final class a_2 implements FeatureManager.Callback, Bundleable.Creator, Id3Decoder.FramePredicate,
        io.bidmachine.media3.common.Bundleable.Creator, Executable {

    /**
     * Appends the boolean's text form, so a("enabled=", true) yields "enabled=true".
     */
    public static String a(String prefix, boolean value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Returns the builder instead of a string so the caller can keep appending before converting.
     */
    public static StringBuilder b(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Runs the content with the composer and change flags first, so the trace check that follows
     * reports the state after the content ran.
     */
    public static boolean c(Composer composer, int changed, Function2 content) {
        content.invoke(composer, changed);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * The reflective call returns an Object that is cast to Boolean and unboxed, so a null result
     * would throw NullPointerException.
     */
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Mp3Extractor's private required-frame predicate.
        return (Boolean) PrivateLambda.run(Mp3Extractor.class.getName(), "lambda$static$1", null, majorVersion, id0, id1, id2, id3);
    }

    /**
     * Passes the flag straight through and discards whatever the lambda returns.
     */
    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // facebook-core's private lambda, taken as the first of the eleven of its (boolean) shape that fit.
        PrivateLambda.run("com.facebook.appevents.AppEventsManager$start$1", "onSuccess$lambda-0", null, enabled);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return MediaMetadata.CREATOR.fromBundle(bundle);
    }

    @Override
    public final io.bidmachine.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        return DeviceInfo.a(bundle);
    }

    /**
     * The argument must be an o_2, or the cast throws ClassCastException.
     */
    @Override // io.bidmachine.rendering.utils.Executable
    public final void execute(Object obj) {
        ((o_2) obj).pause();
    }
}
