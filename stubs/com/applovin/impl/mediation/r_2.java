// Stand-in for the AppLovin SDK's lambda group r_2: only the members that the Smaato and video pieces call.
package com.applovin.impl.mediation;

public final class r_2 implements Runnable {
    public r_2(Object owner, Runnable resume, String url, int kind) {
    }

    @Override
    public void run() {
    }
}
