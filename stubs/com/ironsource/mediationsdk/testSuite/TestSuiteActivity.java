// Stand-in for an ironSource SDK internal (TestSuiteActivity) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    public static void c(com.ironsource.mediationsdk.testSuite.TestSuiteActivity a0) {
    }

    public static void d(com.ironsource.mediationsdk.testSuite.TestSuiteActivity a0) {
    }
}
