package analyticsdispatch

import android.os.Bundle

/** The extra parameters registered for each analytics service, added to its events (billing2.CallbackAction kind 2). */
class AnalyticsDispatcher(val serviceParams: Map<String, Bundle>)
