package registry

import provider.ServiceProvider

/**
 * Where the ads services are looked up.
 */
class ServiceRegistry(val provider: ServiceProvider)
