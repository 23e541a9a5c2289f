/*
 * Collects stand-alone helpers for Kotlin name and type rendering, property reflection, Json
 * format checks, work cancellation, font metadata parsing, slug building and Compose state, plus a
 * client factory hook. The reflection path starts at resolveAccessor, which picks a getter or
 * setter Caller from the property's signature kind and falls back to createFieldAccessor; both use
 * getBoundReceiver and isNotNullable. The companion declares no fields, so no helper keeps state
 * between calls. The instance part casts the listeners in createClient and forwards them to
 * createClientImpl, which a subclass must override because the default throws.
 */
package app.support

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import api.ClientImpl
import api.ConnectionCallbacks
import api.ConnectionFailedListener
import callbacks.ClientCallbacks
import callers.BoundFieldGetter
import callers.BoundFieldSetter
import callers.BoundInstanceCaller
import callers.BoundJvmStaticCaller
import callers.BoundJvmStaticFieldGetter
import callers.BoundJvmStaticFieldSetter
import callers.BoundStaticCaller
import callers.BoundUnboxCaller
import callers.Caller
import callers.FieldCaller
import callers.FieldGetter
import callers.FieldSetter
import callers.MethodCaller
import callers.UnboxCaller
import callers.UnsupportedCaller
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.s_2
import com.google.common.util.concurrent.t_2
import com.google.common.util.concurrent.v_2
import core.PropertySignature
import descriptors.DeclarationKind
import descriptors.VisibilityKinds
import deserialized.DeserializedProperty
import data.remote.dto.XtreamAuthDto
import emoji.FlatTable
import errors.ReflectionError
import flags.ProtoFlags
import app.frames.FrameMetricsTracker
import holders.ValueHolder
import http.HeadersHolder
import http.MediaType
import io.sentry.ILogger
import io.sentry.SentryLevel
import items.CompositeItem
import items.ContentGroup
import items.GroupItem
import items.ItemNode
import items.LeafItem
import items.OptionItem
import items.WrapperItem
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.reflect.KClass
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import layout.Bounds
import layout.BoundsHolder
import lists.ItemList
import mapping.ClassMapping
import metadata.RequirementSet
import model2.ProviderConfig
import model2.SourceType
import names.NameSet
import names.QualifiedName
import names.UnsafeQualifiedName
import proto.RequirementTable
import reflection.AnnotationNames
import reflection.ButtonStrings
import reflection.DeclarationContainer
import reflection.JavaFieldSignature
import reflection.JavaMethodSignature
import reflection.KotlinPropertySignature
import reflection.MappedPropertySignature
import reflection.SignatureMapper
import render.Keywords
import requests.RequestBuilder
import resolve.DescriptorChecks
import resolve.InlineClassChecks
import slots.DialogContentSlot
import typeinfo.ResolvedType
import types.TypeChecks
import app.ui.SwipeDismissState
import util.ReflectionSupport
import util.WorkLogger
import values.FlowValue
import values.NonSerializableValue
import values.SerializableValue
import work.WorkManagerCore
import work.WorkProcessor

/**
 * Abstract DialogContentSlot whose companion holds the shared helpers and whose instance methods
 * form the client factory hook.
 */
