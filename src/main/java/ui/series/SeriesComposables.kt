/*
 * Holds composable lambdas shared by the series list and detail screens: a list header,
 * retry-button labels and detail section titles. Because they are properties of an object, each
 * lambda is created once, and callers pass the same instance on every recomposition.
 */
package ui.series

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable lambdas reused by [SeriesScreen] and [SeriesDetailScreen].
 */
internal object SeriesComposables {
    // ── List ──────────────────────────────────────────────────────────────────

    val listHeaderItem: @Composable LazyItemScope.() -> Unit = { SeriesHeader() }

    /**
     * The RowScope receiver fits the content slot of Material3 buttons; only the label text is
     * drawn here, with no click action attached.
     */
    val listRetryButton: @Composable RowScope.() -> Unit = {
        Text("Reintentar", color = accentColor)
    }

    // ── Detail ────────────────────────────────────────────────────────────────

    val detailRetryButton: @Composable RowScope.() -> Unit = {
        Text("Reintentar", color = AccentColor)
    }

    /**
     * A LazyItemScope lambda can be handed straight to a lazy list item as its content; each of
     * these detail items draws only a section title.
     */
    val synopsisItem: @Composable LazyItemScope.() -> Unit = {
        DetailSectionHeader("Sinopsis")
    }

    val genresItem: @Composable LazyItemScope.() -> Unit = {
        DetailSectionHeader("Géneros")
    }

    val castItem: @Composable LazyItemScope.() -> Unit = {
        DetailSectionHeader("Reparto")
    }

    val episodesItem: @Composable LazyItemScope.() -> Unit = {
        DetailSectionHeader("Episodios")
    }

    val valuationItem: @Composable LazyItemScope.() -> Unit = {
        DetailSectionHeader("Valoración")
    }
}
