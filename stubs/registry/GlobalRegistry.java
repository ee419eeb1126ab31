// Stand-in for Firebase's global library version registrar (platform info): the one shared instance that the
// merged lambda androidx.compose.ui.graphics.a0_2 creates.
package registry;

public class GlobalRegistry {
    public static volatile GlobalRegistry instance;
}
