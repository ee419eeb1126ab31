package com.lorrafen.consent2.unity

/**
 * The consent plug-in that Unity loads; the consent messages to Unity ("EConsent",
 * "EContactSupport") are sent on its behalf.
 */
object ConsentPlugin
