// Stand-in for the app-update check on Play's in-app updates: this host has no Play store, so no update is due.
package appupdate

class AppUpdateChecker {
    fun check(): Boolean = false

    companion object {
        private val instance = AppUpdateChecker()

        fun instance() = instance
    }
}
