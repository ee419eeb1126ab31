// Stand-in for the Smaato SDK's rich media value type e: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.widget;

public final class e {
}
