package app.share

import J4.A_2
import J4.I_2
import J4.T_2
import J4.b0_2

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import io.sentry.android.replay.E_2

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.net.ProtocolException
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import model2.Movie
import model2.Series

import ui.settings.DownloadsContent
import ui.settings.DownloadsTopBar

abstract class ShareUtils {

    companion object {

        @JvmField
        var sharedEngine: s5.e_2? = null

        @JvmStatic
        suspend fun shareMovie(context: Context, movie: Movie) {
            val builder = StringBuilder()
            val title = movie.name
            builder.append("Te recomiendo la película:\n\n$title")
            // Movies use tmdbRating, series use filmaffinityRating, and the text rating is the
            // fallback in both.
            val rating = formatRating(movie.tmdbRating, movie.rating)
            if (rating != null) {
                builder.append("\n\nPuntuación: $rating")
            }
            // A blank overview is left out, as is a missing rating, so no empty section appears
            // between the blank lines.
            val overview = movie.overview?.takeUnless { it.isBlank() }
            if (overview != null) {
                builder.append("\n\n$overview")
            }
            val text = builder.append("\n\nFilmaffinity: " + buildFilmaffinityUrl(movie.filmaffinityId, title)).toString()

            shareText(
                context = context,
                title = movie.name,
                chooserTitle = "Compartir película",
                text = text,
                imageUrl = movie.posterUrl
            )
        }

        @JvmStatic
        suspend fun shareSeries(context: Context, series: Series) {
            val builder = StringBuilder()
            val title = series.name
            builder.append("Te recomiendo la serie:\n\n$title")
            val rating = formatRating(series.filmaffinityRating, series.rating)
            if (rating != null) {
                builder.append("\n\nPuntuación: $rating")
            }
            val overview = series.overview?.takeUnless { it.isBlank() }
            if (overview != null) {
                builder.append("\n\n$overview")
            }
            val text = builder.append("\n\nFilmaffinity: " + buildFilmaffinityUrl(series.filmaffinityId, title)).toString()

            shareText(
                context = context,
                title = series.name,
                chooserTitle = "Compartir serie",
                text = text,
                imageUrl = series.posterUrl
            )
        }

        @JvmStatic
        suspend fun shareText(
            context: Context,
            title: String,
            chooserTitle: String,
            text: String,
            imageUrl: String?
        ) {
            // The image is prepared off the main thread; a null Uri means text-only sharing
            val imageUri: Uri? = withContext(Dispatchers.IO) {
                loadShareImage(imageUrl, context)
            }

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = if (imageUri != null) "image/*" else "text/plain"
                putExtra(Intent.EXTRA_TITLE, title)
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT, text)
                if (imageUri != null) {
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    // Lets the app picked in the chooser read the image Uri.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }

            context.startActivity(
                Intent.createChooser(shareIntent, chooserTitle)
            )
        }

        @JvmStatic
        fun buildFilmaffinityUrl(filmaffinityId: String?, fallbackQuery: String): String {
            // A null or blank id falls back to a title search. URLEncoder form-encodes the title,
            // so "La vida" becomes "La+vida". The id itself is inserted unencoded.
            return if (filmaffinityId.isNullOrBlank()) {
                "https://www.filmaffinity.com/es/search.php?stext=${URLEncoder.encode(fallbackQuery, "UTF-8")}"
            } else {
                "https://www.filmaffinity.com/es/film${filmaffinityId}.html"
            }
        }

        // Runs the block directly in the caller's frame and completes the scope with its result
        @JvmStatic
        fun startUndispatched(
            scope: A5.q_2<Any?>,
            receiver: A5.q_2<Any?>,
            block: suspend A5.q_2<Any?>.() -> Any?
        ): Any? {
            // A block that throws is wrapped in v5.u and handed to scope.V like an ordinary
            // result.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, scope)
            } catch (e: Throwable) {
                v5.u(e, false)
            }
            // The block suspended, so the scope is completed later by its continuation.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = scope.V(result)
            // When scope.V answers with C_2.e, the caller is also told the call is suspended.
            if (state === app.coroutine.C_2.e) {
                return COROUTINE_SUSPENDED
            }
            scope.s0()
            // The exception is thrown only after s0 has run.
            if (state is v5.u) {
                throw state.a
            }
            return app.coroutine.C_2.I(state)
        }

