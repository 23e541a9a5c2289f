/*
 * Resolves the LocalChannelStore for the current composition by trying three sources in order. The
 * first is the value provided through hostLocal. The second is the first non-null InitJob.storeOf
 * result over the views reached from LocalView by stepping with InitJob.nextParent. The third is
 * the first store found along the ContextWrapper base-context chain.
 */
package app.host

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import settings.InitJob
import settings.LocalChannelStore

sealed class HostLocator
{
	companion object
	{
		// Defaults to null when nothing provides a host, which makes findHost fall through to its
		// other lookups.
		val hostLocal: ProvidableCompositionLocal<LocalChannelStore?> = compositionLocalOf(defaultFactory = NullLambda.NULL)
		
		/**
		 * Returns the provided host, else the first one found from the current view upwards,
		 * else the context wrapper that is one.
		 */
		@Composable
		fun findHost(): LocalChannelStore?
		{
			var host: LocalChannelStore? = hostLocal.current
			
			if (host == null)
			{
				val view = LocalView.current
				host = generateSequence(view, InitJob.nextParent).mapNotNull(InitJob.storeOf)
					.firstOrNull() as LocalChannelStore?
			}
			
			if (host == null)
			{
				var context: Context? = LocalContext.current
				
				while (true)
				{
					if (context is ContextWrapper)
					{
						if (context !is LocalChannelStore)
						{
							context = context.baseContext
							continue
						}
					}
					else
					{
						// A context that is not a wrapper, including null, ends the loop with no
						// host.
						context = null
					}
					
					host = context as LocalChannelStore?
					break
				}
			}
			
			return host
		}
	}
}
