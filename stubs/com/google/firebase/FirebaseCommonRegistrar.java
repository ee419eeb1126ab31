// Stand-in for Firebase's common registrar step that the merged lambda android.support.v4.media.c_2 calls on the installer name; it hands the name back.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value;
    }
}
