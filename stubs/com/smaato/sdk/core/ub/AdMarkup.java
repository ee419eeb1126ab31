// Stand-in for the Smaato SDK's AdMarkup, which the merged lambda android.support.v4.media.MediaUtils hands on.
package com.smaato.sdk.core.ub;

public class AdMarkup {
}
