/*
 * Holds a single nullable segment value in an immutable data class.
 */
package config

data class PropertiesConfig(val segment: String?)
