// Stand-in for an ironSource SDK internal (ir_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource;

public class ir_2 {
}
