/*
 * Declares an empty class with no state or behaviour of its own.
 */
package compose.stability

class StabilityMarker