abstract class SharedHelpers : DialogContentSlot {
    companion object {
        @JvmStatic
        fun renderPath(names: List<NameSet>): String =
            buildString {
                // The check tests the builder itself, so a dot goes before every name after the
                // first; escapeIdentifier never returns an empty string, so this stays correct.
                // For example, the names a, class and b render as a.`class`.b.
                names.forEach {
                    if (isNotEmpty()) append(".")
                    append(escapeIdentifier(it))
                }
            }

        @JvmStatic
        fun renderFlexiblePrefix(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String,
        ): String? {
            // Both strings must begin with their own prefix, or the pair cannot be folded and null
            // is returned.
            if (!lowerRendered.startsWith(lowerPrefix) || !upperRendered.startsWith(upperPrefix)) return null

            val lowerSuffix = lowerRendered.substring(lowerPrefix.length)
            val upperSuffix = upperRendered.substring(upperPrefix.length)
            // The folded form is the folded prefix followed by the lower bound's remainder. For
            // example, lower "kotlin.collections.MutableList<String>" with prefix
            // "kotlin.collections.Mutable", upper "kotlin.collections.List<String>?" with prefix
            // "kotlin.collections.", and folded prefix "kotlin.collections.(Mutable)" give the
            // remainders "List<String>" and "List<String>?".
            val foldedSuffix = "$foldedPrefix$lowerSuffix"
            return when {
                lowerSuffix == upperSuffix -> foldedSuffix
                // A remainder that differs only by nullability gets a trailing "!". The example
                // above yields "kotlin.collections.(Mutable)List<String>!"; remainders that differ
                // in any other way yield null.
                isNullableVariantOf(lowerSuffix, upperSuffix) -> "$foldedSuffix!"
                else -> null
            }
        }

        /**
         * Accepts three forms. The first is upper with every "?" removed equal to lower, which
         * also matches question marks inside type arguments. The second is lower with a single
         * trailing "?". The third is lower in parentheses followed by "?", as in "(A) -> B"
         * against "((A) -> B)?".
         */
        @JvmStatic
        fun isNullableVariantOf(
            lower: String,
            upper: String,
        ): Boolean =
            lower == upper.replace("?", "") ||
                (upper.endsWith("?") && "$lower?" == upper) ||
                "($lower)?" == upper

        /**
         * Backtick-quotes a name that is a hard keyword, is empty, contains a character other than
         * a letter, digit or underscore, or cannot start a Java identifier. So "class" becomes
         * "`class`" and "2x" becomes "`2x`", while "name_1" stays as it is. isLetterOrDigit also
         * accepts non-ASCII letters.
         */
        @JvmStatic
        fun escapeIdentifier(name: NameSet): String =
            if (name.asString() !in Keywords.HARD && name.asString().all { it.isLetterOrDigit() || it == '_' } && name.asString().isNotEmpty() && Character.isJavaIdentifierStart(name.asString().codePointAt(0))) name.asString() else "`${name.asString()}`"

        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            if (encoder !is JsonEncoder) throw IllegalStateException("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ${encoder::class}")
        }

