// Stand-in for Firebase's library version entry (platform info), which the merged lambda
// androidx.compose.ui.graphics.a0_2 collects from the component container.
package registry;

public class RegistryEntry {
}
