/*
 * Exposes the app-wide coroutine scope as the cross-promo's scope.
 */
package scope

import coroutine.AppScopes

/**
 * The scope the cross-promo's work runs in.
 */
class CrossPromoScope {
    val scope = AppScopes.scope
}
