// Stand-in for a BidMachine SDK internal (d_2) that the merged lambdas in com.amazon.device.ads,
// battery.DelegatingConsumer and com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package io.bidmachine;

public class d_2 {
    public static void c(io.bidmachine.d_2 a0) {
    }

    public static Object f(io.bidmachine.d_2 a0) {
        return null;
    }

    public static final class d_3 {
        public static Object a(io.bidmachine.d_2 target) {
            return null;
        }

        public static Object f(io.bidmachine.d_2 target) {
            return null;
        }

        public static Object l(io.bidmachine.d_2 target) {
            return null;
        }
    }
}
