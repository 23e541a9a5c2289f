package app.host

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import progress.ProgressHolder

class ProgressCollectorJob(val subtitleSettingsSource: DiscoverEffect, val onProgress: suspend (Flow<Any?>) -> Unit, val progressHolder: ProgressHolder)
{
	/**
	 * Hands the progress flow to [onProgress] and checks that it was collected.
	 */
	suspend fun collectProgress()
	{
		// Nothing to do while disabled
		if (!subtitleSettingsSource.enabled)
		{
			return
		}
		
		val booleanRef: Ref.BooleanRef = Ref.BooleanRef()
		
		// onCompletion fires when collection ends, whether normally, by error or by cancellation.
		// onProgress must therefore collect the flow before returning.
		this.onProgress.invoke(
			(this.progressHolder.channel as ReceiveChannel<Any?>).consumeAsFlow()
				.onCompletion { booleanRef.element = true })
		
		// A flow that was never collected is treated as a usage error.
		if (!booleanRef.element)
		{
			throw IllegalStateException("You must collect the progress flow")
		}
	}
}
