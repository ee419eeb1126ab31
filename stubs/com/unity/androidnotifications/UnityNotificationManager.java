// Stand-in for the Unity mobile notifications plug-in's UnityNotificationManager that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.unity.androidnotifications;

public class UnityNotificationManager {
    public void a(Integer id) {
    }
}
