// Stand-in for Firebase Crashlytics' custom keys (see MetadataStore).
package metadata;

import java.util.HashMap;
import java.util.Map;

public class KeyValues {
    public final Map<String, String> entries = new HashMap<>();
}
