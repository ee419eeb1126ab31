package com.facebook

import java.util.concurrent.Callable
import vendorlist.VendorListRepository

/**
 * Merged suppliers; [kind] selects the body. Only kind 1 is built in the build (MultiCaseSupplierC's vendor-list
 * load): the vendor list shipped with the app, as json.
 */
class g(private val target: Any?, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = (target as VendorListRepository).embedded()
}
