package postbidtracking

import clock.Clock
import com.lorrafen.ads.AdType

/** Tracks an ad type's post-bid results for the analytics. */
class DalvaVelTracker(adType: AdType, clock: Clock, analytics: Any, extra: Any?)
