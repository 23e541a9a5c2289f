package result

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.util.Xml
import android.view.inputmethod.EditorInfo
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import builtins.BuiltInChecks
import builtins.BuiltInsExtensions
import builtins.BuiltInsFragment
import builtins.BuiltInsVersion
import builtins.PackageProto
import builtins.VersionReader
import checks.DescriptorCheck
import client.ApiClient
import client.ApiClientImpl
import client.AuthPlugin
import common.LicenseTopBar
import compat.EditorInfoApi30
import core.ResultFailure
import declarations.ValueParameterDecl
import descriptors.CallableDecl
import descriptors.ClassCategory
import descriptors.ClassDecl
import descriptors.FunctionDecl
import descriptors.ModuleDecl
import dialogs.LicenseActivationDialog
import emoji.FontEmojiConfig
import emoji.FontMetadataLoader
import emoji.SignatureHelperApi28
import enums.EntriesList
import epg.ProgrammeEntry
import errors.FormatError
import errors.UninitializedError
import fonts.FontProviderQuery
import futures.CompletionHandle
import futures.Resolver
import futures.SafeResult
import futures.SettableResult
import http.HeaderParser
import http.MimeType
import http.SharedClient
import io.sentry.Hint
import io.sentry.android.core.T_2
import io.sentry.hints.d_2
import io.sentry.hints.j
import iteration.BuilderIterator
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import jvm.InternalNames
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import launch.LaunchResolver
import layout.Spacing
import layout.SpacingBuilder
import license.LicenseSettingsContent
import mapping.ClassMapping
import names.QualifiedName
import org.xmlpull.v1.XmlPullParser.END_DOCUMENT
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG
import org.xmlpull.v1.XmlPullParser.TEXT
import org.xmlpull.v1.XmlPullParserException
import proto.CodedReader
import proto.ExtensionRegistry
import proto.ProtocolError
import resolve.DescriptorHelpers
import resolve.DescriptorKinds
import scopes.StaticClassScope
import storage.StorageProvider
import support.Checks
import support.Helpers
import types.TypeModel
import typemapping.TypeMappingConfig
import viewmodel.LicenseViewModel

/**
 * Subclasses map a list under a name to a new list; the companion holds shared helpers that use no
 * instance state.
 */
abstract class CompatUtils {
    abstract fun process(name: String, items: List<*>): List<*>

