/*
 * Dispatches a one-argument callback by its kind number to one of eight behaviours on the object
 * held in target. Each branch casts target and argument to the types it expects, so a mismatched
 * pair fails at the cast. Some branches only forward to static helpers; others update dialogs,
 * page views, device info or logs directly. Kind 2 returns a Single that does its work only when
 * subscribed, kind 4 returns an equality Boolean, and kinds 0 and 1 return what their helpers
 * return. Any kind outside 0 to 6 reaches the final logging branch.
 */
package com.adjust.sdk

import consent.adprefs.ui.AdPrefsFragment
import consent.adprefs.ui.ConfirmDialogClickListener
import adprefs.ErrorDialogClickListener
import adprefs.WarningDialogClickListener
import android.view.View
import androidx.core.graphics.ColorUtils
import etscontroller.EtsController
import cachestate.Entry
import com.renlarix.sdk.AdController
import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse
import deviceinfo.DeviceInfoHolder
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import id.IdentityHolder
import id.IdentityRequest
import java.util.logging.Level
import prefsdialog.DialogState
import webpage.ErrorType
import webpage.PageState
import webpage.ScreenHolder

// One class serves several callbacks; kind selects which one runs on target.
class f(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val self = target

        when (kind) {
            0 -> return ActivityStateProviderImpl.h((self as ActivityStateProviderImpl), (arg as Long?))
            1 -> return AdController.c((self as AdController), (arg as ParsedAdMarkupResponse?))
            2 -> {
                // The Boolean argument is only checked by this cast and is otherwise ignored, so a
                // null or non-Boolean value throws before any request is built.
                arg as Boolean
                val holder = self as IdentityHolder
                // A client is fetched from the provider on every call, so each Single built here
                // carries its own IdentityRequest.
                val client = holder.clientProvider.client()
                val deviceInfo = holder.deviceInfo
                // fromCallable defers calling the request until the returned Single is subscribed,
                // so the caller owns subscription and error handling.
                val request = IdentityRequest(client, deviceInfo)
                // Runs the identity request on the io scheduler
                return Single.fromCallable(request).subscribeOn(Schedulers.io())
            }
            3 -> {
                val state = arg as DialogState?
                val fragment = self as AdPrefsFragment
                // Only the three DialogState values checked here open a dialog; null or any other
                // value reaches the NoWhenBranchMatchedException below.
                if (state == DialogState.Confirm) {
                    // The confirm dialog keeps the builder's default cancelable setting, unlike
                    // the error and warning dialogs.
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    builder.setTitle(2131951806)
                    builder.setMessage(2131951805)
                    builder.setPositiveButton(2131951757, ConfirmDialogClickListener(fragment))
                    // Declining navigates back through the fragment's view model rather than only
                    // closing the dialog.
                    builder.setNegativeButton(2131951755) { _, _ -> fragment.viewModel.navigator.navigateBack() }
                    builder.show()
                    return Unit
                } else if (state == DialogState.Error) {
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    // With cancelable off, the dialog can only be closed through its single
                    // positive button, which ErrorDialogClickListener handles.
                    builder.setCancelable(false)
                    builder.setTitle(2131951766)
                    builder.setMessage(2131951804)
                    builder.setPositiveButton(2131951756, ErrorDialogClickListener(fragment))
                    builder.show()
                    return Unit
                } else if (state == DialogState.Warning) {
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    // Also not cancelable; its only exit is the positive button that
                    // WarningDialogClickListener handles.
                    builder.setCancelable(false)
                    builder.setTitle(2131951802)
                    builder.setMessage(2131951801)
                    builder.setPositiveButton(2131951756, WarningDialogClickListener(fragment))
                    builder.show()
                    return Unit
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val other = arg as Entry
                val key = self as Entry
                // Uses Entry's equals, so the result follows that class's definition of equality
                // rather than identity.
                return (other == key)
            }
            5 -> {
                val state = arg as PageState
                val holder = self as ScreenHolder
                val presenter = holder.presenter
                // A loading state starts the presenter on the web view; any other state stops it,
                // with null as the second argument.
                if (state.isLoading) {
                    presenter.start(holder.binding().webView)
                } else {
                    presenter.stop(holder.binding().webView, null)
                }

                // GONE rather than INVISIBLE, so the hidden progress bar and banner take no layout
                // space.
                holder.binding().progress.visibility = if (state.isVisible) View.VISIBLE else View.GONE
                holder.binding().messageBlock.container.visibility = if (state.showBanner) View.VISIBLE else View.GONE

                if (state is PageState.Message) {
                    holder.binding().messageBlock.title.text = state.text()
                    holder.binding().messageBlock.icon.visibility = if (state.iconVisible()) View.VISIBLE else View.GONE
                    val btn = holder.binding().messageBlock.button
                    // The button's current text colour keeps its RGB and gets a new alpha; for
                    // example, enabled false gives alpha 0, isEnabled false and isSelected true,
                    // while enabled true sets alpha 255.
                    btn.setTextColor(ColorUtils.setAlphaComponent(btn.currentTextColor, if (state.enabled()) 255 else 0))
                    btn.isEnabled = state.enabled()
                    btn.isSelected = !state.enabled()
                }

                // Failed states whose error is not HTTP_ERROR show the error screen for the
                // configured URL; HTTP errors and all other states load that URL into the web
                // view.
                if (state.showPage) {
                    if (state is PageState.Failed && state.error != ErrorType.HTTP_ERROR) {
                        holder.showError(holder.config().url)
                    } else {
                        holder.binding().webView.loadUrl(holder.config().url)
                    }
                }
            }
            6 -> {
                val ua = arg as String?
                val holder = self as DeviceInfoHolder
                // The value is stored as given, so a null argument clears userAgent.
                holder.userAgent = ua
                return Unit
            }
            else -> {
                // The argument is only cast to Unit? and is not used further.
                arg as Unit?
                val log = (self as EtsController).logger
                // The message goes to the delegate only while the logger's enabled flag is set.
                if (log.enabled) {
                    log.delegate.log(Level.INFO, "[BATCH] Immediate background trigger")
                }
                return Unit
            }
        }
        // Only kind 5 reaches this return, because it has no return of its own.
        return Unit
    }
}
