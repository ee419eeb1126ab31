/*
 * Holds one config repository, exposed read-only through its repository property.
 */
package app.config.web

import repository.ConfigRepository

internal class ConfigHolder(
    val repository: ConfigRepository,
)
