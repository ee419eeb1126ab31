// Stand-in for BidMachine's media3 Format that the merged lambdas in androidx.profileinstaller call; it does nothing.
package io.bidmachine.media3.common;

public class Format {
}
