/*
 * The message handler is stored in MessageHandlerHolder rather than here, so UnityBridge and the
 * holder always see the same value. mainHandler stays null until it is set.
 */
package com.lorrafen.unity

import android.os.Handler
import com.lorrafen.wrappers.MessageHandlerHolder

/**
 * What UnityInit hands over: the message handler (kept in MessageHandlerHolder) and the Handler
 * of the thread that messages are delivered on.
 */
object UnityBridge {

    var messageHandler: JavaMessageHandler?
        get() = MessageHandlerHolder.handler
        set(value) {
            MessageHandlerHolder.handler = value
        }

    var mainHandler: Handler? = null
}
