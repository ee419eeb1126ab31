package device

import android.content.ContentResolver
import com.unity3d.scar.adapter.common.k_2
import lifecycle.ApplicationTracker

/** Collects the device's info for the ads analytics. */
class DeviceInfoCollector(applicationTracker: ApplicationTracker, contentResolver: ContentResolver, source: k_2)
