package app.host

class StateUpdateJob(val subtitleSettingsSource: DiscoverEffect, val visible: Boolean)
{
	fun updateState()
	{
		// Cancel if he'll be closed
		if (!this.visible && this.subtitleSettingsSource.enabled)
		{
			this.subtitleSettingsSource.progressHolder?.cancel()
		}
		
		// Store
		this.subtitleSettingsSource.enabled = this.visible
		
		// Publish new state
		this.subtitleSettingsSource.onEnabledChanged?.invoke()
	}
}
