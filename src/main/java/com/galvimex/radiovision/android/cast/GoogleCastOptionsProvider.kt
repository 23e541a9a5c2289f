/*
 * Supplies the Cast framework's options for a fixed receiver application. Media intents go to the
 * SDK's MediaIntentReceiver, and a media session is enabled. Saved sessions are resumed, and the
 * reconnection service is on. The receiver app keeps running when a session ends. No custom
 * namespaces or extra session providers are registered.
 */
package com.galvimex.radiovision.android.cast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

class GoogleCastOptionsProvider : OptionsProvider {

    /**
     * Builds new options on every call. The notification options are built first because the media
     * options embed them, and the media options in turn go into the Cast options.
     */
    override fun getCastOptions(context: Context): CastOptions {
        // The SDK's own default actions, drawables and texts, with a 10 s skip step.
        val notificationOptions = NotificationOptions.Builder()
            .setSkipStepMs(10000L)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setMediaIntentReceiverClassName(MediaIntentReceiver::class.java.name)
            .setNotificationOptions(notificationOptions)
            .setMediaSessionEnabled(true)
            .build()

        // Both list arguments are fresh empty lists, so calls never share a list instance.
        return CastOptions.Builder()
            .setReceiverApplicationId("CC1AD845")
            .setSupportedNamespaces(ArrayList())
            .setStopReceiverApplicationWhenEndingSession(false)
            .setLaunchOptions(LaunchOptions())
            .setResumeSavedSession(true)
            .setCastMediaOptions(mediaOptions)
            .setEnableReconnectionService(true)
            .setVolumeDeltaBeforeIceCreamSandwich(0.05000000074505806)
            .build()
    }

    /**
     * Registers no session types beyond the Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> = emptyList()
}
