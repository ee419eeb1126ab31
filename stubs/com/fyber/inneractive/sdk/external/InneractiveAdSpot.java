// Stand-in for DT Exchange's (Fyber's) ad spot, as the merged lambda com.renlarix.sdk.mraid.MraidCallbackAdapter gets it.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdSpot {
}
