/*
 * Kind 1 returns VendorListRepository.embedded(); every other kind falls to sendBatch on an
 * EtsController target. A target that does not match its kind throws ClassCastException from call.
 */
package com.facebook

import etscontroller.EtsController
import java.util.concurrent.Callable
import vendorlist.VendorListRepository

/**
 * Merged suppliers; [kind] selects the body. Kind 1 is MultiCaseSupplierC's vendor-list load (the vendor list shipped
 * with the app, as json); kind 3, app.reporting.TaskRouter's last kind, sends one batch and gives its code (EtsController.sendBatch).
 */
class g(val target: Any?, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        1 -> (target as VendorListRepository).embedded()
        else -> (target as EtsController).sendBatch()
    }
}
