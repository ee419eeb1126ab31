// Stand-in for a BidMachine SDK internal (a0_2): the lazy value that battery.ForwardingAdapter reads; it holds none.
package io.bidmachine;

public class a0_2 {
    public static Object b(String key) {
        return null;
    }
}
