/*
 * Reads series data through SeriesRepository3 from the provider at base. It covers the category
 * list, the series of category 20, and the detail of that category's first series with its
 * overview, cast and seasons. Episodes must keep their ids, numbers, titles and durations. Their
 * stream URLs are built from base, the saved credentials, the episode id and that episode's own
 * file extension.
 */
package app.library

import android.app.Application
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Series categories, a category's series and a series' seasons and episodes from the stand-in provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeriesRepository3Test : StandInTest() {
    @Test
    fun listsCategoriesSeriesAndSeasonsWithEpisodeStreams() = runBlocking {
        val koin = appKoin()
        koin.get<ProviderConfigStore>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        val repository = koin.get<SeriesRepository3>()

        assertEquals(listOf("Drama", "Misterio"), repository.watchSeriesList().first().map { it.name })
        // Given a category id, the flow's first emission lists that category's series in provider
        // order.
        val drama = repository.watchSeriesSearch("20").first()
        assertEquals(listOf("La casa del faro", "Zona cero", "Amanecer rojo"), drama.map { it.name })
        assertEquals("2021", drama[0].year)

        val detail = repository.getSeriesDetail(drama[0])
        assertEquals("Una familia hereda un faro.", detail.overview)
        assertEquals(listOf("Pablo Ruiz"), detail.cast.map { it.name })
        assertEquals(listOf(1, 2), detail.seasons.map { it.number })
        val first = detail.seasons[0].episodes
        assertEquals(listOf("70101", "70102"), first.map { it.id })
        assertEquals(listOf(1, 2), first.map { it.number })
        assertEquals("La llegada", first[0].title)
        // 2700 seconds is a 45-minute episode.
        assertEquals(2700, first[0].durationSecs)
        // The URL follows base/series/user/password/id.extension.
        assertEquals("$base/series/demo/demo123/70101.mp4", first[0].streamUrl)
        // Season 2's only episode ends in .mkv while season 1 uses .mp4, so the extension is taken
        // per episode.
        assertEquals("$base/series/demo/demo123/70201.mkv", detail.seasons[1].episodes.single().streamUrl)
    }
}
