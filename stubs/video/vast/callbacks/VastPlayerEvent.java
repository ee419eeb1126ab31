// Stand-in for the Smaato SDK's VAST player events: only the members that the Smaato and video pieces call.
package video.vast.callbacks;

public enum VastPlayerEvent {
}
