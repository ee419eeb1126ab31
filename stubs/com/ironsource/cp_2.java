// Stand-in for an ironSource SDK internal (cp_2) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.ironsource;

public class cp_2 {
}
