// Stand-in for an ironSource SDK internal (or) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource;

public class or {
}
