// Stand-in for Firebase Messaging's intent-service internal (the service that handles each received intent): it keeps the intents it is given.
package receiver;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class IntentReceiver {
    public final List<Intent> handled = new ArrayList<>();

    /**
     * Only records the intent, where Firebase Messaging's service goes on to process it.
     */
    public void handleIntent(Intent intent) {
        handled.add(intent);
    }
}
