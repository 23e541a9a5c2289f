/*
 * Initializes WorkManager once per test process with a configuration that carries the current
 * process name. Because of the isInitialized check, later tests reuse whichever instance the first
 * test created.
 */
package com.galvimex.radiovision.android

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.rules.ExternalResource

/** Robolectric does not run the manifest's InitializationProvider, so WorkManager (which MainActivity
 *  schedules on) is initialized here, before the activity starts: use as `@get:Rule(order = 0)`. */
class WorkManagerRule : ExternalResource() {
    override fun before() {
        // A second initialize call throws, so the check makes the rule harmless when several test
        // classes apply it in one process.
        if (!WorkManager.isInitialized()) {
            // The default process name lets WorkManager run work in this process (the refresh worker's test).
            WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName()).build())
        }
    }
}
