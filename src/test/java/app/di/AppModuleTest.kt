/*
 * Starts the app under Robolectric and resolves every bean definition in the global Koin registry
 * under its primary type and each secondary type, checking that the instance has that type.
 */
package app.di

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The app's start loads the module, and Koin can build every definition under each type it binds. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        // Asking for the application context makes Robolectric create the application before
        // GlobalContext is read.
        ApplicationProvider.getApplicationContext<Application>()
        val koin = GlobalContext.get()
        // Several registry entries can share one definition, so distinct() resolves each
        // definition once; the count above 50 keeps a nearly empty registry from passing.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 50)
        for (d in definitions) {
            for (type in listOf(d.primaryType) + d.secondaryTypes) {
                // The qualifier is passed so that named definitions of the same type each resolve
                // to their own entry.
                val instance: Any = koin.get(type, d.qualifier)
                assertTrue("$type", type.isInstance(instance))
            }
        }
    }
}
