// Stand-in for Firebase's sessions registrar: a factory step of its components (the merged lambda
// androidx.activity.compose.ComposeUtils runs it); no sessions run here, so it makes nothing.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public class FirebaseSessionsRegistrar {
    public static Object d(ComponentContainer container) {
        return null;
    }
}
