package app.di

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner

/** Koin can build every definition of the app's module, under each type it is bound to. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = koinApplication {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(appModule)
        }.koin
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 50)
        for (d in definitions) {
            for (type in listOf(d.primaryType) + d.secondaryTypes) {
                val instance: Any = koin.get(type, d.qualifier)
                assertTrue("$type", type.isInstance(instance))
            }
        }
    }
}
