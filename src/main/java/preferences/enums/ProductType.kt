/*
 * Only UNKNOWN exists, with type id -1.
 */
package preferences.enums

/**
 * A billing product's type, stored by its [type] id.
 */
enum class ProductType(val type: Int) {
    UNKNOWN(-1)
}
