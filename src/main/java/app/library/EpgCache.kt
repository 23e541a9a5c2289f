/*
 * Serves programme guide entries per channel from an XMLTV feed cached at three levels: an
 * in-memory map, a binary file beside the feed, and the raw feed file, which is downloaded again
 * once it is six hours old. getPrograms goes through loadEpgMap, which serializes loading with a
 * mutex and tries each level in turn. updateProviderIds widens the id set passed to the parser and
 * drops the memory map. A hash of that set stamps the binary file, so a file built for other ids
 * is ignored.
 */
package app.library

import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model2.EpgEntry
import okhttp3.OkHttpClient
import okhttp3.Request
import result.CompatUtils.Companion.parseXmltvProgrammes

class EpgCache(
    private val client: OkHttpClient,
    private val providerRepository: ProviderRepository,
    private val cacheFile: File
) : EpgSource {
    private val mutex = Mutex()
    private var memoryCache: Map<String, List<EpgEntry>>? = null

    @Volatile
    private var providerIds: LinkedHashSet<String>? = null

    /**
     * The id set only ever grows. An update whose ids are all known keeps the memory map, while
     * any new id forces the next load to go back to disk.
     */
    override fun updateProviderIds(ids: LinkedHashSet<String>) {
        if (providerIds?.containsAll(ids) == true) return
        providerIds = LinkedHashSet((providerIds ?: emptySet()) union ids)
        memoryCache = null
    }

    override suspend fun getPrograms(streamId: String, epgChannelId: String, limit: Int): List<EpgEntry> {
        val map = loadEpgMap()
        // A blank or unknown channel id yields an empty list; limit must not be negative, because
        // take rejects it.
        return ((if (epgChannelId.isBlank()) null else map[epgChannelId]) ?: emptyList()).take(limit)
    }

    private fun downloadToFile(url: String) {
        val request = Request.Builder().url(url).build()
        val response = client.newBuilder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
            .newCall(request).execute()
        response.use { response ->
            if (!response.isSuccessful) return
            // A failed status or a missing body returns without touching cacheFile, so the caller
            // then parses whatever older file remains, or gets an empty map.
            val responseBody = response.body ?: return
            // Writing to a side file and renaming it afterwards keeps a half-finished download
            // from replacing a complete feed file.
            val tmpFile = File(cacheFile.path + ".tmp")
            responseBody.byteStream().use { stream ->
                BufferedOutputStream(tmpFile.outputStream(), 8192).use { out ->
                    stream.copyTo(out)
                }
            }
            tmpFile.renameTo(cacheFile)
        }
    }

    private fun readCache(): Map<String, List<EpgEntry>> = try {
        cacheFile.inputStream().buffered().use { parseXmltvProgrammes(it, providerIds) }
    } catch (_: Exception) {
        emptyMap()
    }

    // Parsed cache layout: format version, provider id hash, channel count, then per channel its programmes.
    private fun writeCache(map: Map<String, List<EpgEntry>>, idHash: Int) {
        // An empty map is never stored, so an empty result from readParsed always means a miss.
        if (map.isEmpty()) return
        try {
            DataOutputStream(getParsedCacheFile().outputStream().buffered()).use { out ->
                out.writeInt(2)
                out.writeInt(idHash)
                out.writeInt(map.size)
                map.forEach { (epgId, programs) ->
                    out.writeUTF(epgId)
                    out.writeInt(programs.size)
                    programs.forEach { p ->
                        out.writeLong(p.startTimestamp); out.writeLong(p.stopTimestamp); out.writeUTF(p.title)
                    }
                }
            }
        } catch (_: Throwable) {
            try {
                getParsedCacheFile().delete()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Returns an empty map when the version is not 2, when the id hash differs, or when the file
     * is truncated or unreadable. In each of these cases loadEpgMap falls back to the raw feed.
     */
    private fun readParsed(expectedIdHash: Int): Map<String, List<EpgEntry>> = try {
        DataInputStream(getParsedCacheFile().inputStream().buffered()).use { inp ->
            if (inp.readInt() != 2 || inp.readInt() != expectedIdHash) return emptyMap()
            val size = inp.readInt()
            val result = HashMap<String, List<EpgEntry>>(size)
            repeat(size) {
                val epgId = inp.readUTF()
                val n = inp.readInt()
                val list = ArrayList<EpgEntry>(n)
                repeat(n) {
                    val start = inp.readLong(); val stop = inp.readLong(); val title = inp.readUTF()
                    list.add(EpgEntry(epgId, title, start, stop))
                }
                result[epgId] = list
            }
            result
        }
    } catch (_: Exception) {
        emptyMap()
    }

    private suspend fun loadEpgMap(): Map<String, List<EpgEntry>> {
        memoryCache?.let { return it }
        // The loaded map is kept in memory only when it is non-empty, so an empty load is retried
        // on the next call.
        return mutex.withLock {
            // Checked again under the lock, because another caller may have filled the map while
            // this one waited.
            memoryCache?.let { return it }
            withContext(Dispatchers.IO) {
                val epgIds = providerIds
                // Sorting makes the hash independent of insertion order: ids {"b","a"} and
                // {"a","b"} both hash the string "a|b". With no ids set, the hash is 0.
                val targetIdHash = epgIds?.sorted()?.joinToString("|")?.hashCode() ?: 0
                val isCacheFresh = cacheFile.exists() &&
                    System.currentTimeMillis() - cacheFile.lastModified() < 6 * 60 * 60 * 1000L
                if (isCacheFresh) {
                    val parsedFile = getParsedCacheFile()
                    // The binary file is trusted only when it is at least as new as the raw feed,
                    // meaning it was built from that feed.
                    if (parsedFile.exists() && cacheFile.exists() && parsedFile.lastModified() >= cacheFile.lastModified()) {
                        val parsed = readParsed(targetIdHash)
                        if (parsed.isNotEmpty()) return@withContext parsed
                    }
                }
                // Reached when the raw feed is missing or stale, or when it is fresh but the
                // binary file was unusable. Only the first two cases start a download.
                if (!cacheFile.exists() || System.currentTimeMillis() - cacheFile.lastModified() >= 6 * 60 * 60 * 1000L) {
                    val config = providerRepository.getProvider() ?: return@withContext emptyMap()
                    return@withContext try {
                        val url = if (config.epgUrl.isNotBlank()) config.epgUrl
                        else "${config.baseUrl}/xmltv.php?username=${config.username}&password=${config.password}"
                        downloadToFile(url)
                        val epgMap = readCache()
                        writeCache(epgMap, targetIdHash)
                        epgMap
                    } catch (_: Exception) {
                        emptyMap()
                    }
                } else {
                    val epgMap = readCache()
                    writeCache(epgMap, targetIdHash)
                    epgMap
                }
            }.also { if (it.isNotEmpty()) memoryCache = it }
        }
    }

    fun getParsedCacheFile(): File = File(cacheFile.parentFile, cacheFile.name + ".parsed")
}
