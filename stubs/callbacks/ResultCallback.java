// Stand-in for an InMobi SDK callback (ResultCallback) that the merged lambdas in com.amazon.device.ads hand to InMobi; it does nothing.
package callbacks;

public class ResultCallback {
}
