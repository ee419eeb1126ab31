// Stand-in for an InMobi SDK internal (Xb) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.inmobi.media;

public class Xb {
}
