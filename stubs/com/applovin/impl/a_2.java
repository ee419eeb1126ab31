// Stand-in for an AppLovin SDK internal (a_2) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.applovin.impl;

public class a_2 {
    public void b() {
    }
}
