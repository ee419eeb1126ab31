// Stand-in for Firebase's installations registrar: the factory step of its component (the merged lambda
// androidx.compose.foundation.a_2 runs it), which gives the installations instance.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return FirebaseInstallations.getInstance();
    }
}