        @JvmStatic
        fun resolveAccessor(
            accessor: ButtonStrings,
            isGetter: Boolean,
        ): Caller {
            // Names matching the local-property pattern get no real accessor at all.
            if (DeclarationContainer.LOCAL_PROPERTY_PATTERN.matches(accessor.property().signature)) {
                return UnsupportedCaller.INSTANCE
            }
            // Chooses the caller by signature kind. The Kotlin kind needs the recorded accessor
            // method, or an inline-class unbox method, or a backing field. The Java field and Java
            // method kinds map directly. The mapped kind looks its method up by name and
            // descriptor.
            val caller: Caller = when (val signature = SignatureMapper.mapPropertySignature(accessor.property().descriptor())) {
                is KotlinPropertySignature -> {
                    val proto = signature.proto
                    // Flag 4 marks a recorded getter, flag 8 a recorded setter.
                    val accessorProto = if (isGetter) {
                        if ((proto.flags and 4) == 4) proto.getter else null
                    } else if ((proto.flags and 8) == 8) {
                        proto.setter
                    } else {
                        null
                    }
                    val method = if (accessorProto != null) {
                        val nameResolver = signature.nameResolver
                        // The accessor is looked up by the name and descriptor that the
                        // signature's name resolver decodes from the proto indexes.
                        accessor.property().container.findMethodBySignature(
                            nameResolver.getString(accessorProto.name),
                            nameResolver.getString(accessorProto.desc),
                        )
                    } else {
                        null
                    }
                    if (method == null) {
                        // With no accessor method, an internal underlying property of an inline
                        // class is read through that class's unbox method instead of a field.
                        if (InlineClassChecks.isUnderlyingPropertyOfInlineClass(accessor.property().descriptor()) &&
                            accessor.property().descriptor().visibility == VisibilityKinds.INTERNAL
                        ) {
                            val inlineClass = ReflectionSupport.toInlineClass(accessor.property().descriptor().containingDeclaration)
                                ?: throw ReflectionError("Underlying property of inline class ${accessor.property()} should have a field")
                            val unboxMethod = ReflectionSupport.getUnboxMethod(inlineClass, accessor.property().descriptor())
                            if (accessor.isBound()) {
                                BoundUnboxCaller(unboxMethod, getBoundReceiver(accessor))
                            } else {
                                UnboxCaller(unboxMethod, ClassMapping.fromJavaClass(unboxMethod.declaringClass))
                            }
                        } else {
                            // The last resort is the backing Java field; with none, resolution
                            // fails with ReflectionError.
                            val field = accessor.property().lazyJavaField.value
                                ?: throw ReflectionError("No accessors or field is found for property ${accessor.property()}")
                            createFieldAccessor(accessor, isGetter, field)
                        }
                    } else if (!Modifier.isStatic(method.modifiers)) {
                        if (accessor.isBound()) BoundInstanceCaller(method, getBoundReceiver(accessor)) else MethodCaller(0, method)
                    } else if (accessor.property().descriptor().annotations.hasAnnotation(AnnotationNames.JVM_STATIC)) {
                        if (accessor.isBound()) BoundJvmStaticCaller(method) else MethodCaller(1, method)
                    } else {
                        if (accessor.isBound()) BoundStaticCaller(method, false, getBoundReceiver(accessor)) else MethodCaller(2, method)
                    }
                }

                is JavaFieldSignature -> createFieldAccessor(accessor, isGetter, signature.field)

                is JavaMethodSignature -> {
                    val method = if (isGetter) {
                        signature.getterMethod
                    } else {
                        // A Java getter property with no matching setter method cannot be written,
                        // so asking for the setter fails.
                        signature.setterMethod
                            ?: throw ReflectionError("No source found for setter of Java method property: ${signature.getterMethod}")
                    }
                    if (accessor.isBound()) BoundInstanceCaller(method, getBoundReceiver(accessor)) else MethodCaller(0, method)
                }

                is MappedPropertySignature -> {
                    val accessorSignature = if (isGetter) {
                        signature.getterSignature
                    } else {
                        signature.setterSignature
                            ?: throw ReflectionError("No setter found for property ${accessor.property()}")
                    }
                    val container = accessor.property().container
                    val methodSignature = accessorSignature.methodSignature
                    val method = container.findMethodBySignature(methodSignature.name, methodSignature.desc)
                        ?: throw ReflectionError("No accessor found for property ${accessor.property()}")
                    Modifier.isStatic(method.modifiers)
                    // This branch returns its caller directly, so the inline-class wrapping
                    // applied at the end of the method is not added to it.
                    return if (accessor.isBound()) BoundInstanceCaller(method, getBoundReceiver(accessor)) else MethodCaller(0, method)
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // Callers from the other branches are wrapped according to the accessor descriptor, so
            // inline-class values are handled around the raw call.
            return ReflectionSupport.wrapInlineClassAware(caller, accessor.accessorDescriptor(), false)
        }

        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
            // The Json-specific decoder is returned so callers can reach its Json API; any other
            // format fails with IllegalStateException.
            if (decoder !is JsonDecoder) throw IllegalStateException("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${decoder::class}")

            return decoder
        }

        @JvmStatic
        fun addCallbackListener(
            future: ListenableFuture<*>,
            callback: s_2<*>,
            executor: Executor,
        ) {
            // The listener is built from the future, the callback and 0, and the executor chooses
            // the thread that runs it once the future completes.
            future.addListener(t_2(future, callback, 0), executor)
        }

        @JvmStatic
        fun extractKClassType(typeInfo: ResolvedType): ResolvedType {
            // Takes the first type argument of the Kotlin type. A null Kotlin type or a null
            // argument type throws NullPointerException, no arguments throw
            // IndexOutOfBoundsException, and a classifier that is not a KClass fails the cast.
            val argumentType = typeInfo.kotlinType!!.arguments[0].type!!
            return ResolvedType(argumentType.classifier as KClass<*>, argumentType)
        }

        @JvmStatic
        fun toAndroidRect(rect: androidx.compose.ui.geometry.Rect): Rect =
            Rect(floor(rect.left).toInt(), floor(rect.top).toInt(), ceil(rect.right).toInt(), ceil(rect.bottom).toInt())

        @JvmStatic
        fun toTopLevelClassId(
            shortName: NameSet,
        ): QualifiedName {
            // The id is placed directly under the root package, using the short name both as its
            // full path and as its last segment.
            val unsafeName = UnsafeQualifiedName(shortName.asString(), QualifiedName.ROOT.unsafe, shortName)
            return QualifiedName(unsafeName)
        }

        @JvmStatic
        fun getAccessibilityVisibility(view: View): Int =
            if (view.alpha != 0f || view.visibility != View.VISIBLE) when (view.visibility) {
                View.VISIBLE -> 2
                View.INVISIBLE -> 4
                View.GONE -> 3
                else -> throw IllegalArgumentException("Unknown visibility ${view.visibility}")
            } else 4

        @JvmStatic
        fun createHolder(value: Any?): ValueHolder =
            ValueHolder().also { it.value = value }

        @JvmStatic
        fun collectLeafItems(
            items: ItemList,
            node: ItemNode,
        ) {
            // Walks the tree depth first and appends leaf values in visiting order. A ContentGroup
            // contributes nothing, a composite's first child comes before its rest, and any node
            // type not listed adds nothing.
            when (node) {
                is LeafItem -> items.add(node.value)

                is GroupItem -> node.children.forEach { collectLeafItems(items, it) }

                is ContentGroup -> Unit

                is WrapperItem -> collectLeafItems(items, node.inner)

                is CompositeItem -> {
                    collectLeafItems(items, node.first)
                    node.rest.forEach { collectLeafItems(items, it) }
                }

                is OptionItem -> collectLeafItems(items, node.inner)
            }
        }

        @JvmStatic
        fun buildSlug(
            cleanedName: String,
            year: String,
        ): String {
            // Lowercases first so accented capitals are folded too, maps the listed accented
            // vowels and ñ to plain letters, drops everything else outside a-z and 0-9, and keeps
            // at most 80 characters. Other accented letters, such as ç, are dropped rather than
            // mapped.
            val base = cleanedName
                .lowercase()
                .replace(Regex("[áàäâ]"), "a")
                .replace(Regex("[éèëê]"), "e")
                .replace(Regex("[íìïî]"), "i")
                .replace(Regex("[óòöô]"), "o")
                .replace(Regex("[úùüû]"), "u")
                .replace(Regex("[ñ]"), "n")
                .replace(Regex("[^a-z0-9]"), "")
                .take(80)
            // Only the first four characters of the year are used, and a blank year becomes 0000.
            // For example, "Amélie Noël!" with "2001-05-03" gives "amelienoel_2001".
            return "${base}_${year.take(4).ifBlank { "0000" }}"
        }

        @JvmStatic
        fun cancelWorkRecursively(
            workManagerImpl: WorkManagerCore,
            workId: String,
        ) {
            val workDatabase = workManagerImpl.workDatabase
            val workSpecDao = workDatabase.workSpecDao()
            val dependencyDao = workDatabase.dependencyDao()

            // Acts as a stack: ids are taken from the end, so dependents are walked depth first.
            // An id reachable along two paths is visited again.
            val pending = arrayListOf(workId)
            while (pending.isNotEmpty()) {
                val currentId = pending.removeLast()
                val state = workSpecDao.getState(currentId)

                // Finished work (state 2, succeeded, or 3, failed) is left unchanged, but its
                // dependents are still pushed and visited.
                if (state != 2 && state != 3) {
                    val database = workSpecDao.database
                    // The status update runs in its own transaction; the shared prepared statement
                    // is bound to the current id and always handed back in the outer finally.
                    database.assertNotSuspendingTransaction()
                    val statementHolder = workSpecDao.setCancelledStatement
                    val statement = statementHolder.acquire()
                    statement.bindString(1, currentId)
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        statementHolder.release(statement)
                    }
                }

                pending.addAll(dependencyDao.getDependentWorkIds(currentId))
            }

            // Only the starting id is marked cancelled, removed from the processor under its lock,
            // interrupted and cancelled in every scheduler; dependents get only the state update
            // above.
            val processor = workManagerImpl.processor
            val worker = synchronized(processor.lock) {
                WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling $workId")
                processor.cancelledIds.add(workId)
                processor.removeWorker(workId)
            }
            WorkProcessor.interrupt(workId, worker, 1)
            for (scheduler in workManagerImpl.schedulers) {
                scheduler.cancel(workId)
            }
        }

