// Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer): only the member that
// the app reads. The engine itself is not part of this build.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** The activity that hosts the player; set by UnityPlayerActivity. */
    public static Activity currentActivity;
}
