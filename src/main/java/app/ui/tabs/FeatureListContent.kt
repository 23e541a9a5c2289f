/*
 * Builds a vertically scrolling column of four fixed WhatsNewItem entries, each with a Spanish
 * title and description, spaced 14 dp apart and aligned to the start edge.
 */
package app.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FeatureListContent() {
    // The scroll state is remembered, so the scroll position survives recomposition; without
    // verticalScroll, entries taller than the available height would be cut off.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Entries appear in the order written here, so adding an item means adding another call in
        // this column.
        WhatsNewItem(
            title = "Sincronización al instante",
            description = "Favoritos, continuar viendo y orden se sincronizan con la TV en segundos, sin reiniciar.",
        )
        WhatsNewItem(
            title = "Catálogo renovado",
            description = "Nueva portada con accesos rápidos a Favoritos, Continuar viendo, Historial y Ya la he visto.",
        )
        WhatsNewItem(
            title = "Compartir recomendaciones",
            description = "Comparte películas y series con portada, sinopsis, puntuación y enlace de Filmaffinity.",
        )
        WhatsNewItem(
            title = "Más control IPTV",
            description = "Gestiona categorías y canales desde menús más limpios, con ordenación y visibilidad agrupadas.",
        )
    }
}
