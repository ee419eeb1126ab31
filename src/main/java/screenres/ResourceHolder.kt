package screenres

import android.content.res.Resources

/** The resources a screen reads its texts from. */
class ResourceHolder(val resources: Resources)
