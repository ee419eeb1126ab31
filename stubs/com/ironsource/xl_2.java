// Stand-in for an ironSource SDK internal (xl_2) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.ironsource;

public class xl_2 {
}
