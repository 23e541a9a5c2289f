/*
 * Runs one of many zero-argument actions, chosen by the kind fixed at construction, using the two
 * stored objects target and source as its inputs. invoke casts both objects to whatever the chosen
 * branch expects, so kind and the two objects must be built to match. Most branches fire a
 * callback, update Compose state or call a view model, and then return Unit. Kinds 2 to 5, 13, 14,
 * 15 and 19 return the value they compute instead. No state is kept between calls beyond the three
 * constructor values.
 */
package app.playback.subtitle

import app.account.CategoryMoviesViewModel
import app.account.ChannelsViewModel2
import app.account.LicenseDeviceJob
import app.account.PageViewModel
import app.account.LicenseViewModel
import app.account.MovieDetailViewModel
import app.account.ProgressViewModel
import app.account.RepositoryViewModel
import app.license.LicenseDevice
import app.ui.tabs.MainTab
import app.settings.ColorOption
import app.ui.catalog.WatchedTab
import java.util.ArrayList
import java.util.LinkedHashMap
import model2.Episode
import model2.Movie
import model2.Series
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.viewmodel.factory.AndroidParametersHolder
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.SoftwareKeyboardController
import state.ViewModeTab

/** Groups several no-argument actions; [kind] selects the one that runs. */
class ActionRunner(
    val target: Any?,
    val source: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * If target or source has the wrong type for this kind, its cast throws ClassCastException;
     * any kind outside 0 to 23 falls to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        // Passes the subtitle color's colorInt to the callback and discards the callback's own
        // return value, so this branch yields Unit.
        0 -> {
            (target as (Any?) -> Any?).invoke((source as SubtitleColorOption).colorInt)
            Unit
        }
        1 -> {
            (target as (Any?) -> Any?).invoke((source as MutableFloatState).floatValue)
            Unit
        }
        2 -> h4.G_2.m(target as String, R5.c_2.c, arrayOf<R5.g_2>(), P5.e_2(source as P5.f_2, 1))
        3 -> {
            // Builds a descriptor named by source and sized to the number of entries in
            // serializer.a, then registers each entry's name with the flag false, in array order.
            val serializer = target as T5.z_2
            val values = serializer.a
            val descriptor: T5.e0_2 = T5.y(source as String, values.size)
            for (value in values) {
                descriptor.b(value.name, false)
            }
            descriptor
        }
        4 -> {
            // Builds a String-to-Int map in which each Int is the element position within
            // descriptor that is passed to V5.u.g.
            val map = LinkedHashMap<String, Int>()
            val json = source as U5.d_2
            val descriptor = target as R5.g_2
            // Names are lowercased only when json.a.m is set and descriptor.d() equals R5.j.b;
            // otherwise they are added unchanged.
            val lowercase = json.a.m && descriptor.d() == R5.j.b
            V5.u.r(descriptor, json)
            val count = descriptor.h()
            for (index in 0 until count) {
                // Takes the U5.w entry that N3.u.n1 picks from the element's U5.w entries, if
                // there is one, and adds each of its names for this index.
                val jsonNames = N3.u.n1(descriptor.j(index).filterIsInstance<U5.w>()) as U5.w?
                jsonNames?.names?.forEach { name ->
                    V5.u.g(map, descriptor, if (lowercase) name.lowercase() else name, index)
                }
                // elementName is null unless lowercase is true, so names from descriptor.i are
                // added only in the lowercase case.
                val elementName = if (lowercase) descriptor.i(index).lowercase() else null
                if (elementName != null) {
                    V5.u.g(map, descriptor, elementName, index)
                }
            }
            // When nothing was added, emptyMap() is returned in place of the mutable
            // LinkedHashMap.
            if (map.isEmpty()) emptyMap() else map
        }
        5 -> io.ktor.utils.io.G_2.v(v5.a0_2.e, target as Q3.h_2, g3.i_2(source as w3.e_2, null), 2).a
        6 -> {
            (target as ProgressViewModel).addMovie(source as Movie)
            Unit
        }
        // The flag is set before the TV tab callback runs, so the state is already true when the
        // tab changes.
        7 -> {
            (source as MutableState<Boolean>).value = true
            (target as (Any?) -> Any?).invoke(MainTab.TV)
            Unit
        }
        // Clears the repository's stored preferences and its in-memory item list, then sets the
        // source flag to false.
        8 -> {
            val repository = (target as RepositoryViewModel).repository
            repository.prefs.edit().clear().apply()
            repository.items.value = emptyList()
            (source as MutableState<Boolean>).value = false
            Unit
        }
        9 -> {
            (target as (Any?) -> Any?).invoke(source as WatchedTab)
            Unit
        }
        // Calls reset() before loadMovies() on the same view model, then reloads the selected
        // category on source.
        10 -> {
            (target as CategoryMoviesViewModel).reset()
            (target as CategoryMoviesViewModel).loadMovies()
            (source as ChannelsViewModel2).reloadSelectedCategory()
            Unit
        }
        // Gives long-press haptic feedback, then flips the Boolean held in source; for example,
        // false becomes true.
        11 -> {
            (target as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
            (source as MutableState<Boolean>).value = !(source as MutableState<Boolean>).value
            Unit
        }
        // Gives the same haptic feedback as kind 11, but then runs the source action instead of
        // toggling state.
        12 -> {
            (target as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
            (source as () -> Any?).invoke()
            Unit
        }
        // Kinds 13 and 14 pass target and the resolution context to the factory's static a() and
        // return its result.
        13 -> ScopedInstanceFactory.a(target as ScopedInstanceFactory<*>, source as ResolutionContext)
        14 -> SingleInstanceFactory.a(target as SingleInstanceFactory<*>, source as ResolutionContext)
        // Returns the path part of the URL held in source. The result is an empty string when the
        // target list is empty or when no start position is found.
        15 -> {
            var path = ""
            if (!(target as ArrayList<*>).isEmpty()) {
                val url = source as t3.G_2
                // The path starts after "<protocol>://"
                val start = r5.p.o0(url.j, '/', url.l.e.length + 3, false, 4)
                // A start of -1 leaves path empty. An end of -1 makes the path run to the end of
                // the URL string; otherwise it stops at the position returned for the '?' and '#'
                // characters.
                if (start != -1) {
                    val urlString = url.j
                    val end = r5.p.q0(urlString, charArrayOf('?', '#'), start, false)
                    path = if (end == -1) urlString.substring(start) else urlString.substring(start, end)
                }
            }
            path
        }
        // isProcessing is set to true before the LicenseDeviceJob is launched, so further
        // invocations do nothing while it stays true.
        16 -> {
            val viewModel = target as LicenseViewModel
            val deviceId = (source as LicenseDevice).deviceId
            val processing = viewModel.isProcessing
            if (!processing.value) {
                processing.value = true
                viewModel.viewModelScope.launch(block = LicenseDeviceJob(viewModel, deviceId, null))
            }
            Unit
        }
        17 -> {
            (target as MovieDetailViewModel).loadMovieDetail(source as Movie)
            Unit
        }
        18 -> {
            (target as (Any?) -> Any?).invoke((source as ViewModeTab).tab)
            Unit
        }
        19 -> AndroidParametersHolder.a(target as AndroidParametersHolder, source as h4.d_2)
        // The keyboard controller may be null; in that case only the source action runs.
        20 -> {
            (target as SoftwareKeyboardController?)?.hide()
            (source as () -> Any?).invoke()
            Unit
        }
        21 -> {
            (target as (Any?) -> Any?).invoke((source as Episode).id)
            Unit
        }
        22 -> {
            (target as PageViewModel).loadPage(source as Series)
            Unit
        }
        23 -> {
            (target as (Any?) -> Any?).invoke(source as MainTab)
            Unit
        }
        else -> {
            (target as (Any?) -> Any?).invoke((source as ColorOption).colorInt)
            Unit
        }
    }
}
