// Stand-in for Moloco SDK's MolocoPrivacy: keeps the privacy settings it is given.
package com.moloco.sdk.publisher.privacy

object MolocoPrivacy {
    class PrivacySettings(val isUserConsent: Boolean?, val isAgeRestrictedUser: Boolean?, val isDoNotSell: Boolean?)

    var settings: PrivacySettings? = null

    fun setPrivacy(settings: PrivacySettings) {
        this.settings = settings
    }
}
