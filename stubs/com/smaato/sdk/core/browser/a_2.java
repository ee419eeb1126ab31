// Stand-in for the Smaato SDK's browser lambda group a_2: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.browser;

public final class a_2 {
    public BrowserController b;
}
