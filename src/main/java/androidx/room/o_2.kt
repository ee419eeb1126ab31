/*
 * Wraps five callbacks behind one Function1, each casting a fixed receiver and the argument
 * according to caseIndex. The cases bind a RoomSQLiteQuery to a statement, render the
 * privacy-settings UI state, restore purchases and forward a back press to a view model. Any case
 * number above 3 builds a ScreenController for a fragment.
 */
package androidx.room

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.sqlite.SQLiteStatement
import app.consent.privacysettings.PrivacySettingsFragment
import app.consent.privacysettings.PrivacyUiState
import com.unity3d.services.core.webview.BiFunctionAdapter
import purchasequery.PurchaseListMerger
import purchases.PurchaseRestorer
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleObserveOn
import restore.RestoreRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import screencontrol.ScreenController
import screenmodel.ScreenModelFactory
import screenres.ResourceHolder
import screens.ScreenFactory
import ui.fragment.ViewModelFragment

class o_2(
    val target: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (target as RoomSQLiteQuery).bindTo(p1 as SQLiteStatement)
        }

        1 -> {
            p1 as PrivacyUiState
            (target as PrivacySettingsFragment).run {
                // accepted decides whether the web view is shown, while visible separately toggles
                // the progress indicator; both are applied on every state.
                if (p1.accepted) {
                    navigator.show(binding.webView)
                } else {
                    navigator.hide(binding.webView, null)
                }

                binding.progressIndicator.visibility =
                    if (p1.visible) View.VISIBLE else View.GONE
            }
            Unit
        }

        2 -> {
            p1 as RestoreRequest
            (target as PurchaseRestorer).run {
                // Both purchase types are queried together, and zip emits one merged list only
                // after both succeed; if either query fails, the error handler runs instead.
                val merged = Single.zip(
                    connector.queries.queryPurchases("inapp"),
                    connector.queries.queryPurchases("subs"),
                    BiFunctionAdapter(PurchaseListMerger(), 9)
                )
                // Results arrive on the main thread, and errors go to case 1 of n_2, which logs
                // them at SEVERE.
                SingleObserveOn(merged, AndroidSchedulers.mainThread()).subscribe(
                    this::onPurchasesRestored,
                    { n_2(1)(it) }
                )
            }
            Unit
        }

        3 -> {
            p1 as OnBackPressedCallback
            (target as ViewModelFragment<*>).viewModel.dispatchPending()
            Unit
        }

        else -> {
            p1 as Fragment
            (target as ScreenFactory).run {
                // Each call returns a new controller, built from the factory's dependencies and
                // config.
                ScreenController(
                    p1,
                    ResourceHolder(dependencies.resources),
                    dependencies.environment.router,
                    ScreenModelFactory(dependencies.createProvider(), config),
                    dependencies.environment.tracker
                )
            }
        }
    }
}
