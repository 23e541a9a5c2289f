/*
 * Runs CategoryLoadCoroutine for SeriesDetailViewModel with a seed list and reads back the series
 * names the state ends with. Category 21 answers with its own series, which replace the seed.
 * Category 99, which the provider answers with nothing, leaves the seed in place.
 */
package app.account

import android.app.Application
import android.os.Looper
import app.library.ProviderConfigStore
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import model2.MovieCategory
import model2.ProviderConfig
import model2.Series
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.series.CategoryLoadCoroutine

/** A category grid shows the tab's series at once and replaces them with the category's own; a
 *  category the provider answers empty keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeriesDetailViewModelTest : StandInTest() {
    /**
     * Starts the load, pumps the main looper every 20 ms until isLoading clears or ten seconds
     * pass, then returns the names in the final state.
     */
    private fun load(viewModel: SeriesDetailViewModel, category: MovieCategory, seed: List<Series>): List<String> {
        CategoryLoadCoroutine(viewModel, category, seed).run()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.stateFlow.value.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.stateFlow.value.series.map { it.name }
    }

    @Test
    fun categoryReplacesSeedAndEmptyAnswerKeepsIt() {
        val koin = appKoin()
        koin.get<ProviderConfigStore>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        val seed = listOf(Series("1", "Semilla", "", "", "", ""))
        assertEquals(listOf("Sombras del puerto"), load(koin.get(), MovieCategory("21", "Misterio"), seed))
        // The same seed is reused, so an empty answer shows up as the seed name surviving.
        assertEquals(listOf("Semilla"), load(koin.get(), MovieCategory("99", "Vac\u00eda"), seed))
    }
}
