// Stand-in for the RenlaRix SDK's init listener, as the merged lambda androidx.work.b_2 (kind 7) hands it on.
package com.renlarix.sdk;

public interface SdkInitListener {
}
