package app.scheduling

import app.account.AccountViewModel
import app.account.SearchViewModel2
import app.builders.SerialBuilders
import app.channel.ChannelLoader
import app.channel.ChannelProvider
import app.channels.SourceByteChannel
import app.content.ChannelHolder
import app.enqueue.ContinuationProcessor
import app.io.Sources
import app.io.ZipFileSystem
import app.jobs.JobSchedulers
import app.jobs.PendingJobs
import app.library.PlayerSettingsRepository
import app.paths.PathSupport
import app.playback.subtitle.MiscCallbacks
import app.player.ButtonStrings
import app.update.Downloading
import app.serializers.PolymorphicHolder
import app.sources.InputStreamSource
import app.support.ContextDescriptor
import app.support.SerialDescriptor
import app.support.SerialDescriptorKind
import app.support.SerialDescriptorUnit
import app.util.ChannelPageContent
import app.util.SerializationHelpers
import app.validation.ContinuationValidator
import app.zip.CentralDirectoryRecord
import app.zip.ResourceFileSystem
import app.zip.ZipEntry
import app.zip.ZipFiles
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.ui.player.PlaybackService
import android.app.NotificationManager
import android.app.Service
import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.G_2
import coil.decode.BitmapFactoryDecoder
import io.ktor.utils.io.writer
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope
import org.koin.viewmodel.factory.AndroidParametersHolder
import org.koin.viewmodel.factory.KoinViewModelFactory

/**
 * Zero-argument function whose work is chosen by [selector] and applied to [receiver].
 */
