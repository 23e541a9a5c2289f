/*
 * Holds two Koin helpers for tests. One is a Robolectric lifecycle plugin that stops the global
 * Koin before each test's application is set up. The other, appKoin, builds a separate Koin from
 * appModule bound to the test Application.
 */
package com.galvimex.radiovision.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** Robolectric creates RadioVisionApp (which starts Koin) for every test in one JVM: the Koin of the
 *  previous test is stopped first. Registered in META-INF/services. */
class KoinReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // startKoin refuses to run while a global Koin is started, so the previous test's instance
        // is stopped first.
        stopKoin()
    }
}

/** A Koin of the app's module on the test's Application, for tests that use its parts directly. */
fun appKoin(): Koin = koinApplication {
    // koinApplication does not register the instance globally, so the returned Koin is independent
    // of GlobalContext.
    androidContext(ApplicationProvider.getApplicationContext<Application>())
    modules(appModule)
}.koin
