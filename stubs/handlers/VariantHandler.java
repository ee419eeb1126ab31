// Stand-in for a Firebase Crashlytics type under its shrunk name that the merged lambda androidx.compose.animation.d_2
// implements; nothing shows its members.
package handlers;

public interface VariantHandler {
}
