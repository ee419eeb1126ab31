// Stand-in for an AppLovin SDK internal (e0_2): its view callback, which the merged lambda battery.DelegatingConsumer implements.
package com.applovin.impl;

import android.view.View;

public class e0_2 {
    public interface c_2 {
        void a(View view);
    }
}
