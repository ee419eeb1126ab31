// Stand-in for the Smaato SDK's Whatever: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.util;

public enum Whatever {
    INSTANCE
}
