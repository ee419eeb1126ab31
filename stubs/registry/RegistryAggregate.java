// Stand-in for Firebase's user agent publisher (platform info), which the merged lambda
// androidx.compose.ui.graphics.a0_2 builds from the entries and the registrar; it publishes nothing.
package registry;

import java.util.Set;

public class RegistryAggregate {
    /**
     * Both arguments are dropped, unlike Firebase's publisher, which keeps them to build its
     * user-agent string.
     */
    public RegistryAggregate(Set entries, GlobalRegistry registry) {
    }
}
