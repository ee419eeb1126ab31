// Stand-in for an ironSource SDK internal (m1_2) that the merged lambda androidx.room.MultiActionRunnable calls; it does nothing.
package com.ironsource;

public class m1_2 {
    public static void f(com.ironsource.m1_2 a0) {
    }
}
