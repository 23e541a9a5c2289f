package com.galvimex.radiovision.android.cast

import android.content.Context
import com.google.android.gms.internal.cast.e_2
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class GoogleCastOptionsProvider {

    /**
     * Builds the options from fixed values only; the context argument is not read.
     */
    fun getCastOptions(context: Context): CastOptions {
        // Arguments are positional, so the order of the resource-name lookups must stay exactly as
        // listed or resources are silently swapped.
        val notificationOptions = NotificationOptions(
            NotificationOptions.M,
            NotificationOptions.N,
            10000L,
            null,
            I1.f_2.i0("smallIconDrawableResId"),
            I1.f_2.i0("stopLiveStreamDrawableResId"),
            I1.f_2.i0("pauseDrawableResId"),
            I1.f_2.i0("playDrawableResId"),
            I1.f_2.i0("skipNextDrawableResId"),
            I1.f_2.i0("skipPrevDrawableResId"),
            I1.f_2.i0("forwardDrawableResId"),
            I1.f_2.i0("forward10DrawableResId"),
            I1.f_2.i0("forward30DrawableResId"),
            I1.f_2.i0("rewindDrawableResId"),
            I1.f_2.i0("rewind10DrawableResId"),
            I1.f_2.i0("rewind30DrawableResId"),
            I1.f_2.i0("disconnectDrawableResId"),
            I1.f_2.i0("notificationImageSizeDimenResId"),
            I1.f_2.i0("castingToDeviceStringResId"),
            I1.f_2.i0("stopLiveStreamStringResId"),
            I1.f_2.i0("pauseStringResId"),
            I1.f_2.i0("playStringResId"),
            I1.f_2.i0("skipNextStringResId"),
            I1.f_2.i0("skipPrevStringResId"),
            I1.f_2.i0("forwardStringResId"),
            I1.f_2.i0("forward10StringResId"),
            I1.f_2.i0("forward30StringResId"),
            I1.f_2.i0("rewindStringResId"),
            I1.f_2.i0("rewind10StringResId"),
            I1.f_2.i0("rewind30StringResId"),
            I1.f_2.i0("disconnectStringResId"),
            null,
            false,
            false,
        )

        val mediaOptions = CastMediaOptions(
            "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
            null,
            null,
            notificationOptions,
            false,
            true,
        )

        // Throws before CastOptions is built whenever CastOptions.w is null, so no instance is ever returned in
        // that state.
        if (CastOptions.w == null) {
            throw NullPointerException("use Optional.orNull() instead of Optional.or(null)")
        }

        // Both list arguments are fresh empty ArrayLists, so calls never share a list instance.
        return CastOptions(
            "CC1AD845",
            ArrayList(),
            false,
            LaunchOptions(),
            true,
            mediaOptions,
            true,
            0.05000000074505806,
            false,
            false,
            false,
            ArrayList(),
            true,
            false,
            CastOptions.u,
            CastOptions.v,
        )
    }

    /**
     * Always an empty list: no extra session providers are registered.
     */
    fun getAdditionalSessionProviders(context: Context): List<e_2> = emptyList()
}
