// Stand-in for HyBid's closeable ad container: its close listener, which battery.ForwardingAdapter implements.
package net.pubnative.lite.sdk.views;

public class CloseableContainer {
    public interface OnCloseListener {
        void onClose();
    }
}