        @JvmStatic
        fun trimmedSubstring(start: Int, end: Int, text: String): String {
            // Indexes refer to the untrimmed text, and out-of-range indexes throw.
            return text.substring(start, end).trim()
        }

        @JvmStatic
        fun activityAnimationResource(context: Context, attr: Int): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            // -1 is returned when the attribute is not set. The array must be recycled after
            // reading.
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        // Lowercases only the ASCII letters A-Z
        @JvmStatic
        fun String.lowercaseAscii(): String {
            val builder = StringBuilder(length)
            for (i in 0 until length) {
                var ch = this[i]
                // Characters outside A-Z, including non-ASCII ones, are copied as they are, so the
                // result does not depend on the locale and keeps its length.
                if (ch in 'A'..'Z') {
                    ch = Character.toLowerCase(ch)
                }
                builder.append(ch)
            }
            return builder.toString()
        }

        @JvmStatic
        fun topLevelClassId(topLevelFqName: O4.c_2): O4.b_2 {
            return O4.b_2(topLevelFqName.b(), topLevelFqName.a.f())
        }

        @JvmStatic
        fun b0_2.valueParameterType(typeTable: L4.h_2): T_2 {
            val flags = g
            // Bit 4 means the type is stored inline in j, and bit 8 means k indexes the type
            // table. Neither bit set throws.
            return if ((flags and 4) == 4) {
                j
            } else {
                if ((flags and 8) != 8) {
                    throw IllegalStateException("No type in ProtoBuf.ValueParameter")
                }
                typeTable.a(k)
            }
        }

        // Converts a long read as unsigned into a double
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            // Shifting right by 11 leaves a non-negative value of at most 53 bits, which converts
            // to double exactly. The low 11 bits are added back afterwards. For example, -1L gives
            // (2^53-1)*2048 + 2047 = 2^64-1.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        @JvmStatic
        fun withOptions(changeOptions: (Q4.k_2) -> Unit): Q4.g_2 {
            val options = Q4.k_2()
            changeOptions(options)
            // Set after the caller's block runs, so the block cannot leave a false.
            options.a = true
            return Q4.g_2(options)
        }

        @Composable
        @JvmStatic
        fun DownloadsScreen(onBack: () -> Unit) {
            // remember keeps the text across recompositions.
            val textState = remember { mutableStateOf("") }
            Scaffold(
                topBar = { DownloadsTopBar(onBack) },
                containerColor = MaterialTheme.colorScheme.background,
                content = { padding -> DownloadsContent(padding, textState) }
            )
        }

        @JvmStatic
        fun reportToSentry(message: String) {
            io.sentry.g2_2.d().a(message)
        }

        // Replaces a primitive type by the object type of its wrapper when boxing is needed
        @JvmStatic
        fun boxIfPrimitive(possiblyPrimitiveType: Any, needsBoxing: Boolean): Any {
            var type = possiblyPrimitiveType
            // Without boxing, or for types other than H4.l_2 or with a null i, the type is
            // returned unchanged.
            if (needsBoxing) {
                type = type as H4.m_2
                if (type is H4.l_2) {
                    val primitive = type.i
                    if (primitive != null) {
                        val wrapperName = primitive.h
                        // A missing wrapper name calls W4.c_2.a(15) and then throws.
                        if (wrapperName == null) {
                            W4.c_2.a(15)
                            throw NullPointerException()
                        }
                        val internalName = W4.b_2.b(wrapperName).d()
                        type = H4.h_2.d(internalName)
                    }
                }
            }
            return type
        }

