/*
 * Builds a list of two objects from the WorkManager context, configuration, database, trackers,
 * processor and task executor that it receives.
 */
package app.scheduling

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import E0.g_2
import E0.j

fun createSchedulers(
    context: Context,
    configuration: Configuration,
    taskExecutor: TaskExecutor,
    workManagerDatabase: WorkDatabase,
    trackers: Trackers,
    processor: Processor
): List<g_2> {
    val tag = j.a
    // The first list element is built only from the context, database and configuration.
    val systemJobScheduler = H0.f_2(context, workManagerDatabase, configuration)
    N0.f_2.a(context, SystemJobService::class.java, true)
    D0.A_2.d().a(tag, "Created SystemJobScheduler and enabled SystemJobService")
    // The second element gets the processor twice: once directly, and once combined with the task
    // executor in a further object.
    return listOf(systemJobScheduler, F0.c_2(context, configuration, trackers, processor, M0.e_2(processor, taskExecutor), taskExecutor))
}
