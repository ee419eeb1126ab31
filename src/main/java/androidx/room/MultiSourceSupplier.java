/*
 * Produces one of six values by kind: a reflective Room close step, two ad helper results, a new
 * state flow, the app's first install time, or a view-model factory. All branches run inside one
 * try block. Any Throwable it catches is rethrown unchanged through sneakyThrow, so checked
 * exceptions from reflection or the package manager leave invoke without being declared.
 */
package androidx.room;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.ViewModelProvider;

import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.mraid.MraidAdRenderer;

import kotlinx.coroutines.flow.StateFlowKt;

import lat.LatProviderImpl;
import lat.LatState;

import ng.ViewModelFactorySource;

import kotlin.jvm.functions.Function0;

public final class MultiSourceSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public MultiSourceSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch(this.kind) {
                case 0: {
                    // Room's refresh end: an auto-closed database may close again (private members).
                    java.lang.reflect.Field field = InvalidationTracker.class.getDeclaredField("autoCloser");
                    field.setAccessible(true);
                    Object autoCloser = field.get(this.target);
                    // When the field holds null the step is skipped and Unit is still returned;
                    // getMethod finds only public methods, including inherited ones.
                    if (autoCloser != null) autoCloser.getClass().getMethod("decrementCountAndScheduleClose").invoke(autoCloser);
                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    return RenlaRixBannerAd.c(((RenlaRixBannerAd)this.target));
                }
                case 2: {
                    return MraidAdRenderer.i(((MraidAdRenderer)this.target));
                }
                case 3: {
                    // Seeds a new flow with the provider's current isLatEnabled value and true, so
                    // each invoke creates a separate flow.
                    return StateFlowKt.MutableStateFlow(new LatState(((LatProviderImpl)this.target).isLatEnabled(), true));
                }
                case 4: {
                    Context context = (Application)this.target;
                    // API 33 (TIRAMISU) added the PackageInfoFlags overload, so older devices use
                    // the int form. Both forms ask for GET_PERMISSIONS, yet only firstInstallTime,
                    // in milliseconds since the epoch, is returned, boxed as a Long. A missing
                    // package throws NameNotFoundException, which escapes through sneakyThrow.
                    return (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? context.getPackageManager().getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS) : context.getPackageManager().getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.PackageInfoFlags.of(android.content.pm.PackageManager.GET_PERMISSIONS))).firstInstallTime;
                }
                default: {
                    // The default branch passes this same target to the function held in its own
                    // field factory.
                    return ((ViewModelProvider.Factory)((ViewModelFactorySource)this.target).factory.invoke(this.target));
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; this throw only gives invoke a way to end here
            // without a value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original Throwable is thrown as is,
        // with no wrapping.
        throw (T) thrown;
    }
}