    companion object {
        var sharedContext: Context? = null
        var cachedFlag: Boolean? = null
        var sharedClient: SharedClient? = null

        // Only a ResultFailure is treated as failure; any other value, including null, passes
        // through silently.
        fun throwIfFailure(result: Any?) { if (result is ResultFailure) throw result.exception }

        fun createFailure(exception: Throwable): ResultFailure = ResultFailure(exception)

        // The coroutine is created but not started, and the iterator is both the scope the block
        // yields into and its completion, so no part of block runs until the iterator resumes
        // nextStep.
        fun <T> buildIterator(block: suspend kotlin.sequences.SequenceScope<T>.() -> Unit): BuilderIterator<T> {
            val iterator = BuilderIterator<T>()
            iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
            return iterator
        }

        fun <T> startInScope(context: CoroutineContext, block: suspend CoroutineScope.() -> T): SafeResult {
            val start = CoroutineStart.DEFAULT
            return buildRequest(LaunchResolver(context, start, block))
        }

        // The handle and the future are linked to each other before attach runs, so the resolver
        // can complete the future from inside attach.
        fun buildRequest(resolver: Resolver): SafeResult {
            val completer = CompletionHandle()
            completer.cancellationFloor = SettableResult()
            val future = SafeResult(completer)
            completer.future = future
            // The tag defaults to the resolver's class and is replaced only by a non-null value
            // returned from attach.
            completer.tag = resolver.javaClass

            try {
                val tag = resolver.attach(completer)
                if (tag != null) {
                    completer.tag = tag
                }
            }
            catch (ex: Exception)
            {
                // A throwing attach fails the returned future with that exception instead of
                // propagating it to the caller.
                future.delegate.setException(ex)
            }
            return future
        }

        fun copyValueParameters(newValueParameterTypes: List<TypeModel>, oldValueParameters: List<ValueParameterDecl>, newOwner: CallableDecl): List<ValueParameterDecl> {
            newValueParameterTypes.size
            oldValueParameters.size

            // Parameters are paired by position, and zip stops at the shorter list.
            return newValueParameterTypes.zip(oldValueParameters).map { (type, oldParameter) ->

                val varargElementType = if (oldParameter.varargElementType != null) DescriptorHelpers.moduleOf(newOwner).builtIns().arrayElementType(type) else null

                ValueParameterDecl(
                    newOwner,
                    null,
                    oldParameter.index,
                    oldParameter.annotations,
                    oldParameter.name,
                    type,
                    oldParameter.declaresDefaultValue(),
                    oldParameter.isCrossinline,
                    oldParameter.isNoinline,
                    varargElementType,
                    oldParameter.source()
                )
            }
        }

        fun setInitialSurroundingText(editorInfo: EditorInfo, sourceText: CharSequence) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                EditorInfoApi30.setInitialSurroundingText(editorInfo, sourceText)
            } else if (sdkInt >= 30) {
                EditorInfoApi30.setInitialSurroundingText(editorInfo, sourceText)
            } else {
                // The selection may be reversed, with start after end, so it is normalised into
                // start <= end before the bounds check.
                val selStart = editorInfo.initialSelStart
                val selEnd = editorInfo.initialSelEnd
                val start = if (selStart > selEnd) selEnd else selStart
                val end = if (selStart <= selEnd) selEnd else selStart
                val length = sourceText.length
                // A selection outside the text clears the surrounding text rather than exposing
                // part of it.
                if (start < 0 || end > length) {
                    setSurroundingText(editorInfo, null, 0, 0)
                    return
                }
                // Keeps the class and variation bits of inputType and drops the flag bits, so
                // flags do not affect the password comparison.
                val variation = editorInfo.inputType and 0xfff
                // Password inputs never expose their text
                if (variation == 129 || variation == 225 || variation == 18) {
                    setSurroundingText(editorInfo, null, 0, 0)
                } else if (length <= 2048) {
                    setSurroundingText(editorInfo, sourceText, start, end)
                } else {
                    // Trim the text to 2048 chars around the selection, keeping the selection when it is short
                    val selectionLength = end - start
                    // A selection longer than 1024 chars is dropped from the trimmed text, and the
                    // selection then collapses to a cursor at beforeCount.
                    val keptSelection = if (selectionLength > 1024) 0 else selectionLength
                    val textAfterLength = sourceText.length - end
                    val budget = 2048 - keptSelection
                    // Text before the selection gets up to 80% of the budget and text after gets
                    // the rest. For length 5000 with selection 3000..3010, the budget is 2038,
                    // 1630 chars come before and 408 after, and 1630 + 10 + 408 = 2048.
                    var afterCount = min(textAfterLength, budget - min(start, (budget * 0.8).toInt()))
                    var beforeCount = min(start, budget - afterCount)
                    var beforeStart = start - beforeCount
                    // If the cut lands inside a surrogate pair, the orphaned half at either edge
                    // is dropped so the text never starts with a low surrogate or ends with a high
                    // one.
                    if (Character.isLowSurrogate(sourceText[beforeStart])) {
                        beforeStart++
                        beforeCount--
                    }
                    if (Character.isHighSurrogate(sourceText[end + afterCount - 1])) {
                        afterCount--
                    }
                    val newSelectionEnd = beforeCount + keptSelection
                    val totalLength = newSelectionEnd + afterCount
                    // When the selection was dropped, the text before it and the text after it are
                    // joined directly.
                    val trimmed = if (keptSelection != selectionLength) {
                        TextUtils.concat(
                            sourceText.subSequence(beforeStart, beforeStart + beforeCount),
                            sourceText.subSequence(end, afterCount + end)
                        )
                    } else {
                        sourceText.subSequence(beforeStart, totalLength + beforeStart)
                    }
                    setSurroundingText(editorInfo, trimmed, beforeCount, newSelectionEnd)
                }
            }
        }

        fun setSurroundingText(editorInfo: EditorInfo, surroundingText: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            // The text is copied into a SpannableStringBuilder, so later edits to sourceText do
            // not change what the extras hold.
            val text = if (surroundingText != null) SpannableStringBuilder(surroundingText) else null
            // These keys are the ones EditorInfoCompat reads, so readers using androidx find the
            // values.
            editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", text)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        // Converts an XMLTV timestamp ("yyyyMMddHHmmss" with an optional " +hhmm" offset) to epoch seconds, or -1
        fun parseXmltvTime(timeStr: String?): Long
        {
            // Null input, input shorter than the 14 date digits, any non-digit and any index error
            // all return -1.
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

                // Spaces before the offset are optional, so "yyyyMMddHHmmss+hhmm" is accepted as
                // well.
                while (i < timeStr.length && timeStr[i] == ' ') i++

                var offsetSec = 0

                // An offset needs a sign plus four digits, and without one the time is read as
                // UTC.
                if (i + 5 <= timeStr.length && (timeStr[i] == '+' || timeStr[i] == '-')) {
                    val sign = if (timeStr[i] == '-') -1 else 1
                    val tzH = parseDigits(i + 1, i + 3, timeStr)
                    val tzM = parseDigits(i + 3, i + 5, timeStr)
                    // The offset is subtracted below because local time equals UTC plus the
                    // offset. "+0130" gives 5400, so 5400 s are taken off, and "-0500" adds 18000
                    // s.
                    offsetSec = sign * (tzH * 3600 + tzM * 60)
                }

                // Days since 1970-01-01 from the civil date, with years starting in March
                val y = if (month <= 2) year - 1 else year
                // Floor division for negative years, so each 400-year era of 146097 days is
                // counted correctly.
                val era = (if (y >= 0) y else y - 399) / 400
                val yoe = y - era * 400
                // The month index runs 0 for March up to 11 for February, and (153*m+2)/5 gives
                // the days before month m in that year.
                val doy = (153 * (if (month > 2) month - 3 else month + 9) + 2) / 5 + day - 1
                val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
                val days = era * 146097L + doe - 719468L
                return days * 86400L + hour * 3600L + minute * 60L + second - offsetSec

            }
            catch (ex: Exception)
            {
                return -1L
            }
        }

        fun setZeroSpacing(builder: SpacingBuilder) { builder.setStart(Spacing.ZERO) }
        fun setZeroPadding(builder: SpacingBuilder) { builder.setEnd(Spacing.ZERO) }

        fun getValueIfAllowed(check: DescriptorCheck, function: FunctionDecl): String?
        {
            return if (check.check(function)) null else check.description()
        }

        // Only ASCII digits are allowed, with no sign, so "0930" gives 930 and "+1" throws
        // NumberFormatException.
        fun parseDigits(start: Int, end: Int, value: String): Int
        {
            var result = 0

            for (i in start until end)
            {
                val char = value[i]

                if (char > '9' || char < '0') throw NumberFormatException("non-digit"); result = result * 10 + (char - '0')
            }

            return result
        }

        @Throws(IOException::class, XmlPullParserException::class)
        fun parseXmltvProgrammes(input: BufferedInputStream, channelIds: LinkedHashSet<String>?): LinkedHashMap<String, MutableList<ProgrammeEntry>>
        {
            val programmesById = LinkedHashMap<String, MutableList<ProgrammeEntry>>()
            val parser = Xml.newPullParser()

            // With namespace processing off, prefixed names are not split, so tags match by their
            // literal names "programme" and "title".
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

                                // A null channelIds keeps every channel. A filtered-out programme
                                // clears currentChannelId, so its title and text are ignored.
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

                            // Entries with a blank title are dropped, and so are times that failed
                            // to parse (-1) or fall at or before the epoch.
                            if (!currentTitle.isBlank() && startTime > 0 && stopTime > 0) {
                                // Channels keep the order in which they were first seen, and
                                // programmes keep file order within each channel.
                                programmesById.getOrPut(currentChannelId) { mutableListOf() }.add(ProgrammeEntry(currentChannelId, currentTitle, startTime, stopTime))
                            }

                            // The flag is set even when the entry was dropped, so a later title in
                            // the same programme is not used in its place.
                            titleCaptured = true
                        }

                    END_TAG ->
                    {
                        when (parser.name ?: "") {

                            "title" -> inTitleTag = false

                            "programme" ->
                            {
                                // State is cleared at the end of every programme, so attributes
                                // never leak into the next one.
                                currentChannelId = null
                                currentStart = null
                                currentStop = null
                                inTitleTag = false
                                titleCaptured = false
                            }
                        }
                    }
                }

                eventType = parser.next()
            }

            return programmesById
        }

        @Throws(IOException::class)
        fun readAllBytes(input: InputStream): ByteArray {
            // Reads until end of stream. Only the output buffer is closed, and input is left open
            // for the caller.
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

        fun createTypeCheckHint(type: Any?): Hint
        {
            return Hint().apply { set("sentry:typeCheckHint", type) }
        }
        
        fun createEmojiConfig(context: Context): FontEmojiConfig? {
            val fontRequest: FontProviderQuery?
            
            val emojiCompatInstaller: j = if (Build.VERSION.SDK_INT >= 28) {
                SignatureHelperApi28()
            } else {
                j()
            }
            
            val packageManager = context.packageManager
            Checks.checkNotNull(packageManager, "Package manager required to locate emoji font provider")

            // First system provider that can serve the emoji font
            var query: ProviderInfo? = null
            // Only providers from apps with the system flag are accepted, and the first such
            // provider wins.
            for (resolveInfo in packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val app = info.applicationInfo
                if (app != null && (app.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    query = info
                    break
                }
            }
            
            fontRequest = query?.let { info ->
                try {
                    val authority = info.authority
                    val packageName = info.packageName
                    emojiCompatInstaller.b(packageManager, packageName).let { signature ->
                        val signatures = signature.map { it.toByteArray() }
                        FontProviderQuery(authority, packageName, "emojicompat-emoji-font", listOf(signatures))
                    }
                } catch (ex: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", ex)
                    null
                }
            }

            // Returns null when no system provider exists or its package could not be resolved.
            return if (fontRequest != null) FontEmojiConfig(FontMetadataLoader(context, fontRequest)) else null
        }

        // isInstance is false for null, so an event without this hint never matches.
        fun hasHintOfType(event: Hint, type: Class<*>): Boolean = type.isInstance(event.get("sentry:typeCheckHint"))

        suspend fun resolveToken(config: ApiClient, anonKeyOverride: String?, enabled: Boolean): String? {
            val fallbackKey = if (enabled) {
                config as ApiClientImpl
                "YOUR_PUBLISHABLE_KEY"
            } else {
                null
            }
            // A non-null override is returned before any token provider is invoked.
            if (anonKeyOverride != null) return anonKeyOverride

            var token = (config as ApiClientImpl).accessTokenProvider?.invoke()
            if (token == null) {
                val authPlugin = config.pluginManager.installedPlugins["auth"] as? AuthPlugin
                if (authPlugin != null) throw NullPointerException()
                token = fallbackKey
            }
            return token
        }

        // Comparing with true makes a missing or null value count as false.
        fun isFromHybridSdk(event: Hint): Boolean = true == event.c(Boolean::class.javaObjectType, "sentry:isFromHybridSdk")
        
        // Events carrying a d_2 or b_2 hint are skipped unless they also carry a T_2 hint.
        fun shouldReportEvent(event: Hint): Boolean = (!hasHintOfType(event, d_2::class.java) && !hasHintOfType(event, io.sentry.hints.b_2::class.java)) || hasHintOfType(event, T_2::class.java)

        // null equals only null, and the identity check skips equals for the same instance.
        fun objectsEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

        // Reads the hex string as little-endian and big-endian groups and formats them as a UUID
        fun toUuidString(xuid: String): String? = try {
            // The "10" prefix gives a non-zero leading byte, so leading zero digits of xuid
            // survive toByteArray and no sign byte is added; get() then discards it.
            // "00112233445566778899aabbccddeeff" gives "33221100-5544-7766-8899-aabbccddeeff".
            val buffer = ByteBuffer.wrap(BigInteger("10$xuid", 16).toByteArray())
            buffer.get()
            val group1 = buffer.order(ByteOrder.LITTLE_ENDIAN).int
            val group2 = buffer.short
            val group3 = buffer.short
            val group4 = buffer.order(ByteOrder.BIG_ENDIAN).short
            val group5_1 = buffer.short
            val group5_2 = buffer.int
            String.format("%08x-%04x-%04x-%04x-%04x%08x", group1, group2, group3, group4, group5_1, group5_2)

        } catch (e: NumberFormatException) {
            null
        } catch (e: BufferUnderflowException) {
            null
        }

        fun toJvmMemberName(classDescriptor: ClassDecl, jvmDescriptor: String): String {
            // Kotlin classes that have a Java counterpart use the Java class name, and all others
            // use a computed internal name.
            val internalName = ClassMapping.mapKotlinToJava(DescriptorHelpers.fqNameOf(classDescriptor).value)
            val className: String = if (internalName != null) {
                InternalNames.fromClassId(internalName)
            } else {
                Helpers.computeInternalName(classDescriptor, TypeMappingConfig.DEFAULT)
            }
            return "$className.$jvmDescriptor"
        }

        // Walks up through class or enum-class supertypes, skipping Any and interfaces, until one
        // has a StaticClassScope. Returns null when the chain runs out.
        fun findEnclosingPackageFragment(descriptor: ClassDecl): StaticClassScope? {
            var superclass: ClassDecl? = null
            for (supertype in descriptor.defaultType().constructor().supertypes()) {
                if (BuiltInChecks.isAnyType(supertype)) continue
                val classifier = supertype.constructor().declarationDescriptor()
                if (DescriptorKinds.isKind(classifier, ClassCategory.CLASS) || DescriptorKinds.isKind(classifier, ClassCategory.ENUM_CLASS)) {
                    superclass = classifier as ClassDecl
                    break
                }
            }
            if (superclass == null) return null

            val staticScope = superclass.staticScope()
            return (staticScope as? StaticClassScope) ?: findEnclosingPackageFragment(superclass)
        }

        fun enumEntries(entries: Array<Enum<*>>) = EntriesList(entries)

        // Maps a single-bit value 1 shl n to n for n from 0 to 8, so 32 gives 5. Zero and combined
        // flags throw.
        fun bitFlagToIndex(type: Int): Int {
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

        fun parseContentType(value: String): MimeType {
            if (value.isBlank()) return MimeType.ANY

            // Only the last header element is used.
            val headerValue = HeaderParser.parse(value).last()
            val content = headerValue.value
            var slashIndex = content.indexOf('/')
            if (slashIndex == -1) {
                // A bare "*" means any type, and any other value without a slash is rejected.
                if (content.trim() != "*") throw FormatError(value, 6)
                return MimeType.ANY
            }

            val type = content.substring(0, slashIndex).trim()
            if (type.isEmpty()) throw FormatError(value, 6)
            slashIndex++
            val subtype = content.substring(slashIndex).trim()
            // Rejects "text/", "a b/c" and "text/html/x". Parameters of the element are kept.
            if (type.contains(' ') || subtype.contains(' ')) throw FormatError(value, 6)
            if (subtype.isEmpty() || subtype.contains('/')) throw FormatError(value, 6)

            return MimeType(type, subtype, headerValue.parameters)
        }

        @Composable
        fun <T> collectAsStateWithLifecycle(flow: StateFlow<T>): State<T> {
            val lifecycleOwner = LocalLifecycleOwner.current
            val minActiveState = Lifecycle.State.STARTED
            val context: CoroutineContext = EmptyCoroutineContext

            // The current value seeds the state, so the first composition does not wait for
            // collection.
            val flowValue = flow.value
            val lifecycle: Lifecycle = lifecycleOwner.lifecycle

            // Collection runs only while the lifecycle is at least STARTED and restarts on each
            // return. Changing flow or lifecycle restarts the producer.
            return produceState(flowValue, flow, lifecycle, minActiveState, context) {
                lifecycle.repeatOnLifecycle(minActiveState) {
                    withContext(context) {
                        flow.collect { this@produceState.value = it }
                    }
                }
            }
        }
        
        fun loadBuiltInsFragment(fqName: QualifiedName, storageManager: StorageProvider, module: ModuleDecl, stream: InputStream): BuiltInsFragment {
            val version: BuiltInsVersion
            val ourVersion: BuiltInsVersion
            val proto: PackageProto?
            stream.use {
                // The version header is read first, and the proto follows it in the same stream.
                version = VersionReader.readFrom(stream)
                ourVersion = BuiltInsVersion.INSTANCE
                // Major versions must match; with major 0 the minor versions must match exactly
                val compatible = if (version.major == 0) {
                    ourVersion.major == 0 && version.minor == ourVersion.minor
                } else {
                    version.major == ourVersion.major && version.minor <= ourVersion.minor
                }
                proto = if (compatible) {
                    val registry = ExtensionRegistry()
                    BuiltInsExtensions.registerAll(registry)
                    val input = CodedReader(stream)
                    val message = PackageProto.parser.parsePartial(input, registry)
                    try {
                        // The last tag must be 0, meaning the stream ended at a message boundary.
                        // Otherwise the partial message is attached to the error.
                        input.checkLastTag(0)
                    } catch (e: ProtocolError) {
                        e.unfinishedMessage = message
                        throw e
                    }
                    // A message that is missing required fields is rejected with the partial
                    // message attached.
                    if (!message.isInitialized()) {
                        val cause: Throwable = UninitializedError(6)
                        val error = ProtocolError(cause.message)
                        error.unfinishedMessage = message
                        throw error
                    }
                    message
                } else {
                    null
                }
            }
            // Thrown after the stream is closed, reporting both versions.
            if (proto == null) {
                throw UnsupportedOperationException("Kotlin built-in definition format version is not supported: " +
                    "expected " + ourVersion + ", actual " + version + ". " +
                    "Please update Kotlin")
            }
            return BuiltInsFragment(fqName, storageManager, module, proto, version)
        }

        @Composable
        fun LicenseSettingsScreen(viewModel: LicenseViewModel, onBack: () -> Unit) {
            val licenseState by viewModel.licenseState.collectAsState()
            val deviceState by viewModel.deviceState.collectAsState()
            val purchaseState by viewModel.purchaseState.collectAsState()
            val messageState by viewModel.messageState.collectAsState()
            val busyState by viewModel.busyState.collectAsState()
            var showDialog by remember { mutableStateOf(false) }

            // The Unit key refreshes once when the screen enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.refresh()
            }

            Scaffold(
                topBar = { LicenseTopBar(onBack) },
                containerColor = MaterialTheme.colorScheme.background,
            ) { padding ->
                LicenseSettingsContent(
                    padding = padding,
                    viewModel = viewModel,
                    licenseState = licenseState,
                    onShowDialog = { showDialog = true },
                    messageState = messageState,
                    busyState = busyState,
                    deviceState = deviceState,
                    purchaseState = purchaseState,
                )
            }

            // The dialog is composed after the Scaffold so it draws above it.
            if (showDialog) {
                LicenseActivationDialog(viewModel, onDismiss = { showDialog = false })
            }
        }
    }
}
