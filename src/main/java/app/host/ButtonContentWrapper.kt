/*
 * Wraps the arguments of buttonContents as a (Composer, Int) function that replays the call,
 * ignores its Int and always sets bit 0 of changedFlags.
 */
package app.host

import androidx.compose.runtime.Composer
import handler.buttonContents

class ButtonContentWrapper(val subtitleSettingsSourceContainerViewControllerVisible: Boolean, val type: Function2<*, *, *>, val changedFlags: Int) : Function2<Composer, Int, Unit>
{
	override fun invoke(composer: Composer, value: Int): Unit
	{
		buttonContents(this.subtitleSettingsSourceContainerViewControllerVisible, this.type, composer, this.changedFlags or 0b1)
	}
}