        // Uppercases the first character only if it is an ASCII letter a-z
        @JvmStatic
        fun String.capitalizeAscii(): String {
            if (isEmpty()) {
                return this
            }
            val first = this[0]
            if (first in 'a'..'z') {
                return StringBuilder(length).append(Character.toUpperCase(first)).append(this, 1, length).toString()
            }
            return this
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // Below API 28 the Handler constructor taking an async flag is reached by reflection,
            // with async = true.
            if (Build.VERSION.SDK_INT >= 28) {
                return B.a_2.a(looper)
            }
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    .newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                // If the constructor cannot be used, the fallback is an ordinary Handler, which is
                // not async.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // Failures thrown by the constructor itself are unwrapped: runtime exceptions and
                // errors are rethrown unchanged, and anything else is wrapped.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        fun formatRating(score: Double?, fallback: String): String? {
            // A null or non-positive score falls back to the text rating.
            val positiveScore = score?.takeIf { it > 0.0 }
            if (positiveScore != null) {
                // Whole scores drop the decimals (7.0 gives "7/10"). Others are truncated to one
                // decimal, not rounded (7.56 gives "7.5/10").
                return if (positiveScore % 1.0 == 0.0) {
                    "${positiveScore.toInt()}/10"
                } else {
                    "${(positiveScore * 10).toInt() / 10.0}/10"
                }
            }
            // Blank, "0" and "0.0" count as no rating, so the caller leaves out the rating line.
            val trimmed = fallback.trim().takeUnless { it.isBlank() || it == "0" || it == "0.0" }
            // "/10" is appended only when it is missing, so "8" and "8/10" both give "8/10".
            return trimmed?.let { if (!it.endsWith("/10")) "$it/10" else it }
        }

        // Splits "package/path/Outer.Inner" into package and class names, ignoring backticks
        @JvmStatic
        fun classIdFromString(string: String, isLocal: Boolean): O4.b_2 {
            val backtick = string.indexOf('`')
            // The slash is searched only before the first backtick, so a '/' inside a backticked
            // name stays in the class name. For example, "kotlin/collections/Map.Entry" gives
            // package "kotlin.collections" and class "Map.Entry".
            val slash = string.lastIndexOf("/", if (backtick == -1) string.length else backtick)
            var packageName = ""
            val className: String
            // Without a slash the package name stays empty.
            if (slash == -1) {
                className = string.replace("`", "")
            } else {
                packageName = string.substring(0, slash).replace('/', '.')
                className = string.substring(slash + 1).replace("`", "")
            }
            return O4.b_2(O4.c_2(packageName), O4.c_2(className), isLocal)
        }

        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            try {
                // Looked up by reflection so that it works where the class is absent. Any failure,
                // a null result, or an element that is not an IntArray yields an empty set.
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                    ?: return Collections.emptySet<Any>()
                val set = result as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun View.findWindow(): Window? {
            val root = rootView
            val rootClass = (E_2.a as Lazy<*>).value as Class<*>?
            var window: Window? = null
            // Returns null when the root view is not an instance of the class from E_2.a or the
            // field from E_2.b is unavailable.
            if (rootClass != null && rootClass.isInstance(root)) {
                val windowField = (E_2.b as Lazy<*>).value as Field?
                if (windowField != null) {
                    window = windowField.get(root) as Window
                }
            }
            return window
        }

        // Last value reached when stepping from start towards end
        @JvmStatic
        fun lastProgressionElement(start: Int, end: Int, step: Int): Int {
            // With a start that is not before end, the progression is empty and end is returned
            // unchanged.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endRemainder = end % step
                    // Kotlin's % keeps the dividend's sign, so remainders are shifted into 0 until
                    // step. For example, start 0, end 10, step 3 gives an end remainder of 1 and a
                    // start remainder of 0, so last = 9.
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    // Mirrors the ascending case. For example, start 10, end 0, step -3 gives a
                    // difference of 1, so last = 1 (10, 7, 4, 1).
                    val negatedStep = -step
                    val startRemainder = start % negatedStep
                    val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
                    val endRemainder = end % negatedStep
                    val difference = (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
                    last += if (difference < 0) difference + negatedStep else difference
                }
            }
            return last
        }

        // Reuses the cached wrapper while it still wraps the same database
        @JvmStatic
        fun wrapDatabase(refHolder: x0.c_2, sqLiteDatabase: SQLiteDatabase): x0.b_2 {
            var database = refHolder.a
            // The cached wrapper is replaced whenever its e differs from the given database.
            if (database == null || database.e != sqLiteDatabase) {
                database = x0.b_2(sqLiteDatabase)
                refHolder.a = database
            }
            return database
        }

        @JvmStatic
        fun invariantProjection(type: h4.v_2): h4.y {
            return h4.y(h4.z_2.INVARIANT, type)
        }

