/*
 * Declares the two callbacks for a promo being shown and being closed.
 */
package gi

/**
 * Told when a cross-promo is shown and when it is closed.
 */
interface LanviTecListener {
    fun onShow()
    fun onClose()
}
