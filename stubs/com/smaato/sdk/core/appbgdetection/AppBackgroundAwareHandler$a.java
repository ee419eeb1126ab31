// Stand-in for Smaato's background-aware handler wrapper (AppBackgroundAwareHandler$a): the merged lambda androidx.activity.n_2 resumes its handler.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler$a {
    public AppBackgroundAwareHandler this$0;
}
