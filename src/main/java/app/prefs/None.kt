/*
 * Singleton empty Option; toOption returns it for null values.
 */
package app.prefs

internal object None : Option<Nothing>() {

}
