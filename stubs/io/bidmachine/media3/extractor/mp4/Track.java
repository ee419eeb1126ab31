// Stand-in for BidMachine's media3 mp4 Track (an SDK internal), which the merged lambda androidx.compose.animation.c_2 hands on.
package io.bidmachine.media3.extractor.mp4;

public class Track {
}
