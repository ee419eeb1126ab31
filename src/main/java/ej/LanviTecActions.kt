/*
 * Declares the two actions of a screen: closing it and opening a link.
 */
package ej

/**
 * What the LanviTec screen's controls do.
 */
interface LanviTecActions {
    fun close()
    fun openLink(link: String)
}