        @JvmStatic
        fun createFieldAccessor(
            accessor: ButtonStrings,
            isGetter: Boolean,
            field: Field,
        ): FieldCaller {
            val descriptor = accessor.property().descriptor()
            val container = descriptor.containingDeclaration
            // A static field inside a companion object is only treated as static when the outer class is an
            // interface or annotation class and the property carries no interface companion flag.
            val skipStatic = DescriptorChecks.isCompanionObject(container) && run {
                val outer = container.containingDeclaration
                !DescriptorChecks.isKind(outer, DeclarationKind.INTERFACE) && !DescriptorChecks.isKind(outer, DeclarationKind.ANNOTATION_CLASS) ||
                    descriptor is DeserializedProperty && ProtoFlags.hasInterfaceCompanionFlag(descriptor.proto)
            }

            // Static fields on @JvmStatic properties use the JvmStatic getter and setter kinds.
            // Other static fields use the plain static kinds, which take no receiver even for
            // bound references.
            if (!skipStatic && Modifier.isStatic(field.modifiers)) {
                if (accessor.property().descriptor().annotations.hasAnnotation(AnnotationNames.JVM_STATIC)) {
                    if (isGetter) {
                        return if (accessor.isBound()) BoundJvmStaticFieldGetter(field, false) else FieldGetter(field, true, 1)
                    }
                    if (accessor.isBound()) {
                        return BoundJvmStaticFieldSetter(field, isNotNullable(accessor), false)
                    }
                    return FieldSetter(field, isNotNullable(accessor), true, 1)
                }
                if (isGetter) {
                    return FieldGetter(field, false, 2)
                }
                return FieldSetter(field, isNotNullable(accessor), false, 2)
            }

            // Instance fields, and static ones excluded by the companion rule, are accessed on a
            // receiver; bound references pass the coerced stored receiver.
            return if (isGetter) {
                if (accessor.isBound()) {
                    BoundFieldGetter(field, getBoundReceiver(accessor))
                } else {
                    FieldGetter(field, true, 0)
                }
            } else if (accessor.isBound()) {
                // Setters receive whether the property's declared type is non-nullable.
                BoundFieldSetter(field, isNotNullable(accessor), getBoundReceiver(accessor))
            } else {
                FieldSetter(field, isNotNullable(accessor), true, 0)
            }
        }

