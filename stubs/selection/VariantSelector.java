// Stand-in for a Firebase Crashlytics rollouts subscriber under its shrunk name (the merged lambda
// androidx.compose.animation.d_2 registers it).
package selection;

public interface VariantSelector {
}
