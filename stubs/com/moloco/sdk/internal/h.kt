// Stand-in for a Moloco SDK internal (com.moloco.sdk.internal.h): the call that the merged lambda
// app.ui.factories.ViewModelStoreLambda kind 1 makes. The Moloco SDK is not part of this build.
package com.moloco.sdk.internal

class h(@JvmField val a: Inner) {
    fun interface Inner {
        fun h(): Any?
    }
}
