package banner

import impression.ImpressionData

/**
 * Hears of each state a banner of the container reaches (1 shown, 2 clicked, 3 destroyed).
 */
class BannerRegistration(val onState: (ImpressionData, Int) -> Unit)
