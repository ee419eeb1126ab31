// Stand-in for the Smaato SDK's MraidAppOrientation: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidAppOrientation {
}
