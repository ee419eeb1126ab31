// Stand-in for an SDK internal (sync.SyncController) whose step the merged lambda androidx.room.DualTargetRunnable's
// last kind calls; it does nothing.
package sync;

public class SyncController {
    public void a(co.h value) {
    }
}
