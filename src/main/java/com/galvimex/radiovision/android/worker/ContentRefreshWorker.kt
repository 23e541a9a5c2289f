/*
 * A WorkManager job that refreshes content from Koin-injected repositories. It fully collects the
 * category flow first, then the stream flow, and discards the values.
 */
package com.galvimex.radiovision.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.flow.collect
import app.library.CategoryRepository
import app.library.ChannelRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentRefreshWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    private val sourceProvider by inject<CategoryRepository>()
    private val refreshProvider by inject<ChannelRepository>()

    override suspend fun doWork(): Result =
        try {
            sourceProvider.getCategories().collect()
            // Starts only after the category flow has completed.
            refreshProvider.getStreams(null).collect()
            Result.success()
        } catch (e: Exception) {
            println("ContentRefreshWorker: refresh failed — ${e.message}")
            Result.failure()
        }
}
