package screenmodel

/** Makes a screen's models from their provider and the screen's config. */
class ScreenModelFactory(val provider: Any, val config: Any)