        @JvmStatic
        fun isAsciiUpperCaseAt(index: Int, text: String): Boolean {
            // An index outside the text throws.
            val ch = text[index]
            return ch in 'A'..'Z'
        }

        @JvmStatic
        fun launchTraced(tracer: D0.l_2, label: String, executor: Executor, block: () -> Any?): D0.l_2 {
            val liveData = androidx.lifecycle.F_2(0)
            G1.a_2.l(D0.F_2(executor, tracer, label, block, liveData))
            return D0.l_2()
        }

        // Replaces each %s with the next argument; leftover arguments are appended in brackets
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // Each argument is stringified first, overwriting the array in place. A null becomes
            // "null", and a throwing toString becomes a placeholder instead of propagating.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // The capacity is an estimate of 16 characters per argument.
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // For example, ("x=%s", 1, 2, 3) gives "x=1 [2, 3]". Unused "%s" placeholders stay in
            // the output as they are.
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (rest in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun T_2.optionalType(typeTable: L4.h_2): T_2? {
            val flags = g
            // Bit 0x100 gives the inline q and bit 0x200 the table index r. Neither returns null
            // instead of throwing.
            return if ((flags and 0x100) == 256) q else if ((flags and 0x200) == 512) typeTable.a(r) else null
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): D1.a_2 {
            var protocol = okhttp3.Protocol.HTTP_1_0
            val codeStart: Int
            // "HTTP/1.x" puts the minor version at index 7, a space at index 8 and the code at 9
            // to 11. "ICY " puts the code at 4 to 6.
            if (statusLine.startsWith("HTTP/1.")) {
                codeStart = 9
                // The length check comes first so that index 8 is never read past the end.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                val minorVersion = statusLine[7] - '0'
                // Only minor versions 0 and 1 are accepted; any other character, including a
                // non-digit, is rejected.
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    protocol = okhttp3.Protocol.HTTP_1_1
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 4
            }
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code = try {
                statusLine.substring(codeStart, codeEnd).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val message: String
            // The code must be followed by a space or by nothing. For example, "HTTP/1.1 200 OK"
            // gives message "OK", and "HTTP/1.1 200" gives "".
            if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return D1.a_2(protocol, code, message)
        }

        // Parses "value; name=param, value2" into values with their parameters
        @JvmStatic
        fun parseHeaderValue(text: String?): List<t3.k_2> {
            var result: List<t3.k_2> = emptyList()
            if (text != null) {
                // The lists are lazy so that values without parameters, and input without items,
                // allocate nothing.
                val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<t3.k_2>() }
                var position = 0
                while (position <= text.lastIndex) {
                    val params = lazy(LazyThreadSafetyMode.NONE) { ArrayList<t3.l_2>() }
                    var valueEnd: Int? = null
                    var index = position
                    scan@ while (true) {
                        if (index <= text.lastIndex) {
                            val ch = text[index]
                            if (ch != ',') {
                                if (ch != ';') {
                                    index++
                                    continue
                                }
                                // Only the first ';' ends the value text; later ones separate
                                // further parameters.
                                if (valueEnd == null) {
                                    valueEnd = index
                                }
                                index++
                                var paramEnd = index
                                while (true) {
                                    if (paramEnd > text.lastIndex) {
                                        addHeaderParam(params, text, index, paramEnd, "")
                                        break
                                    }
                                    val paramChar = text[paramEnd]
                                    if (paramChar != ',' && paramChar != ';') {
                                        // A parameter with no '=' (as in "a; secure") is kept with
                                        // an empty value.
                                        if (paramChar != '=') {
                                            paramEnd++
                                            continue
                                        }
                                        val valueStart = paramEnd + 1
                                        val nextIndex: Int
                                        val paramValue: String
                                        if (text.length == valueStart) {
                                            nextIndex = valueStart
                                            paramValue = ""
                                        } else if (text[valueStart] != '"') {
                                            var end = valueStart
                                            while (end <= text.lastIndex) {
                                                val c = text[end]
                                                if (c == ',' || c == ';') {
                                                    break
                                                }
                                                end++
                                            }
                                            nextIndex = end
                                            paramValue = trimmedSubstring(valueStart, end, text)
                                        } else {
                                            var quotedIndex = paramEnd + 2
                                            val builder = StringBuilder()
                                            var closedAt = -1
                                            var closedValue: String? = null
                                            while (quotedIndex <= text.lastIndex) {
                                                val c = text[quotedIndex]
                                                // A quote closes the value only when it is followed
                                                // by optional spaces and then ';' or the end of the
                                                // text. Any other quote is kept as a character.
                                                if (c == '"') {
                                                    val afterQuote = quotedIndex + 1
                                                    var spaceEnd = afterQuote
                                                    while (spaceEnd < text.length && text[spaceEnd] == ' ') {
                                                        spaceEnd++
                                                    }
                                                    if (spaceEnd == text.length || text[spaceEnd] == ';') {
                                                        closedAt = afterQuote
                                                        closedValue = builder.toString()
                                                        break
                                                    }
                                                }
                                                if (c == '\\' && quotedIndex < text.lastIndex - 2) {
                                                    builder.append(text[quotedIndex + 1])
                                                    quotedIndex += 2
                                                    continue
                                                }
                                                builder.append(c)
                                                quotedIndex++
                                            }
                                            if (closedValue != null) {
                                                nextIndex = closedAt
                                                paramValue = closedValue
                                            } else {
                                                // An unterminated quote keeps its opening quote
                                                nextIndex = quotedIndex
                                                paramValue = "\"" + builder.toString()
                                            }
                                        }
                                        addHeaderParam(params, text, index, paramEnd, paramValue)
                                        index = nextIndex
                                        // Scanning resumes at the delimiter after the value, so
                                        // ',' closes the item and ';' opens another parameter.
                                        continue@scan
                                    }
                                    addHeaderParam(params, text, index, paramEnd, "")
                                    break
                                }
                                // Scanning resumes at the ',' or ';' that ended the parameter, or
                                // at the end of the text.
                                index = paramEnd
                                continue
                            }
                            // Every segment is added, including an empty one between two commas,
                            // which gives an item with an empty value.
                            items.value.add(
                                t3.k_2(
                                    trimmedSubstring(position, valueEnd ?: index, text),
                                    if (params.isInitialized()) params.value else emptyList()
                                )
                            )
                            index++
                        } else {
                            items.value.add(
                                t3.k_2(
                                    trimmedSubstring(position, valueEnd ?: index, text),
                                    if (params.isInitialized()) params.value else emptyList()
                                )
                            )
                        }
                        position = index
                        break
                    }
                }
                if (items.isInitialized()) {
                    result = items.value
                }
            }
            return result
        }

        @JvmStatic
        fun addHeaderParam(params: Lazy<ArrayList<t3.l_2>>, text: String, start: Int, end: Int, value: String) {
            // Parameters whose name trims to empty are dropped.
            val name = trimmedSubstring(start, end, text)
            if (name.isEmpty()) {
                return
            }
            params.value.add(t3.l_2(name, value))
        }

        @JvmStatic
        fun A_2.functionOptionalType(typeTable: L4.h_2): T_2? {
            // o() selects the inline n. Otherwise bit 0x40 selects the table index o, else null.
            return if (o()) n else if ((g and 0x40) == 64) typeTable.a(o) else null
        }

        @JvmStatic
        fun A_2.functionReturnType(typeTable: L4.h_2): T_2 {
            val flags = g
            // Bit 8 selects the inline type k, bit 16 selects the table index l, and neither
            // throws.
            return if ((flags and 8) == 8) {
                k
            } else {
                if ((flags and 0x10) != 16) {
                    throw IllegalStateException("No returnType in ProtoBuf.Function")
                }
                typeTable.a(l)
            }
        }

        @JvmStatic
        fun I_2.propertyReturnType(typeTable: L4.h_2): T_2 {
            val flags = g
            // Same flag layout as for functions: bit 8 gives the inline k, and bit 16 gives the
            // table index l.
            return if ((flags and 8) == 8) {
                k
            } else {
                if ((flags and 0x10) != 16) {
                    throw IllegalStateException("No returnType in ProtoBuf.Property")
                }
                typeTable.a(l)
            }
        }
    }

    abstract fun getLabel(): String
}
