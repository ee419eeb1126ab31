// Stand-in for Firebase's library version component (platform info): its extractor of a value from the
// context, which the merged lambdas in android.support.v4.media implement.
package registry;

import android.content.Context;

public class ContextValueComponent {
    public interface DispatchCallback {
        String extract(Context context);
    }
}