        @JvmStatic
        fun isNotNullable(accessor: ButtonStrings): Boolean {
            return !TypeChecks.isNullable(accessor.property().descriptor().type)
        }

        @JvmStatic
        fun parseContentType(message: HeadersHolder): MediaType? {
            val headers = message.headers()
            val header = headers.get("Content-Type")
            // A missing Content-Type header gives null without calling the parser.
            return if (header != null) MediaType.parse(header) else null
        }

        @JvmStatic
        fun setContentType(
            builder: RequestBuilder,
            type: MediaType,
        ) {
            // Writes the media type's string form under Content-Type on the builder's headers.
            builder.headers.set("Content-Type", type.toString())
        }

        @JvmStatic
        fun toRequirementSet(table: RequirementTable): RequirementSet =
            if (table.requirementList.isEmpty()) RequirementSet.EMPTY else RequirementSet(table.requirementList)

        @JvmStatic
        fun getOrientationBounds(
            orientation: Orientation,
            holder: BoundsHolder,
            z: Boolean,
        ): Bounds {
            // Vertical uses top and bottom and horizontal uses left and right, as start and end.
            var result = when (orientation) {
                Orientation.Vertical -> Bounds(holder.top, holder.bottom)
                Orientation.Horizontal -> Bounds(holder.left, holder.right)
            }
            // z swaps the ends. For example, a vertical holder with top 10 and bottom 50 gives
            // Bounds(50, 10).
            if (z) {
                result = Bounds(result.end, result.start)
            }
            return result
        }

