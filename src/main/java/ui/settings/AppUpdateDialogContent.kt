/*
 * Renders the body of an app-update prompt as a composable function object. It shows a fixed
 * Spanish message containing the available release's version name, and below it the release notes
 * when they are not blank.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.update.Available
import kotlin.jvm.functions.Function2

class AppUpdateDialogContent(
	private val updateInfo: Available,
) : Function2<Composer?, Int, Unit> {
	@Composable
	override fun invoke(p1: Composer?, p2: Int) {
		Column(
			modifier = Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			UpdateDialogBody(
				text = "Hay una versión nueva de LoverCast (${updateInfo.release.versionName}). Se descargará y Android te pedirá confirmar la instalación."
			)
			// Extra notes are only shown when the release provides some
			if (!updateInfo.release.releaseNotes.isBlank()) {
				// The 8dp spacer sits inside the check, so blank notes leave no trailing gap under
				// the message.
				Spacer(modifier = Modifier.height(8.dp))
				UpdateDialogBody(text = updateInfo.release.releaseNotes)
			}
		}
	}
}
