/*
 * Draws a cast panel from state the caller owns: a status row with a spinner while loading or a
 * cast icon otherwise, beside the current device name; a device list only when devices is
 * non-empty; and an error line only when errorMessage is set. Each state value is read during
 * composition, so writing to any holder recomposes the part that reads it. The list content comes
 * from CastDeviceListContent, which is handed the holders themselves rather than their current
 * values.
 */
package app.player

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.mediarouter.media.MediaRouter

@Composable
fun AndroidTvCastContent(
    context: Context,
    router: MediaRouter,
    isLoading: MutableState<Boolean>,
    deviceName: MutableState<String>,
    devices: MutableState<List<Any>>,
    selectedDevice: MutableState<Any?>,
    castStatus: MutableState<String?>,
    errorMessage: MutableState<String?>,
) {
    Column {
        // Status row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The spinner and the icon use the same 24dp size, so the name does not shift when
            // loading ends.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.Cast,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
            Text(
                text = deviceName.value,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Device list
        if (devices.value.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                content = remember(context, router) {
                    CastDeviceListContent(
                        devices, context, router,
                        selectedDevice, castStatus, errorMessage, deviceName,
                    )
                },
            )
        }

        // Error
        val error = errorMessage.value
        // The value was copied to a local first because a MutableState property cannot be
        // smart-cast to non-null for Text.
        if (error != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = error,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