        @JvmStatic
        fun getBoundReceiver(accessor: ButtonStrings): Any? {
            val property = accessor.property()
            val descriptor = property.descriptor()
            // The raw bound receiver is adjusted against the property descriptor before any caller
            // uses it.
            return ReflectionSupport.coerceBoundReceiver(property.rawBoundReceiver, descriptor)
        }

        @Throws(ExecutionException::class)
        @JvmStatic
        fun <V> getUninterruptibly(future: Future<V>): V {
            // Precondition: the future must already be done, so get does not wait for a result;
            // otherwise IllegalStateException is thrown.
            if (!future.isDone) {
                throw IllegalStateException(PropertySignature.formatMessage("Future was expected to be done: %s", future))
            }
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        fun toNullableOptional(value: Any?): v_2<*> =
            if (value == null) v_2.f else v_2(value)

        @JvmStatic
        fun logTypeMismatch(
            expectedClass: Class<*>,
            value: Any?,
            logger: ILogger,
        ) {
            // Logs at DEBUG as "<actual> is not <expected>", using "Hint" when the value is null.
            // For example, a String checked against Integer logs "java.lang.String is not
            // java.lang.Integer".
            logger.log(
                SentryLevel.DEBUG,
                "%s is not %s",
                if (value != null) value.javaClass.canonicalName else "Hint",
                expectedClass.canonicalName,
            )
        }

        @JvmStatic
        fun ensureSerializable(value: FlowValue): FlowValue {
            // Values already wrapped pass through unchanged, Serializable values are wrapped as
            // serializable, and anything else is kept as the delegate of a non-serializable
            // holder.
            return when (value) {
                is NonSerializableValue, is SerializableValue -> value
                is java.io.Serializable -> SerializableValue(value)
                else -> NonSerializableValue().also { it.delegate = value }
            }
        }

        @Throws(IOException::class)
        @JvmStatic
        fun parseMetaBox(buffer: MappedByteBuffer): FlatTable {
            // A duplicate is used so position and byte-order changes do not touch the caller's
            // buffer; the two share content.
            val copy = buffer.duplicate()
            copy.order(ByteOrder.BIG_ENDIAN)
            copy.position(copy.position() + 4)
            // The count is read as unsigned, so a stored 0xFFFF is 65535 and fails the limit of
            // 100 rather than turning negative.
            val tableCount = copy.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }

            // Skip the rest of the table directory header.
            copy.position(copy.position() + 6)
            var metaOffset = -1L

            // Each directory entry takes 16 bytes: a tag, a skipped checksum, an unsigned offset
            // and a skipped length. The scan stops at the first entry whose tag matches.
            for (i in 0 until tableCount) {
                val tag = copy.int
                copy.position(copy.position() + 4) // Skip checksum.
                val offset = copy.int.toLong() and 0xffffffffL
                copy.position(copy.position() + 4) // Skip length.
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }

            if (metaOffset != -1L) {
                // This sets the position to the matched table's absolute offset.
                copy.position(copy.position() + (metaOffset - copy.position()).toInt())
                // After 12 header bytes come the map count and then entries of 12 bytes each: tag,
                // data offset and length.
                copy.position(copy.position() + 12)
                val mapCount = copy.int.toLong() and 0xffffffffL
                for (i in 0 until mapCount) {
                    val mapTag = copy.int
                    val dataOffset = copy.int.toLong() and 0xffffffffL
                    copy.int // Skip length.
                    if (1164798569 == mapTag || 1701669481 == mapTag) {
                        // Entry data offsets are relative to the start of the matched table, so
                        // the table offset is added back.
                        copy.position((dataOffset + metaOffset).toInt())
                        val table = FlatTable()
                        // The embedded data is little-endian. Its first int is the offset from
                        // there to the root table, and the int at the root table is subtracted
                        // from its position to find the vtable.
                        copy.order(ByteOrder.LITTLE_ENDIAN)
                        val rootOffset = copy.getInt(copy.position())
                        val tablePosition = copy.position() + rootOffset
                        table.buffer = copy
                        table.tablePosition = tablePosition
                        table.vtableStart =
                            tablePosition - copy.getInt(tablePosition)
                        table.vtableSize = table.buffer!!.getShort(table.vtableStart).toInt()
                        return table
                    }
                }
            }

            // A missing table and a table with no matching entry both end in this same exception.
            throw IOException("Cannot read metadata.")
        }

