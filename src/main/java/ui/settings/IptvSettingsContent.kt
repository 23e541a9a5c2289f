/*
 * Builds the scrollable IPTV settings body inside a scaffold's padding, with info rows and switch
 * rows separated by dividers. The two EPG switches read their checked values from MutableState
 * objects held by the class, and their handlers update that state and save to SharedPreferences.
 * Preload depends on EPG: its switch is disabled while EPG is off, and turning EPG off also turns
 * preload off.
 */
package ui.settings

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.PreferenceSaver
import kotlin.jvm.functions.Function3

/**
 * Scaffold body that receives its content padding as paddingValues.
 */
class IptvSettingsContent(
	private val preferences: SharedPreferences,
	private val epgEnabled: MutableState<Boolean>,
	private val preloadEpgEnabled: MutableState<Boolean>,
) {
	@Composable
	operator fun invoke(paddingValues: PaddingValues) {
		// Padding is applied before verticalScroll, so the scrolling area stays inside the
		// scaffold's insets.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(paddingValues)
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			InfoRow(
				label = "Actualización de contenido",
				value = "Cada 7 días",
				subtitle = "Refresco automático en segundo plano con WorkManager"
			)
			HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
			// remember keyed on preferences keeps one handler across recompositions and rebuilds
			// it only if the preferences object changes.
			SwitchRow(
				label = "Activar EPG",
				subtitle = "La EPG está activada",
				checked = epgEnabled.value,
				enabled = true,
				onCheckedChange = remember(preferences) {
					{ enabled: Boolean ->
						// Turning EPG off also clears the preload flag.
						epgEnabled.value = enabled
						// The state is set before saving, and apply() writes asynchronously, so
						// the switch redraws without waiting on disk.
						preferences.edit().putBoolean("epg_enabled", enabled).apply()
						// For example, with preload on, switching EPG off sets both states and
						// both saved keys to false. Switching EPG back on leaves preload off.
						if (!enabled && preloadEpgEnabled.value) {
							preloadEpgEnabled.value = false
							preferences.edit().putBoolean("epg_preload", false).apply()
						}
					}
				}
			)
			HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
			// Disabled while EPG is off, so preload cannot be switched on by hand without EPG.
			SwitchRow(
				label = "Precargar EPG",
				subtitle = "Descarga la EPG en segundo plano al abrir la app para que esté disponible de inmediato",
				checked = preloadEpgEnabled.value,
				enabled = epgEnabled.value,
				onCheckedChange = remember(preferences) {
					PreferenceSaver(preferences, preloadEpgEnabled as MutableState<Any?>, 1)
				}
			)
			HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
			SwitchRow(
				label = "Fusionar categorías similares",
				subtitle = "Próximamente — agrupa categorías con nombres parecidos del proveedor en una sola",
				checked = false,
				onCheckedChange = {},
				enabled = false
			)
			HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
			InfoRow(
				label = "User Agent",
				value = "IPTVSmartersPro",
				subtitle = "Cabecera HTTP enviada al proveedor en cada petición de stream"
			)
			// The 32dp spacer leaves empty room below the last row when scrolled to the end.
			Spacer(modifier = Modifier.height(32.dp))
		}
	}
}
