// Stand-in for the AppLovin SDK's lambda group q_2: only the members that the Smaato and video pieces call.
package com.applovin.impl.mediation;

public final class q_2 implements Runnable {
    public q_2(int kind, Object owner, Runnable pause) {
    }

    @Override
    public void run() {
    }
}
