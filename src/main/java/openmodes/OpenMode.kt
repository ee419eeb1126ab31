/*
 * An open mode is found by its id; only DEFAULT, with id 0, exists.
 */
package openmodes

/** How the Pro screen was opened, by the id in its arguments. */
enum class OpenMode(val id: Int) {
    DEFAULT(0),
}
