/*
 * Takes each message as a name plus a string payload.
 */
package com.lorrafen.unity

/**
 * Unity's receiver of the plug-ins' messages; Unity hands it in through UnityPlugin.UnityInit.
 */
interface JavaMessageHandler {
    fun onMessage(name: String, payload: String)
}
