/*
 * Drives SearchViewModel2 against the provider at base, with series category 21 marked hidden
 * before the view model is obtained. Its state flow is collected on the main scope until loading
 * ends and some series have arrived. The assertions show the hidden category missing from the
 * category list and from the seriesByCategory keys, and trending built only from what remains.
 */
package app.account

import android.app.Application
import android.os.Looper
import app.library.HiddenCategoriesRepository
import app.library.ProviderConfigStore
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The series tab leaves out a hidden series category: neither listed nor its series fetched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModel2Test : StandInTest() {
    @Test
    fun hiddenCategoryIsLeftOut() {
        val koin = appKoin()
        koin.get<ProviderConfigStore>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        // Hiding the category before the view model is fetched means the first load already
        // applies it.
        koin.get<HiddenCategoriesRepository>().setSeriesCategoryHidden("21", true)
        val viewModel = koin.get<SearchViewModel2>()
        var state = SeriesUiState()
        val job = MainScope().launch { viewModel.stateFlow.collect { state = it } }
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the Robolectric main looper runs posted work; after ten seconds the loop gives up
        // and the assertions check whatever state was reached.
        while ((state.isLoading || state.seriesByCategory.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The collector is cancelled so the MainScope job does not outlive the test.
        job.cancel()
        assertEquals(listOf("Drama"), state.categories.map { it.name })
        assertEquals(setOf("20"), state.seriesByCategory.keys)
        assertEquals(listOf("Zona cero"), state.trending.map { it.name })
    }
}
