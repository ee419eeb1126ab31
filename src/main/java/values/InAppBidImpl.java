/*
 * Implements InAppBid as an immutable JSON holder whose equality, hash and text form all come from
 * the JSON string.
 */
package values;

import androidx.annotation.NonNull;

import com.smaato.sdk.iahb.InAppBid;

/**
 * The value class behind InAppBid: holds the bid JSON, and two bids are equal when their JSON is.
 */
public final class InAppBidImpl extends InAppBid {
    private final String json;

    public InAppBidImpl(@NonNull String json) {
        this.json = json;
    }

    @NonNull
    @Override
    public String getJson() {
        return json;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any InAppBid, whether of this class or not, whose getJson returns the same
        // string.
        return other instanceof InAppBid && json.equals(((InAppBid) other).getJson());
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return "InAppBid{json=" + json + "}";
    }
}
