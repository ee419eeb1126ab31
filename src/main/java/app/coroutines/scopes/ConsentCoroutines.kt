/*
 * Gives the consent code one shared scope, the same object as CoroutineScopes.computeScope.
 */
package app.coroutines.scopes

/**
 * The consent manager's scope: its flows run off the main thread.
 */
object ConsentCoroutines {
    val scope = CoroutineScopes.computeScope
}
