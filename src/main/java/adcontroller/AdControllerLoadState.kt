package adcontroller

/** An ad controller's loaded impression, as the settings file stores it (AdControllerLoadStateAdapter). */
typealias AdControllerLoadState = impression.AdImpressionInfo