        @Composable
        @JvmStatic
        fun rememberSwipeToDismissState(onDismiss: () -> Unit): SwipeDismissState {
            // 160dp becomes pixels with the current density, so at density 2.0 the threshold is
            // 320 px.
            val threshold = 160.dp
            // The offset callback is a remembered lambda that does nothing.
            val onOffset: (offset: Float) -> Unit = remember { {} }

            val density = LocalDensity.current
            val thresholdPx = with(density) { threshold.toPx() }

            val coroutineScope = rememberCoroutineScope()
            val onDismissUpdated = rememberUpdatedState(onDismiss)
            val onOffsetUpdated = rememberUpdatedState(onOffset)
            // The state survives recomposition and is rebuilt only when the pixel threshold
            // changes, for example after a density change; the newest callbacks are set on it on
            // every recomposition.
            return remember(thresholdPx) {
                SwipeDismissState(thresholdPx, coroutineScope)
            }.apply {
                this.onDismiss = onDismissUpdated.value
                this.onOffsetChanged = onOffsetUpdated.value
            }
        }
    }

    /**
     * Both listeners are cast to ClientCallbacks, so any other implementation fails with
     * ClassCastException before createClientImpl runs.
     */
    override fun createClient(
        context: Context,
        looper: Looper,
        settings: FrameMetricsTracker,
        options: Any?,
        connectionCallbacks: ConnectionCallbacks,
        failedListener: ConnectionFailedListener,
    ): ClientImpl =
        createClientImpl(context, looper, settings, options, connectionCallbacks as ClientCallbacks, failedListener as ClientCallbacks)

    /**
     * Subclasses must override this, because the default throws UnsupportedOperationException.
     */
    open fun createClientImpl(
        context: Context,
        looper: Looper,
        settings: FrameMetricsTracker,
        options: Any?,
        connectionCallbacks: ClientCallbacks,
        failedListener: ClientCallbacks,
    ): ClientImpl {
        throw UnsupportedOperationException("buildClient must be implemented")
    }
}
