// Stand-in for Unity Ads SDK's MetaData: committed entries go to one shared map.
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class MetaData {
    public static final Map<String, Object> committed = new HashMap<>();
    private final Map<String, Object> entries = new HashMap<>();

    /**
     * The context is ignored here, and commit only merges the entries into the static map, whereas
     * Unity Ads' commit writes them to the SDK's own storage.
     */
    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
        entries.put(key, value);
    }

    public void commit() {
        committed.putAll(entries);
    }
}
