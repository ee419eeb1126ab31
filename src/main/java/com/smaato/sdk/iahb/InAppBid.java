/*
 * Wraps a bid's JSON string in an InAppBid value; create() throws NullPointerException on null
 * before it builds the implementation object.
 */
package com.smaato.sdk.iahb;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
@AutoValue.CopyAnnotations
public abstract class InAppBid {

    @NonNull
    public abstract String getJson();

    @NonNull
    public static InAppBid create(@NonNull String json) {
        if (json == null) {
            throw new NullPointerException("'json' specified as non-null is null");
        }
        return new values.InAppBidImpl(json);
    }

}
