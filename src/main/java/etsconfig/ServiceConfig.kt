package etsconfig

/** The ETS (event tracking service) part of the config: whether events go to the ETS server. */
data class ServiceConfig(val isEnabled: Boolean)
