/*
 * Dispatches one of nine two-object actions by kind, casting target and argument when run
 * executes. Kinds 0 to 2 reach private library lambdas through PrivateLambda by class and method
 * name, so nothing about those calls is checked before run time. The remaining kinds call static
 * helpers or, in the default branch, an instance method on the target. Any kind outside 0 to 7
 * falls to that default.
 */
package androidx.room;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.gms.ads.LoadAdError;
import com.google.common.collect.ImmutableMap;
import com.inmobi.media.E0;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.ogury.ad.internal.v8_2;

import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

import libraryaccess.PrivateLambda;

import org.json.JSONObject;

import sync.SyncController;

public final class DualTargetRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DualTargetRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            // Both the private lambda and its class are given as strings, so a missing or renamed
            // member surfaces only when this branch runs.
            case 0: {
                // Room's private execute lambda.
                PrivateLambda.run(TransactionExecutor.class.getName(), "execute$lambda$1$lambda$0", null, ((Runnable)this.target), ((TransactionExecutor)this.argument));
                return;
            }
            // A null is passed first, followed by the target list and then the tracker.
            case 1: {
                // WorkManager's private state-setter lambda.
                PrivateLambda.run(ConstraintTracker.class.getName(), "_set_state_$lambda$4$lambda$3", null, ((List)this.target), ((ConstraintTracker)this.argument));
                return;
            }
            // Unlike kinds 0 and 1, the media source itself goes in the position where the others
            // pass null, with the ad state map after it.
            case 2: {
                // ExoPlayer 2.18's setAdPlaybackStates step, by its name (2.19.1 also takes a content timeline).
                PrivateLambda.run(ServerSideAdInsertionMediaSource.class.getName(), "lambda$setAdPlaybackStates$0", ((ServerSideAdInsertionMediaSource)this.target), ((ImmutableMap)this.argument));
                return;
            }
            // The argument must be a position value of the ad's own nested Position type.
            case 3: {
                RenlaRixOmniAd.b(((RenlaRixOmniAd)this.target), ((RenlaRixOmniAd.Position)this.argument));
                return;
            }
            case 4: {
                a_2.b_2.b(((a_2.b_2)this.target), ((LoadAdError)this.argument));
                return;
            }
            case 5: {
                AudioRendererEventListener.EventDispatcher.b(((AudioRendererEventListener.EventDispatcher)this.target), ((DecoderCounters)this.argument));
                return;
            }
            case 6: {
                E0.a(((E0)this.target), ((JSONObject)this.argument));
                return;
            }
            case 7: {
                v8_2.a(((v8_2)this.target), ((Function1)this.argument));
                return;
            }
            // Kind 8 and any unlisted kind land here, and the argument is cast to co.h before the
            // call.
            default: {
                ((SyncController)this.target).a(((co.h)this.argument));
            }
        }
    }
}
