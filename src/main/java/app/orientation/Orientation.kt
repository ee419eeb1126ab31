/*
 * The two screen orientations the app distinguishes.
 */
package app.orientation

enum class Orientation { LANDSCAPE, PORTRAIT }
