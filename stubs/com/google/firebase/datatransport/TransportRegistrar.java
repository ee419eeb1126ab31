// Stand-in for Firebase's transport registrar: the factory step of its component (the merged lambda
// androidx.browser.trusted.h runs it); no transport runs here, so it makes no transport factory.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
