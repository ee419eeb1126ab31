package params

import state.AppStateCollector

/** The app-state params of common events. */
class CommonStateParams(appState: AppStateCollector)

/** The app-state params of impression events. */
class ImpressionStateParams(appState: AppStateCollector)
