package euid

/**
 * Interface for euid publish and load.
 */
interface EuidStore {

    /**
     * Set a new value to repository
     *
     * @param value - Euid
     */
    fun setEuid(value: String)

    /**
     * Get euid from repository
     *
     * @return - euid value
     */
    fun getEuid(): String
}
