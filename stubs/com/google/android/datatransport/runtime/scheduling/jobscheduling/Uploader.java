// Stand-in for Firebase transport's uploader, whose critical-section step the merged lambda battery.ForwardingAdapter
// runs; no transport runs here, so it does nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public static Object c(Uploader uploader) {
        return null;
    }
}
