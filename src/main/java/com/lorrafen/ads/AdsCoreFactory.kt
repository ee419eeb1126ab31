/*
 * Wraps the AdsCore constructor as an (Application) -> Any? function object, passing its
 * reflection metadata to FunctionReferenceImpl.
 */
package com.lorrafen.ads

import android.app.Application
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the [AdsCore] constructor.
 */
class AdsCoreFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Application) -> Any? {

    override fun invoke(application: Application): AdsCore = AdsCore(application)

    companion object {
        // Shared instance that holds no state, because each invoke builds a new AdsCore.
        @JvmField
        val INSTANCE = AdsCoreFactory(1, AdsCore::class.java, "<init>", "<init>(Landroid/app/Application;)V", 0)
    }
}
