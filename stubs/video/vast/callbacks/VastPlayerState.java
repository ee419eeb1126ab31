// Stand-in for the Smaato SDK's VAST player states: only the members that the Smaato and video pieces call.
package video.vast.callbacks;

public enum VastPlayerState {
}
