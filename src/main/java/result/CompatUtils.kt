/*
 * Collects static helpers in the companion of an abstract class whose subclasses implement
 * process. The XMLTV path runs through parseXmltvProgrammes, which pulls programme elements from a
 * stream, converts their start and stop attributes with parseXmltvTime (built on parseDigits), and
 * groups EpgEntry values by channel id in document order. Other helpers read a stream into bytes,
 * compare nullable values, format a hex string as a UUID, map a single-bit flag to its bit
 * position, and collect a StateFlow into Compose state only while the lifecycle is at least
 * STARTED. The companion fields are mutable and shared by all callers, and none of these helpers
 * reads them.
 */
package result

import android.content.Context
import android.util.Xml
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import model2.EpgEntry
import org.xmlpull.v1.XmlPullParser.END_DOCUMENT
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG
import org.xmlpull.v1.XmlPullParser.TEXT
import org.xmlpull.v1.XmlPullParserException

abstract class CompatUtils {
    /**
     * Each subclass decides how a named list is transformed; element types are star-projected, so
     * nothing is type-checked here.
     */
    abstract fun process(name: String, items: List<*>): List<*>

    companion object {
        // Both fields are process-wide and settable by anyone; callers that set sharedContext
        // decide how long that Context stays referenced.
        var sharedContext: Context? = null
        var cachedFlag: Boolean? = null

        // Converts an XMLTV timestamp ("yyyyMMddHHmmss" with an optional " +hhmm" offset) to epoch seconds, or -1
        fun parseXmltvTime(timeStr: String?): Long
        {
            // Fewer than 14 characters cannot hold the date and time digits; -1 is the failure
            // value, which parseXmltvProgrammes rejects through its > 0 check.
            if (timeStr == null || timeStr.length < 14) return -1L

            try
            {
                val year = parseDigits(start = 0, end = 4, value = timeStr)
                val month = parseDigits(start = 4, end = 6, value = timeStr)
                val day = parseDigits(start = 6, end = 8, value = timeStr)
                val hour = parseDigits(start = 8, end = 10, value = timeStr)
                val minute = parseDigits(start = 10, end = 12, value = timeStr)
                val second = parseDigits(start = 12, end = 14, value = timeStr)
                var i = 14

                // Skipping spaces lets the offset parse both with and without a separating blank.
                while (i < timeStr.length && timeStr[i] == ' ') i++

                var offsetSec = 0

                // An offset needs a sign and four digits; a shorter or unsigned tail is ignored
                // and the time is read as UTC.
                if (i + 5 <= timeStr.length && (timeStr[i] == '+' || timeStr[i] == '-')) {
                    val sign = if (timeStr[i] == '-') -1 else 1
                    val tzH = parseDigits(i + 1, i + 3, timeStr)
                    val tzM = parseDigits(i + 3, i + 5, timeStr)
                    // The offset is subtracted below because local time minus offset gives UTC:
                    // "19700102000000 +0100" yields 86400 - 3600 = 82800.
                    offsetSec = sign * (tzH * 3600 + tzM * 60)
                }

                // Days since 1970-01-01 from the civil date, with years starting in March
                val y = if (month <= 2) year - 1 else year
                // Negative years are floored rather than truncated, so yoe stays within 0..399.
                val era = (if (y >= 0) y else y - 399) / 400
                val yoe = y - era * 400
                // Months count from March, so a leap day falls at the end of the year: March 1
                // gives (0 + 2) / 5 + 0 = 0, and January 1 gives (153 * 10 + 2) / 5 = 306.
                val doy = (153 * (if (month > 2) month - 3 else month + 9) + 2) / 5 + day - 1
                val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
                // Tracing 19700101: y = 1969, era = 4, yoe = 369, doy = 306, doe = 135080, so days
                // = 584388 + 135080 - 719468 = 0.
                val days = era * 146097L + doe - 719468L
                return days * 86400L + hour * 3600L + minute * 60L + second - offsetSec

            }
            catch (ex: Exception)
            {
                // Any exception, such as the NumberFormatException from parseDigits, becomes -1.
                return -1L
            }
        }

        fun parseDigits(start: Int, end: Int, value: String): Int
        {
            var result = 0

            for (i in start until end)
            {
                val char = value[i]

                // Accumulation runs only when no exception is thrown, so "0930" gives 930 and
                // "09a0" throws at the third character.
                if (char > '9' || char < '0') throw NumberFormatException("non-digit"); result = result * 10 + (char - '0')
            }

            return result
        }

        @Throws(IOException::class, XmlPullParserException::class)
        fun parseXmltvProgrammes(input: BufferedInputStream, channelIds: LinkedHashSet<String>?): LinkedHashMap<String, MutableList<EpgEntry>>
        {
            val programmesById = LinkedHashMap<String, MutableList<EpgEntry>>()
            val parser = Xml.newPullParser()

            // With namespaces off, parser.name returns the raw tag text, so the comparisons below
            // match unprefixed names.
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
            parser.setInput(input, "UTF-8")

            var eventType = parser.eventType
            var currentChannelId: String? = null
            var currentStart: String? = null
            var currentStop: String? = null
            var inTitleTag = false
            var titleCaptured = false

            while (eventType != END_DOCUMENT) {
                when (eventType)
                {
                    START_TAG ->
                    {
                        when (parser.name ?: "") {
                            "programme" -> {
                                currentChannelId = parser.getAttributeValue(null, "channel")

                                // A null filter keeps every channel; a filtered-out programme
                                // nulls currentChannelId, which blocks title capture until the
                                // next programme starts.
                                if (channelIds == null || (currentChannelId != null && channelIds.contains(currentChannelId))) {
                                    currentStart = parser.getAttributeValue(null, "start")
                                    currentStop = parser.getAttributeValue(null, "stop")
                                } else {
                                    currentChannelId = null
                                }

                                inTitleTag = false
                                titleCaptured = false
                            }

                            "title" -> inTitleTag = currentChannelId != null && !titleCaptured
                        }
                    }

                    // Only the first title text of a programme is recorded
                    TEXT ->
                        if (inTitleTag && currentChannelId != null && !titleCaptured) {
                            val currentTitle = parser.text?.trim() ?: ""
                            val startTime = parseXmltvTime(timeStr = currentStart)
                            val stopTime = parseXmltvTime(timeStr = currentStop)

                            // Failed times come back as -1, so the check drops them; it also drops
                            // an instant of exactly 0.
                            if (!currentTitle.isBlank() && startTime > 0 && stopTime > 0) {
                                // The LinkedHashMap keeps channels in first-seen order, and each
                                // list keeps programmes in document order.
                                programmesById.getOrPut(currentChannelId) { mutableListOf() }.add(EpgEntry(currentChannelId, currentTitle, startTime, stopTime))
                            }

                            // The flag is set even when the title was blank or the times failed,
                            // so a later title in the same programme is not tried.
                            titleCaptured = true
                        }

                    END_TAG ->
                    {
                        when (parser.name ?: "") {

                            "title" -> inTitleTag = false

                            "programme" ->
                            {
                                // Clearing the state keeps text between programmes from being
                                // attributed to the last one.
                                currentChannelId = null
                                currentStart = null
                                currentStop = null
                                inTitleTag = false
                                titleCaptured = false
                            }
                        }
                    }
                }

                // Malformed XML surfaces here as XmlPullParserException and ends the whole parse
                // without partial results.
                eventType = parser.next()
            }

            return programmesById
        }

        @Throws(IOException::class)
        fun readAllBytes(input: InputStream): ByteArray {
            // use closes only the output stream; the input stays open for the caller to close.
            ByteArrayOutputStream().use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input.read(buffer, 0, 1024)
                    if (read == -1) {
                        return output.toByteArray()
                    }
                    output.write(buffer, 0, read)
                }
            }
        }

        // Two nulls match through ===; otherwise equals is called only on a non-null a.
        fun objectsEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

        // Reads the hex string as little-endian and big-endian groups and formats them as a UUID
        fun toUuidString(xuid: String): String? = try {
            // For an even-length xuid, the "10" prefix keeps leading zero digits and makes
            // toByteArray start with a 0x10 byte, which get() discards; 16 more bytes are read, so
            // shorter input ends in BufferUnderflowException and null.
            val buffer = ByteBuffer.wrap(BigInteger("10$xuid", 16).toByteArray())
            buffer.get()
            val group1 = buffer.order(ByteOrder.LITTLE_ENDIAN).int
            val group2 = buffer.short
            val group3 = buffer.short
            // The last eight bytes are read big-endian, so this order switch must come before
            // group4.
            val group4 = buffer.order(ByteOrder.BIG_ENDIAN).short
            val group5_1 = buffer.short
            val group5_2 = buffer.int
            String.format("%08x-%04x-%04x-%04x-%04x%08x", group1, group2, group3, group4, group5_1, group5_2)

        } catch (e: NumberFormatException) {
            null
        } catch (e: BufferUnderflowException) {
            null
        }


        fun bitFlagToIndex(type: Int): Int {
            // Only the exact powers 1 through 256 map to 0 through 8; a combined value such as 3
            // throws.
            return when (type) {
                (1 shl 0) -> 0
                (1 shl 1) -> 1

                (1 shl 2) -> 2
                (1 shl 3) -> 3
                (1 shl 4) -> 4
                (1 shl 5) -> 5
                (1 shl 6) -> 6
                (1 shl 7) -> 7
                (1 shl 8) -> 8

                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        @Composable
        fun <T> collectAsStateWithLifecycle(flow: StateFlow<T>): State<T> {
            val lifecycleOwner = LocalLifecycleOwner.current
            val minActiveState = Lifecycle.State.STARTED
            val context: CoroutineContext = EmptyCoroutineContext

            val flowValue = flow.value
            val lifecycle: Lifecycle = lifecycleOwner.lifecycle

            // produceState starts from the flow's current value and restarts its producer when the
            // flow, lifecycle, state or context key changes.
            return produceState(flowValue, flow, lifecycle, minActiveState, context) {
                // Collection is cancelled when the lifecycle drops below STARTED and started again
                // when it returns, so no updates are collected while stopped.
                lifecycle.repeatOnLifecycle(minActiveState) {
                    withContext(context) {
                        flow.collect { this@produceState.value = it }
                    }
                }
            }
        }
        

    }
}
