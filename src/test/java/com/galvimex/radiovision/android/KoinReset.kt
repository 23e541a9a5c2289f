package com.galvimex.radiovision.android

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** Robolectric creates RadioVisionApp (which starts Koin) for every test in one JVM: the Koin of the
 *  previous test is stopped first. Registered in META-INF/services. */
class KoinReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
