// Stand-in for Firebase Crashlytics' user-metadata store, as the merged lambda com.amazon.device.ads.n_2 uses it:
// the pending keys of a store and their writer, which keeps the last keys it was given.
package metadata;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class MetadataStore {
    public final String storeId;
    public final Persister persister = new Persister();

    public MetadataStore(String storeId) {
        this.storeId = storeId;
    }

    public static class Persister {
        public Map<String, String> written;

        /**
         * Only holds the map in memory; Crashlytics writes the keys to a file for the store id.
         */
        public void writeKeys(String storeId, Map<String, String> keys, boolean internal) {
            written = keys;
        }
    }

    public static class PendingKeys {
        public final MetadataStore this$0;
        public final boolean scope;
        public final AtomicReference<Runnable> pendingTask = new AtomicReference<>();
        public final AtomicMarkableReference<KeyValues> keys = new AtomicMarkableReference<>(new KeyValues(), false);

        public PendingKeys(MetadataStore store, boolean scope) {
            this$0 = store;
            this.scope = scope;
        }
    }
}
