/*
 * Dispatches on `kind` to one of many small, unrelated callbacks behind a single function type.
 * The one `captured` value is fixed at construction, and each branch casts it and the argument to
 * the types that branch needs. A pairing of `kind` and `captured` that doesn't match the branch
 * fails with ClassCastException only when the callback is invoked. Branches return Unit, a
 * formatted string or a new object, depending on the kind.
 */
package app.playback.subtitle

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import androidx.media3.exoplayer.ExoPlayer
import app.account.GenreItem
import app.account.MoviesViewModel
import app.di.AppModule
import app.remote.HttpClientConfigurator
import app.scheduling.DispatchThunk
import coil.disk.DiskLruCache
import com.galvimex.radiovision.android.RadioVisionApp
import model2.Channel
import org.koin.android.ext.koin.KoinExtKt
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import java.io.IOException
import java.util.Locale

/**
 * `captured` is the only closed-over value and `kind` picks the branch, so the two must be chosen
 * together by whoever constructs the callback.
 */
class MiscCallbacks(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val player = captured as ExoPlayer
            // The argument is ignored; each call builds a new NoAccountState around the captured
            // player.
            NoAccountState(player, 0)
        }
        1 -> {
            val filter = p1 as X2.l_2
            filter.a = "user_preferences"
            val value = captured as String
            // Lowercasing with Locale.ROOT gives "eq" on every device locale, so a captured "42"
            // always yields "user_id=eq.42".
            filter.b = "user_id=" + "EQ".lowercase(Locale.ROOT) + "." + value
            Unit
        }
        // An element identical to the captured object prints as "(this Collection)" instead of
        // through its own toString, which stops endless recursion when something contains itself;
        // null prints as "null".
        2 -> if (p1 === captured as N3.a_2) "(this Collection)" else p1.toString()
        3 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = captured as N3.h_2
            val k = entry.key
            val v = entry.value
            "${if (k === map) "(this Map)" else k.toString()}=${if (v !== map) v.toString() else "(this Map)"}"
        }
        4 -> {
            val builder = p1 as R5.a_2
            // Two elements are added in order, "type" and then "value"; the name of the second
            // wraps the result of `a.i()` on the captured object as
            // "kotlinx.serialization.Polymorphic<…>".
            builder.a("type", T5.q0_2.b, emptyList<Annotation>(), false)
            builder.a(
                "value",
                h4.G_2.n(
                    "kotlinx.serialization.Polymorphic<" + (captured as P5.d_2).a.i() + ">",
                    R5.i_2.b,
                    emptyArray<R5.g_2>(),
                ),
                emptyList<Annotation>(),
                false,
            )
            Unit
        }
        5 -> {
            val index = p1 as Int
            val descriptor = captured as R5.h_2
            // Reads `e` and `f` at the same index, so the index must be valid for both arrays; a
            // value outside that range throws.
            descriptor.e[index] + ": " + descriptor.f[index].e()
        }
        // A no-op callback that ignores its argument.
        6 -> Unit
        7 -> {
            val index = p1 as Int
            val descriptor = captured as T5.e0_2
            // Same "name: text" format as kind 5, but the second part comes from `k(index)` rather
            // than from an array.
            descriptor.e[index] + ": " + descriptor.k(index).e()
        }
        8 -> {
            val builder = p1 as R5.a_2
            val serializer = captured as T5.r0_2
            // Adds "first", "second" and "third" in that order, each taking `a()` of the matching
            // captured field.
            builder.a("first", serializer.a.a(), emptyList<Annotation>(), false)
            builder.a("second", serializer.b.a(), emptyList<Annotation>(), false)
            builder.a("third", serializer.c.a(), emptyList<Annotation>(), false)
            Unit
        }
        9 -> {
            val node = p1 as U5.n_2
            val encoder = captured as V5.x_2
            // `first()` throws NoSuchElementException when `encoder.a` is empty, and the cast
            // fails if its first element isn't a String.
            encoder.M(node, encoder.a.first() as String)
            Unit
        }
        10 -> {
            (captured as kotlin.jvm.internal.Ref.ObjectRef).e = p1 as U5.n_2
            Unit
        }
        11 -> {
            val scope = p1 as c3.c_2
            val attributes = scope.m.a(i3.C_2.a, C3.b_2(10)) as A3.f_2
            val configs = scope.o.b
            val plugin = captured as i3.B_2
            // `!!` throws NullPointerException when no configuration is registered under the
            // plugin's key.
            val config = configs[plugin.key]!!
            val pluginInstance = plugin.a(config as (Any?) -> Any?)
            // The instance is passed to `c` together with the scope before it is stored in the
            // attributes under the plugin's key.
            plugin.c(pluginInstance, scope)
            attributes.f(plugin.key, pluginInstance)
            Unit
        }
        12 -> {
            (captured as g3.h_2).close()
            Unit
        }
        13 -> DiskLruCache.e(captured as DiskLruCache, p1 as IOException)
        14 -> {
            (captured as okhttp3.ResponseBody?)?.close()
            Unit
        }
        15 -> {
            (captured as HttpClientConfigurator).invoke(p1 as i3.f_2)
            Unit
        }
        16 -> {
            val cause = p1 as Throwable?
            val logger = i3.N_2.a
            val requestJob = captured as v5.y0_2
            // A non-null cause means the engine job failed, so the request is cancelled with an
            // "Engine failed" exception that carries that cause; null means normal completion and
            // takes the `n0()` path instead.
            if (cause != null) {
                logger.g("Cancelling request because engine Job failed with error: $cause")
                requestJob.cancel(app.coroutine.C_2.a("Engine failed", cause))
            } else {
                logger.g("Cancelling request because engine Job completed")
                requestJob.n0()
            }
            Unit
        }
        17 -> {
            (captured as kotlinx.coroutines.DisposableHandle).dispose()
            Unit
        }
        18 -> {
            (captured as v5.x0_2).cancel(null)
            Unit
        }
        19 -> {
            val cause = p1 as Throwable?
            if (cause != null) {
                val channel = captured as io.ktor.utils.io.m_2
                if (!channel.k()) {
                    channel.a(cause)
                }
            }
            Unit
        }
        20 -> {
            (captured as DispatchThunk).invoke()
            Unit
        }
        21 -> {
            val application = p1 as KoinApplication
            // Binds the captured application as the Android context and then loads every module in
            // AppModule.modules.
            application.androidContext(captured as RadioVisionApp)
            application.modules(AppModule.modules)
            Unit
        }
        22 -> {
            val projection = p1 as h4.y
            val variance = projection.a
            // A null variance renders as "*". Otherwise ordinal 0 gives the bare type, 1 prefixes
            // "in " and 2 prefixes "out ", so ordinal 2 on "String" gives "out String".
            if (variance == null) {
                "*"
            } else {
                val type = projection.b
                // Types of class M_2 get their text from `a(true)`; every other type falls back to
                // toString.
                val text = (type as? kotlin.jvm.internal.M_2)?.a(true) ?: type.toString()
                when (variance.ordinal) {
                    0 -> text
                    1 -> "in $text"
                    2 -> "out $text"
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }
            }
        }
        // Forwards the argument with the fixed label "listRecursively".
        23 -> (captured as l6.q_2).onPathResult(p1 as l6.B_2, "listRecursively")
        24 -> KoinExtKt.c(captured as Context, p1 as Module)
        25 -> (captured as r5.k_2).a(p1 as Int)
        26 -> {
            val item = p1 as GenreItem
            (captured as MoviesViewModel).selectGenre(item.id, item.name)
            Unit
        }
        27 -> {
            val channel = p1 as Channel
            // A channel with no map entry gets an empty list, so `N0` never receives null.
            val list = (captured as Map<*, *>)[channel.id] as List<*>?
            N3.u.N0(list ?: emptyList<Any?>())
        }
        else -> IntOffset(0, ((captured as State<*>).value as Number).toFloat().toInt())
    }
}
