package app

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

/**
 * Outer rule for createComposeRule(): the manifest declares only the app's activities, so the
 * host activity of a composable under test is registered with the package manager first.
 */
val componentActivityRule = TestRule { base, _ ->
    object : org.junit.runners.model.Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            base.evaluate()
        }
    }
}
