// Stand-in for the SDK type that sync.SyncController.a takes (the merged lambda androidx.room.DualTargetRunnable's
// last kind); nothing shows what it holds.
package co;

public class h {
}