class DispatchThunk(
    val receiver: Any?,
    val selector: Int
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val continuation = receiver as ColorOption
            val visited = HashSet<String>()
            visited.addAll(continuation.ids)
            val prerequisites = ColorOption.prerequisitesFor(continuation)
            var hasCycles = false
            // A cycle exists when any id of this continuation also appears among its
            // prerequisites; this check runs before any database work.
            for (id in visited) {
                if (prerequisites.contains(id)) {
                    hasCycles = true
                    break
                }
            }
            if (!hasCycles) {
                visited.removeAll(continuation.ids)
            }
            if (hasCycles) {
                throw IllegalStateException("WorkContinuation has cycles ($continuation)")
            }
            val workManager = continuation.workManager
            val database = workManager.workDatabase
            database.beginTransaction()
            // Validation and processing share one transaction, so a failure in either rolls back
            // both.
            val needsScheduling = try {
                ContinuationValidator.validate(database, workManager.configuration, continuation)
                val processed = ContinuationProcessor.process(continuation)
                database.setTransactionSuccessful()
                processed
            } finally {
                database.endTransaction()
            }
            // Scheduling runs only after the transaction has ended, and only when processing
            // reported new work.
            if (needsScheduling) {
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
            }
            Unit
        }
        1 -> {
            val workManager = receiver as SubtitleSettingsValues
            val context = workManager.context
            // From API 34 jobs are also cancelled through JobSchedulers before the pending jobs
            // are listed and cancelled one by one.
            if (Build.VERSION.SDK_INT >= 34) {
                JobSchedulers.forContext(context).cancelAll()
            }
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
            val pendingJobs = PendingJobs.list(context, jobScheduler)
            if (pendingJobs != null && !pendingJobs.isEmpty()) {
                for (info in pendingJobs) {
                    PendingJobs.cancel(jobScheduler, info.id)
                }
            }
            val database = workManager.workDatabase
            val workSpecDao = database.u()
            val daoDatabase = workSpecDao.database
            daoDatabase.b()
            val statement = workSpecDao.resetScheduledStatement
            val compiled = statement.acquire()
            // The compiled statement is released even if the update or the transaction fails.
            try {
                daoDatabase.beginTransaction()
                try {
                    compiled.executeUpdateDelete()
                    daoDatabase.setTransactionSuccessful()
                } finally {
                    daoDatabase.endTransaction()
                }
            } finally {
                statement.release(compiled)
            }
            // Scheduling runs after the reset commits, so it sees every spec in its reset state.
            Schedulers.schedule(workManager.configuration, database, workManager.schedulers)
            Unit
        }
        2 -> {
            val repository = receiver as PlayerSettingsRepository
            repository.scope.launch { repository.fetchTrustedDevices() }
            Unit
        }
        3 -> kotlin.jvm.internal.p.j(receiver as Array<Any?>)
        4 -> {
            val serializer = receiver as PolymorphicHolder
            val descriptor = SerialBuilders.buildSerialDescriptor("kotlinx.serialization.Polymorphic",
                SerialDescriptorKind.CONTEXTUAL, emptyArray(),
                MiscCallbacks(captured = serializer, kind = 4))
            ContextDescriptor(descriptor, serializer.baseClass)
        }
        5 -> {
            val descriptor = receiver as SerialDescriptor
            SerializationHelpers.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors)
        }
        6 -> SerialBuilders.buildSerialDescriptor("kotlin.Unit", SerialDescriptorUnit.OBJECT, emptyArray(),
            MiscCallbacks(captured = receiver as ChannelPageContent, kind = 6)
        )
        7 -> BitmapFactoryDecoder.a(receiver as BitmapFactoryDecoder)
        8 -> {
            val holder = receiver as ChannelHolder
            when (holder.kind) {
                // Kind 0 already holds a channel and is returned as is; any other kind wraps an
                // InputStream read on the IO dispatcher.
                0 -> holder.content as io.ktor.utils.io.p
                else -> SourceByteChannel(InputStreamSource(holder.content as InputStream), Dispatchers.IO)
            }
        }
        9 -> {
            (receiver as ButtonStrings).release()
            Unit
        }
        10 -> (receiver as ChannelProvider).provide()
        11 -> {
            (receiver as MainActivity).viewModel.onSubmit()
            Unit
        }
        12 -> {
            val loader = receiver as ChannelLoader
            val provider = loader.provider
            // Runs in GlobalScope, so the writer is not tied to the caller's lifecycle.
            GlobalScope.writer(Dispatchers.Unconfined) { loader.writeTo(provider, channel) }
        }
        13 -> {
            val resourceFileSystem = receiver as ResourceFileSystem
            val classLoader = resourceFileSystem.classLoader
            val systemFileSystem = resourceFileSystem.systemFileSystem
            // Class path directories are served from the system file system.
            val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") {
                    null
                } else {
                    Pair(systemFileSystem, PathSupport.fromFile(File(url.toURI())))
                }
            }
            // Class path jars are opened as zip file systems.
            val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val location = url.toString()
                if (!location.startsWith("jar:file:")) {
                    return@mapNotNull null
                }
                val separator = location.indexOf("!")
                if (separator == -1) {
                    return@mapNotNull null
                }
                // Drops the leading "jar:" up to the "!", so
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" yields "file:/a/b.jar".
                val zipPath = PathSupport.fromFile(File(URI.create(location.substring(4, separator))))
                val fileHandle = systemFileSystem.openReadOnly(zipPath)
                val zipFileSystem = try {
                    // 22 bytes is the fixed size of the end of central directory record without
                    // its comment, so a smaller file cannot be a zip.
                    var scanOffset = fileHandle.size() - 22
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // The archive comment is at most 65535 bytes, so the record cannot start more
                    // than 64 KiB before the last possible position; the search stops there, and
                    // never below offset 0.
                    val stopOffset = Math.max(scanOffset - 65536L, 0L)
                    var record: CentralDirectoryRecord
                    var commentLength: Int
                    // Scan backwards for the end of central directory record.
                    while (true) {
                        val source = Sources.buffer(fileHandle.source(scanOffset))
                        try {
                            // The signature can also occur inside the comment, so the first match
                            // found scanning backwards from the end is taken.
                            if (source.readIntLe() == 101010256) {
                                // Zip header fields are unsigned little-endian, so 16-bit values
                                // are masked to 0..65535 and the 32-bit offset to 0..4294967295.
                                val diskNumber = source.readShortLe().toInt() and 0xffff
                                val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                val entriesOnDisk = (source.readShortLe().toInt() and 0xffff).toLong()
                                val totalEntries = (source.readShortLe().toInt() and 0xffff).toLong()
                                // Only single-disk archives are read: every entry must be on disk
                                // 0 with the central directory.
                                if (entriesOnDisk != totalEntries || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                // Skips the central directory size; only its offset is used.
                                source.skip(4L)
                                val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                commentLength = source.readShortLe().toInt() and 0xffff
                                record = CentralDirectoryRecord(entriesOnDisk, centralDirectoryOffset, commentLength)
                                // The comment is read and discarded, but its length is kept for
                                // the zip64 record below.
                                source.readUtf8(commentLength)
                                break
                            }
                        } finally {
                            // The source is closed on every attempt, including ones whose
                            // signature does not match.
                            source.close()
                        }
                        scanOffset--
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }
                    // A zip64 locator, if present, is the 20 bytes just before the end record; its
                    // 64-bit fields replace the 16- and 32-bit ones, which may be saturated
                    // placeholders.
                    val zip64LocatorOffset = scanOffset - 20
                    if (zip64LocatorOffset > 0L) {
                        Sources.buffer(fileHandle.source(zip64LocatorOffset)).use { locator ->
                            // A zip64 locator points at the zip64 end of central directory record.
                            if (locator.readIntLe() == 117853008) {
                                val diskWithZip64Record = locator.readIntLe()
                                val zip64RecordOffset = locator.readLongLe()
                                // The total disk count must be 1, again rejecting spanned
                                // archives.
                                if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                record = Sources.buffer(fileHandle.source(zip64RecordOffset)).use { zip64 ->
                                    val signature = zip64.readIntLe()
                                    if (signature != 101075792) {
                                        throw IOException("bad zip: expected " + ZipFiles.hex(101075792)
                                                + " but was " + ZipFiles.hex(signature))
                                    }
                                    // Skips the 8-byte record size and the two 2-byte version
                                    // fields.
                                    zip64.skip(12L)
                                    val diskNumber = zip64.readIntLe()
                                    val diskWithCentralDirectory = zip64.readIntLe()
                                    val entryCount = zip64.readLongLe()
                                    if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 64-bit central directory size.
                                    zip64.skip(8L)
                                    val centralDirectoryOffset = zip64.readLongLe()
                                    CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentLength)
                                }
                            }
                        }
                    }
                    val entries = ArrayList<ZipEntry>()
                    Sources.buffer(fileHandle.source(record.centralDirectoryOffset)).use { directory ->
                        val entryCount = record.entryCount
                        for (index in 0L until entryCount) {
                            val entry = ZipFiles.readEntry(directory)
                            // Each local file header must lie before the central directory; an
                            // entry pointing at or past it is rejected.
                            if (entry.offset >= record.centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Entries whose canonical path fails this check are dropped from the
                            // index rather than rejected.
                            if (PathSupport.shouldKeep(entry.canonicalPath)) {
                                entries.add(entry)
                            }
                        }
                    }
                    ZipFileSystem(zipPath, systemFileSystem, ZipFiles.buildIndex(entries))
                } catch (e: Throwable) {
                    // On any failure the handle is closed, a close error is attached as
                    // suppressed, and the original error is rethrown.
                    try {
                        fileHandle.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // A close error after a successful parse is ignored so the built file system is
                // still returned.
                try {
                    fileHandle.close()
                } catch (ignored: Throwable) {
                }
                Pair(zipFileSystem, ResourceFileSystem.ROOT)
            }
            fileRoots + jarRoots
        }
        14 -> org.koin.android.scope.a(receiver as Service)
        15 -> org.koin.androidx.viewmodel.ext.android.b(receiver as G_2)
        16 -> Scope.a(receiver as Scope)
        17 -> receiver
        18 -> {
            val state = receiver as LazyGridState
            val lastVisible = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val total = state.layoutInfo.totalItemsCount
            // True when the last visible item is among the final six, e.g. 50 items with index 44
            // visible; an empty grid never qualifies.
            total > 0 && lastVisible >= total - 6
        }
        19 -> (receiver as PagerState).settledPage
        20 -> (receiver as PlaybackService).getSystemService(NotificationManager::class.java)
        21 -> {
            // Truncates toward zero, so 7 gives 3 and -5 gives -2, which is then clamped to 0.
            val half = ((receiver as MutableIntState).intValue * 0.5f).toInt()
            if (half >= 0) half else 0
        }
        22 -> {
            (receiver as MutableFloatState).floatValue = 0.0f
            Unit
        }
        23 -> KoinViewModelFactory.a(receiver as AndroidParametersHolder)
        24 -> {
            (receiver as SearchViewModel2).clearResults()
            Unit
        }
        25 -> (receiver as Downloading).progress
        else -> {
            (receiver as AccountViewModel).verifyAccount()
            Unit
        }
    }
}
