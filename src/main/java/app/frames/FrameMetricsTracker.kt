/*
 * Serves three roles through one set of untyped fields, each method casting them to the type it
 * needs. As a frame tracker, trackActivity checks isFrameTrackingEnabled, has the activity
 * registered on the main thread through postToMainThread, and stores the totals from
 * collectFrameCounts in a weak map keyed by activity. As a provider, get resolves the fields as
 * dependency sources and builds an UploadRunner. As an annotation argument visitor, the visit
 * methods fill the options map, and visitEnd, which must come after them, turns that map into a
 * LoadedAnnotation appended to the lock list.
 */
package app.frames

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.SparseIntArray
import androidx.core.app.FrameMetricsAggregator
import androidx.work.impl.WorkDatabase
import annotations.SpecialAnnotations
import backends.BackendRegistry
import base.WorkConfig
import callbacks.CallbackGroup
import client.ClientOptions
import constants.ClassLiteral
import constants.ClassLiteralHolder
import constants.ClassValue
import constants.ConstantValue
import constants.EnumValue
import di.InstanceSource
import di.ValueSource
import elements.ClassElement
import elements.EmptySourceRef
import elements.SourceRef
import foreground.ForegroundHandler
import inject.DependencySource
import io.sentry.SentryLevel
import io.sentry.android.core.M_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.e0_2
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor
import loaded.LoadedAnnotation
import metadata.AnnotationLoader
import metadata.ArgumentVisitor
import metadata.ArrayArgumentVisitor
import metadata.NestedAnnotationVisitor
import model.ArrayArgumentCollector
import model.WorkExtras
import model.WorkItem
import names.Identifier
import names.QualifiedClassId
import providers.CachedSource
import scheduling.Scheduler
import scheduling.UploadRunner
import store.RecordStore
import store.StatsStore
import sync.SyncGuard
import tasks.TaskRunner

class FrameMetricsTracker : ArgumentVisitor, ValueSource {

    /**
     * Each field is untyped and public, so its meaning depends on which constructor or caller
     * filled it; a method only works on an instance whose fields hold the types it casts them to.
     */
    @JvmField
    var aggregator: Any? = null

    @JvmField
    var options: Any? = null

    @JvmField
    var settings: Any? = null

    @JvmField
    var activityFrames: Any? = null

    @JvmField
    var mainHandler: Any? = null

    @JvmField
    var lock: Any? = null

    @JvmField
    var androidXAvailable: Any? = null

    /**
     * A null set becomes an empty one, and settings always starts as an empty map.
     */
    constructor(items: Set<*>?, primaryName: String?, secondaryName: String?) {
        val defaults = ClientOptions.DEFAULT
        val itemSet: Set<*> = if (items == null) {
            Collections.emptySet<Any?>()
        } else {
            Collections.unmodifiableSet(items)
        }
        this.aggregator = itemSet
        val map: Map<*, *> = Collections.emptyMap<Any?, Any?>()
        settings = map
        this.activityFrames = primaryName
        mainHandler = secondaryName
        lock = defaults
        // options gets its own copy, so later changes to the caller's set show through aggregator,
        // which is only an unmodifiable view, but never through options.
        val allItems = HashSet<Any?>(itemSet)
        val iterator = map.values.iterator()
        if (iterator.hasNext()) {
            throw androidx.compose.ui.semantics.a_2.e(iterator)
        }
        options = Collections.unmodifiableSet(allItems)
    }

    constructor(
        context: Context,
        configuration: WorkConfig?,
        workTaskExecutor: TaskRunner,
        foregroundHandler: ForegroundHandler?,
        workDatabase: WorkDatabase,
        workItem: WorkItem?,
        tags: ArrayList<*>?
    ) {
        this.aggregator = configuration
        options = workTaskExecutor
        this.settings = foregroundHandler
        activityFrames = workDatabase
        mainHandler = workItem
        this.lock = tags
        // Only the application context is kept, not the context that was passed in.
        androidXAvailable = context.applicationContext
        WorkExtras()
    }

