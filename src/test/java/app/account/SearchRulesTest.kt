/*
 * Tests two search rules through the Koin graph and SearchHistoryRepository2. A query that trims
 * to under three letters yields one ErrorResult and leaves the history empty. The history trims
 * each term, ignores very short ones, and drops older terms that contain the new one. It keeps
 * only the ten newest terms and persists them across repository instances.
 */
package app.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.library.SearchHistoryRepository2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The rules search rests on: too-short queries, and what the history keeps. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
    @Test
    fun queryUnderThreeLettersIsRefusedAndNotRemembered() = runBlocking {
        val vm = GlobalContext.get().get<SearchViewModel>()
        val out = mutableListOf<Any>()
        // RefreshLambda takes the collector and the raw query; " ab " trims to two letters, so
        // exactly one emission, the error, is expected.
        RefreshLambda(vm).invoke(FlowCollector { out.add(it) }, " ab ")
        assertTrue(out.single() is ErrorResult)
        assertTrue(vm.searchHistory.getTerms().value.isEmpty())
    }

    @Test
    fun historyKeepsTenNewestTermsAndDropsTermsHoldingTheNewOne() {
        val history = SearchHistoryRepository2(ApplicationProvider.getApplicationContext<Application>())
        history.addTerm("catalogo")
        history.addTerm("  cat   ")
        history.addTerm("x")
        assertEquals(listOf("cat"), history.getTerms().value)
        (1..12).forEach { history.addTerm("serie $it") }
        assertEquals(10, history.getTerms().value.size)
        assertEquals("serie 12", history.getTerms().value.first())
        // A new repository on the same context reads back the same list, so the terms are
        // persisted and not only held in memory.
        assertEquals(history.getTerms().value, SearchHistoryRepository2(ApplicationProvider.getApplicationContext<Application>()).getTerms().value)
    }
}
