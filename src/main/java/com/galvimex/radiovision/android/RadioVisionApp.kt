/*
 * Sets up process-wide services at application start: Sentry error reporting when the DSN string
 * is non-blank, then Koin dependency injection with appModule.
 */
package com.galvimex.radiovision.android

import android.app.Application
import io.sentry.android.core.SentryAndroid
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.di.appModule

class RadioVisionApp : Application() {
    override fun onCreate() {
        super.onCreate()
        if (!"https://00000000000000000000000000000000@o0.ingest.de.sentry.io/0".isBlank()) {
            SentryAndroid.init(
                this
            ) { options ->
                options.dsn = "https://00000000000000000000000000000000@o0.ingest.de.sentry.io/0"
            }
        }
        // Koin starts here, before any activity is created, so later lookups from appModule can
        // use this application context.
        startKoin {
            androidContext(this@RadioVisionApp)
            modules(appModule)
        }
    }
}