    /**
     * Leaves every field null, so they must be assigned before any method runs; each cast to a
     * non-null type fails on null.
     */
    constructor()

    fun trackActivity(activity: Activity) {
        // Tracking and the map write both happen while the token obtained from lock is open.
        val token = (lock as io.sentry.util.a_2).a()
        try {
            if (isFrameTrackingEnabled()) {
                // Registration runs inline when already on the main thread and is otherwise only
                // queued; a failure there is logged under this operation name, not thrown.
                postToMainThread(
                    "FrameMetricsAggregator.add",
                    io.sentry.android.core.b_2(this, activity, 0)
                )
                // Totals are read right after and stored by activity in a WeakHashMap, so an entry
                // goes once the activity is no longer strongly held; a null result, with tracking
                // off, stores nothing.
                val counts = collectFrameCounts()
                if (counts != null) {
                    (activityFrames as WeakHashMap<Any?, Any?>).put(activity, counts)
                }
            }
        } catch (t: Throwable) {
            // The token is closed on the failing path too; if closing also fails, that failure is
            // attached as suppressed and the original error is rethrown.
            try {
                token.close()
            } catch (t2: Throwable) {
                t.addSuppressed(t2)
            }
            throw t
        }
        token.close()
    }

    /**
     * Sums the per-duration counts of the first snapshot array into total, slow and frozen frames;
     * it returns null only when tracking is off, and all-zero counts when the snapshot is empty or
     * its first slot is null.
     */
    fun collectFrameCounts(): io.sentry.android.core.c_2? {
        if (!isFrameTrackingEnabled()) {
            return null
        }
        if (!((androidXAvailable as io.sentry.util.e_2).a() as Boolean)) {
            return null
        }
        val snapshot =
            ((aggregator as io.sentry.util.e_2).a() as FrameMetricsAggregator).a.f as Array<SparseIntArray?>
        var totalFrames = 0
        var slowFrames = 0
        var frozenFrames = 0
        val array0 = if (snapshot.isNotEmpty()) snapshot[0] else null
        if (array0 != null) {
            for (index in 0 until array0.size()) {
                // Keys are frame durations in milliseconds and values are how many frames took
                // that long. Example: {10: 5, 20: 3, 800: 1} gives 9 total, 3 slow and 1 frozen; a
                // 16 ms frame is neither, and a 700 ms frame counts as slow.
                val durationMs = array0.keyAt(index)
                val count = array0.valueAt(index)
                totalFrames += count
                // Frames over 700 ms count as frozen, frames over 16 ms as slow.
                if (durationMs > 700) {
                    frozenFrames += count
                } else if (durationMs > 16) {
                    slowFrames += count
                }
            }
        }
        return io.sentry.android.core.c_2(totalFrames, slowFrames, frozenFrames)
    }

    /**
     * All three must hold: the flag read from androidXAvailable, frames tracking on in the
     * options, and performance V2 off. With V2 on, the result is false even when frames tracking
     * is enabled.
     */
    fun isFrameTrackingEnabled(): Boolean {
        return (androidXAvailable as io.sentry.util.e_2).a() as Boolean
                && (options as SentryAndroidOptions).isEnableFramesTracking
                && !(options as SentryAndroidOptions).isEnablePerformanceV2
    }

    /** Runs the command directly on the main thread, otherwise posts it there; failures are only logged. */
    fun postToMainThread(operation: String?, command: Runnable) {
        try {
            if (io.sentry.android.core.internal.util.d_2.a.c()) {
                command.run()
            } else {
                val handler = mainHandler as M_2
                val task = e0_2(this, command, operation, 1)
                (handler.a as Handler).post(task)
            }
        } catch (t: Throwable) {
            // The catch only sees failures from the inline run or the post call itself; the posted
            // task runs later, outside this try. With a null operation the failure is dropped
            // without logging.
            if (operation != null) {
                (options as SentryAndroidOptions).logger.log(SentryLevel.WARNING, "Failed to execute $operation")
            }
        }
    }

