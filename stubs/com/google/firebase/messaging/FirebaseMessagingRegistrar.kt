// Stand-in for Firebase Messaging's component registrar: its factory step gives the messaging instance.
package com.google.firebase.messaging

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

object FirebaseMessagingRegistrar {
    @JvmStatic
    fun a(transportFactory: Qualified, container: ComponentContainer): FirebaseMessaging = FirebaseMessaging.getInstance()
}
