// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.d8_2): the static call that the merged
// lambdas MultiCaseSupplierF and MultiCaseSupplierG make in their default cases; they do nothing.
package com.ogury.ad.internal;

public class d8_2 {
    public static Object p(d8_2 target) {
        return null;
    }

    public static Object d(d8_2 target) {
        return null;
    }

    public static Object e(d8_2 target) {
        return null;
    }

    public static Object g(d8_2 target) {
        return null;
    }
}
