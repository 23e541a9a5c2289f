/*
 * Packs one closed-over value and a case number into a single one-argument function object, so one
 * class serves many unrelated callbacks. The branch chosen by id casts both the argument and
 * captured to the types that branch expects, so a mismatched pair fails with ClassCastException.
 * Several branches return Unit and are run only for their effects; the others compute a Boolean, a
 * String or a collection.
 */
package app.reorder

import android.os.CancellationSignal
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import io.sentry.android.replay.ReplayIntegration
import java.util.Date
import java.util.WeakHashMap

// One-argument callback whose behaviour is selected by [id]; [captured] is the value it closes over.
class SwitchLambda(val captured: Any?, val id: Int) :
    (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                // Stores the position in root; reorderableItem reads it back through
                // SwitchSupplier case 0.
                val coordinates = p0 as LayoutCoordinates
                (captured as MutableState<Offset>).value = coordinates.positionInRoot()
                return Unit
            }

            1 -> {
                val item = p0 as ItemInfo
                return (captured as FavoriteEffectAction).reorderableKeys.contains(item.key)
            }

            2 -> {
                val item = p0 as ItemInfo
                // True for every item except the one whose index equals the captured item's, so it
                // leaves out the captured item itself.
                return item.index != (captured as ItemInfo).index
            }

            3 -> {
                // For each entry, calls entry.a.b with the argument and that entry's own b.
                for (entry in (captured as I5.p).c as ArrayList<I5.o_2>) {
                    entry.a.b(p0, entry.b)
                }
                return Unit
            }

            4 -> {
                return h4.G_2.t((p0 as kotlin.Pair).e as String, captured as String)
            }

            5 -> {
                (captured as CancellationSignal).cancel()
                return Unit
            }

            6 -> {
                val exception = p0 as O.d_2
                val executorHolder = captured as U.e_2
                // The work is handed to the executor from d(), and this call returns right away
                // without waiting.
                executorHolder.d().execute(U.b_2(executorHolder, exception, 0))
                return Unit
            }

            7 -> {
                val entry = p0 as Map.Entry<*, *>
                val views = captured as Collection<*>
                val view = entry.value as View
                val transitionNameMap: WeakHashMap<*, *> = androidx.core.view.P_2.a
                return N3.u.O0(views, androidx.core.view.H_2.e(view))
            }

            8 -> {
                val newTimestamp = p0 as Date
                val integration = captured as ReplayIntegration
                (integration.q as io.sentry.android.replay.capture.d_2?)?.apply { this.k(i() + 1) }
                (integration.q as io.sentry.android.replay.capture.d_2?)?.m(newTimestamp)
                return Unit
            }

            9 -> {
                val views = p0 as ArrayList<View>
                val recorder = captured as io.sentry.android.replay.s_2
                // use closes the resource from f.a() even though the return happens inside the
                // block. The list returned is recorder.h itself, with the views appended.
                recorder.f.a().use {
                    val rootViews = recorder.h
                    rootViews.addAll(views)
                    return rootViews
                }
            }

            10 -> {
                // Identity check: the captured object itself prints as "(this)", and anything else
                // uses toString().
                return if (p0 !== (captured as q.I_2)) p0.toString() else "(this)"
            }

            11 -> {
                return if (p0 !== (captured as q.Y_2)) p0.toString() else "(this)"
            }

            else -> {
                (captured as com.google.common.util.concurrent.y).cancel(false)
                return Unit
            }
        }
    }
}
