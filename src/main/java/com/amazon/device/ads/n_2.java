/*
 * Dispatches one deferred action by integer code to a target held as Object. Codes 0 to 13 each
 * hand the cast target to one method. Every other code flushes pending metadata: it takes a copy
 * of the changed key values under lock, clears the changed mark, and writes the copy through the
 * store's persister outside the lock.
 */
package com.amazon.device.ads;

import com.applovin.impl.b4_2;
import com.applovin.impl.t1_2;
import com.inmobi.media.rc_2;
import com.ironsource.iq_2;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.pj_2;
import com.renlarix.sdk.internal.IntervalTaskRunner;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.unity3d.ironsourceads.InitListener;
import com.vungle.ads.internal.VungleInitializer;

import io.bidmachine.BidMachineAd$d;
import io.bidmachine.d_2;
import io.bidmachine.media3.ui.p_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import metadata.KeyValues;
import metadata.MetadataStore;

/**
 * Runs one of several deferred tasks on {@link #b}, selected by {@link #a}.
 */
public final class n_2 implements Runnable {
    public final int a;
    public final Object b;

    public n_2(Object target, int opcode) {
        a = opcode;
        b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                DTBAdMRAIDController.a((DTBAdMRAIDController) this.b);
                return;
            case 1:
                b4_2.n((b4_2) this.b);
                return;
            case 2:
                t1_2.G((t1_2) this.b);
                return;
            case 3:
                iq_2.k((iq_2) this.b);
                return;
            case 4:
                pj_2.c((InitListener) this.b);
                return;
            case 5:
                IntervalTaskRunner.a((IntervalTaskRunner) this.b);
                return;
            case 6:
                ((InterstitialCsmAdLoader) this.b).loadAd();
                return;
            case 7:
                VungleInitializer.b((VungleInitializer) this.b);
                return;
            case 8:
                TestSuiteActivity.c((TestSuiteActivity) this.b);
                return;
            case 9:
                d_2.c((d_2) this.b);
                return;
            case 10:
                BidMachineAd$d.b((BidMachineAd$d) this.b);
                return;
            case 11:
                p_2.f((p_2) this.b);
                return;
            case 12:
                VastElementView.e((VastElementView) this.b);
                return;
            case 13:
                rc_2.b((rc_2) this.b);
                return;
            default:
                {
                    final MetadataStore.PendingKeys pendingKeys = (MetadataStore.PendingKeys) this.b;
                    // The pending task slot is cleared before the snapshot is taken, so it is
                    // already empty while the write below runs.
                    pendingKeys.pendingTask.set(null);
                    Map flush = null;
                    // Take a snapshot of the changed values and clear the changed mark.
                    synchronized (pendingKeys) {
                        // The mark records whether entries changed since the last flush; when it
                        // is not set, flush stays null and nothing is written.
                        if (pendingKeys.keys.isMarked()) {
                            final KeyValues reference = pendingKeys.keys.getReference();
                            synchronized (reference) {
                                // Copies the entries while holding the KeyValues lock and wraps
                                // the copy as unmodifiable, so later edits to entries do not alter
                                // what is written; two changes made before this task runs go out
                                // in a single write.
                                flush = Collections.unmodifiableMap(new HashMap<>(reference.entries));
                            }
                            // Keeps the same reference and clears only the mark.
                            pendingKeys.keys.set(pendingKeys.keys.getReference(), false);
                        }
                    }
                    if (flush != null) {
                        MetadataStore store = pendingKeys.this$0;
                        // Runs outside both synchronized blocks, so the persister call holds
                        // neither lock.
                        store.persister.writeKeys(store.storeId, flush, pendingKeys.scope);
                    }
                    return;
                }
        }
    }
}
