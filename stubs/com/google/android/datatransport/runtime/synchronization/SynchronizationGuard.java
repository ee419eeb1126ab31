// Stand-in for Firebase transport's store guard: the critical-section type that battery.ForwardingAdapter implements.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
