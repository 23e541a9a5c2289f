/*
 * Sets the source's enabled flag to the stored Boolean, then calls onEnabledChanged if one is set,
 * so the listener already sees the new value.
 */
package app.host

class FlagUpdateAction(val subtitleSettingsSourceContainerViewController: HostSettingsSource, val subtitleSettingsSourceContainerViewControllerVisible: Boolean) : Function0<Unit>
{
	override fun invoke()
	{
		this.subtitleSettingsSourceContainerViewController.enabled = this.subtitleSettingsSourceContainerViewControllerVisible
		this.subtitleSettingsSourceContainerViewController.onEnabledChanged?.invoke()
	}
}
