/*
 * Holds a provider that is set later. @Volatile makes the setter's write visible to reads on other
 * threads.
 */
package controllerinfo

/** Stands for one ad controller's info until the ads module hands in the controller. */
class AdControllerInfoProviderProxy {
    @Volatile
    var provider: Any? = null
        private set

    fun setProvider(provider: Any) {
        this.provider = provider
    }
}
