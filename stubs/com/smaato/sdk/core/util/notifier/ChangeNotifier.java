// Stand-in for the Smaato SDK's ChangeNotifier: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.util.notifier;

public class ChangeNotifier {
    public interface Listener<T> {
        void onNextValue(T value);
    }
}
