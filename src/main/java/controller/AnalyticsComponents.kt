package controller

import common.CommonParamsCollector
import device.DeviceInfoCollector
import revenue.RevenueTracker
import session.SessionInfoCollector
import state.AppStateCollector
import tracking.AdEventTracker

/** What the ads analytics controller of the analytics setup is built from. */
class AnalyticsComponents(
    deviceInfo: DeviceInfoCollector,
    sessionInfo: SessionInfoCollector,
    adEventTracker: AdEventTracker,
    appState: AppStateCollector,
    commonParams: CommonParamsCollector,
    revenueTracker: RevenueTracker,
)
