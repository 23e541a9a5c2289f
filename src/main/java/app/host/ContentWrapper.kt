/*
 * Wraps the arguments of dragHandle as a (Composer, Int) function that replays the call, ignores
 * its Int, sets bit 0 of changedFlags and passes defaultFlags unchanged.
 */
package app.host

import androidx.compose.runtime.Composer
import handler.dragHandle

class ContentWrapper(val subtitleSettingsSourceContainerViewControllerVisible: Boolean, val type: Function0<Unit>, val changedFlags: Int, val defaultFlags: Int) : Function2<Composer, Int, Unit>
{
	override fun invoke(composer: Composer, value: Int): Unit
	{
		dragHandle(this.subtitleSettingsSourceContainerViewControllerVisible, this.type, composer, this.changedFlags or 0b1, this.defaultFlags)
	}
}
