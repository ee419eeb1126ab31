// Stand-in for Firebase Messaging's in-app service connection: only its pending intent request (the intent and the
// task source that ends it), which the merged lambda androidx.work.b_2 (its last kind) finishes when the service is late.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class MessagingServiceConnection {
    public static class IntentRequest {
        public final Intent intent;
        public final TaskCompletionSource<Void> resultSource = new TaskCompletionSource<>();

        public IntentRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
