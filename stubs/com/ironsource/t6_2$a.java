// Stand-in for an ironSource SDK internal (t6_2$a) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.ironsource;

public class t6_2$a {
    public static void f(android.view.View view) {
    }
}
