// Stand-in for a BidMachine SDK internal (BMError) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.utils;

public class BMError {
}
