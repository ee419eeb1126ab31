// Stand-in for the Smaato SDK's Lifecycle: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.lifecycle;

public class Lifecycle {
    public interface Observer {
    }
}
