// Stand-in for the switches of Adjust's and Firebase's data collection: records whether each is on.
package identification

class IdentificationManager {
    var adjustEnabled = false
        private set
    var firebaseEnabled = false
        private set

    fun setAdjustEnabled(enabled: Boolean) { adjustEnabled = enabled }

    fun setFirebaseEnabled(enabled: Boolean) { firebaseEnabled = enabled }
}
