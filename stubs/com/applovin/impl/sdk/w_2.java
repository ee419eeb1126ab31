// Stand-in for an AppLovin SDK internal (com.applovin.impl.sdk.w_2): the task the merged lambda ad.mediation.MediationTask kind 4 hands
// to an executor; it runs the given runnable.
package com.applovin.impl.sdk;

public class w_2 implements Runnable {
    private final Runnable runnable;

    public w_2(int kind, Runnable runnable, Object callback) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
