// Stand-in for Google Play services' Objects helper (play-services-basement, not served here): the hash of several values.
package com.google.android.gms.common.internal;

import java.util.Arrays;

public final class Objects {
    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
