// Stand-in for Unity Mobile Notifications' UnityNotificationRestartReceiver: the static call that
// androidx.profileinstaller.ContextRunnable's default case makes to reschedule the kept notifications
// after a restart; no notifications are kept here, so it does nothing.
package com.unity.androidnotifications;

import android.content.Context;

public class UnityNotificationRestartReceiver {
    public static void a(Context context) {
    }
}
