package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that, when the activity is created, hands its back-invoked dispatcher to the
 * OnBackPressedDispatcher it was built with.
 */
public final class g implements LifecycleEventObserver {
    public final OnBackPressedDispatcher a;
    public final ComponentActivity b;

    public g(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
        this.a = dispatcher;
        this.b = activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            this.a.setOnBackInvokedDispatcher(this.b.getOnBackInvokedDispatcher());
        }
    }
}