    /**
     * Each call resolves every source again and returns a new UploadRunner; aggregator must be an
     * InstanceSource, activityFrames a CachedSource and the other five fields DependencySources,
     * or the casts fail.
     */
    override fun get(): Any {
        val context = (aggregator as InstanceSource).instance as Context?
        val registry = (options as DependencySource).get() as BackendRegistry?
        val recordStore = (settings as DependencySource).get() as RecordStore?
        val scheduler = (activityFrames as CachedSource).get() as Scheduler?
        val executor = (mainHandler as DependencySource).get() as Executor?
        val guard = (lock as DependencySource).get() as SyncGuard?
        val firstCallback = CallbackGroup(22)
        val secondCallback = CallbackGroup(21)
        val statsStore = (androidXAvailable as DependencySource).get() as StatsStore?
        return UploadRunner(
            context, registry, recordStore, scheduler, executor, guard, firstCallback, secondCallback, statsStore
        )
    }

    /**
     * Runs after all arguments are visited. The annotation is skipped in two cases: it is the
     * wrapper annotation and its "value" class is ignored, or its own id is ignored. Otherwise
     * exactly one LoadedAnnotation is added.
     */
    override fun visitEnd() {
        val arguments = options as HashMap<Any?, Any?>
        val loader = settings as AnnotationLoader
        val annotationId = mainHandler as QualifiedClassId
        var ignored = false
        if (annotationId == SpecialAnnotations.WRAPPER_ANNOTATION) {
            // The wrapped annotation class is taken from the "value" class literal.
            val constant: ConstantValue? = arguments[Identifier.of("value")] as? ClassValue
            // When "value" is absent or not a ClassValue, the safe cast gives null, and only the
            // check on the annotation's own id below decides.
            if (constant != null) {
                val holder = constant.content as? ClassLiteralHolder
                if (holder != null) {
                    ignored = loader.isIgnored(holder.literal.classId)
                }
            }
        }
        if (ignored) {
            return
        }
        if (loader.isIgnored(annotationId)) {
            return
        }
        // The type comes from the ClassElement in activityFrames and the source from
        // androidXAvailable, which may be null.
        val annotation = LoadedAnnotation(
            (activityFrames as ClassElement).type(),
            arguments,
            androidXAvailable as SourceRef?
        )
        (lock as MutableList<Any?>).add(annotation)
    }

    override fun visit(name: Identifier?, value: Any?) {
        // The raw value is turned into a constant through the loader; a repeated name replaces the
        // earlier entry in the map.
        val constant = AnnotationLoader.createConstant(aggregator as AnnotationLoader?, name, value)
        (options as HashMap<Any?, Any?>).put(name, constant)
    }

    override fun visitArray(name: Identifier?): ArrayArgumentVisitor {
        // Array elements are not stored here but go to the returned collector, which is handed the
        // loader, the name and this visitor.
        return ArrayArgumentCollector(aggregator as AnnotationLoader?, name, this)
    }

    override fun visitClassLiteral(name: Identifier?, literal: ClassLiteral?) {
        val value = ClassValue(ClassLiteralHolder(literal))
        (options as HashMap<Any?, Any?>).put(name, value)
    }

    override fun visitEnum(name: Identifier?, enumClassId: QualifiedClassId?, entryName: Identifier?) {
        val value = EnumValue(enumClassId, entryName)
        (options as HashMap<Any?, Any?>).put(name, value)
    }

    override fun visitAnnotation(classId: QualifiedClassId?, name: Identifier?): ArgumentVisitor {
        // The nested annotation's arguments are gathered into a fresh list, and the loader is
        // asked for its visitor with no source reference.
        val list = ArrayList<Any?>()
        val source: EmptySourceRef = SourceRef.NONE
        val visitor = (aggregator as AnnotationLoader).loadAnnotation(classId, source, list)
        // The wrapper keeps this visitor as parent along with the argument name, and holds the
        // loader's visitor in both visitor and delegate.
        val nested = NestedAnnotationVisitor(0)
        nested.visitor = visitor
        nested.parent = this
        nested.name = name
        nested.arguments = list
        nested.delegate = visitor
        return nested
    }
}
