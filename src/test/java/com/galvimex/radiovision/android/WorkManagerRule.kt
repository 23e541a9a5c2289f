package com.galvimex.radiovision.android

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.rules.ExternalResource

/** Robolectric does not run the manifest's InitializationProvider, so WorkManager (which MainActivity
 *  schedules on) is initialized here, before the activity starts: use as `@get:Rule(order = 0)`. */
class WorkManagerRule : ExternalResource() {
    override fun before() {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
        }
    }
}
