// Stand-in for the settings of Firebase's thread factory: the priority and StrictMode policy that its
// threads run their tasks with (androidx.browser.trusted.i's default case applies them).
package threads;

import android.os.StrictMode;

public class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
