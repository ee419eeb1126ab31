// Stand-in for the Moloco SDK's init and bid-token callbacks (MolocoInitStatus, MolocoInitializationListener, MolocoBidTokenListener, MolocoAdError): the types merged lambdas implement.
package com.moloco.sdk.publisher

class MolocoInitStatus

fun interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(initStatus: MolocoInitStatus)
}

fun interface MolocoBidTokenListener {
    fun onBidTokenResult(bidToken: String?, errorType: MolocoAdError.ErrorType?)
}

class MolocoAdError {
    enum class ErrorType { SDK_INIT_ERROR }
}
