/*
 * Binds a target and a payload at construction and, depending on which of four callback interfaces
 * a caller uses it through, passes both to a different routine along with that callback's own
 * argument. The two final fields are the only state, so the pair must already suit the casts of
 * whichever method will fire. A mismatched pair is not rejected at construction and fails with a
 * ClassCastException only when the callback runs. attachCompleter ties a coroutine Deferred to a
 * future completer, while get acts as a lazily computed value.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;

import libraryaccess.PrivateLambda;

import com.inmobi.media.W9;
import com.inmobi.media.Y9;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.BidMachineAd;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import l0.i;

public final class BoundTaskCallback implements CallbackToFutureAdapter.Resolver, NonNullConsumer, LazyValue, l0.i {
    public final Object payload;
    public final Object target;

    public BoundTaskCallback(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    /**
     * Forwards the result and the item list unchanged, together with the stored pair, to the
     * target type's static handler.
     */
    @Override
    public void a(com.android.billingclient.api.a_2 result, List items) {
        Y9.b((Y9) this.target, (W9) this.payload, result, items);
    }

    /**
     * Here the target must be a wrapper builder and the payload a List, and the parse result is
     * passed through as is.
     */
    @Override  // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object result) {
        WrapperParser.f((Wrapper.Builder) this.target, (List) this.payload, ((ParseResult)result));
    }

    /**
     * The object this returns becomes the descriptive tag of the future that
     * CallbackToFutureAdapter builds, and the Deferred must be held in target.
     */
    @Override  // androidx.concurrent.futures.CallbackToFutureAdapter$Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The deferred's future hook (completes the completer when the deferred ends), private in ads-adservices-java 1.0.0-beta05.
        return PrivateLambda.run(CoroutineAdapterKt.class.getName(), "asListenableFuture$lambda$0", null, ((Deferred)this.target), this.payload, completer);
    }

    @Override  // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        // Each call delegates again, and this object itself keeps no computed value between calls.
        return BidMachineAd.a((BidMachineAd) this.target, (String) this.payload);
    }
}
