// Stand-in for a BidMachine display internal that the merged lambda commerce.DelegatingAdapter calls; it gives nothing.
package io.bidmachine.displays;

public class c_2 {
    public static final class a_2 {
        public static Object a(a_2 target) {
            return null;
        }
    }
}
