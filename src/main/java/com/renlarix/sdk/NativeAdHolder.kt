/*
 * Creates a native ad for the given context with the fixed id "12345" and sets its listeners to
 * null when the holder is built.
 */
package com.renlarix.sdk

import android.content.Context

class NativeAdHolder(context: Context) {
    val nativeAd = RenlaRixNativeAd(context, "12345").apply {
        setListener(null)
        setListener(null)
        setAdListener(null)
    }
}
