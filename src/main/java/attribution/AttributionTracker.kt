package attribution

import android.content.Context

/** The attribution (Adjust) tracker, with the context Adjust's calls take. */
class AttributionTracker(val context: Context)
