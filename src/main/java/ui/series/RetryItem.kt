/*
 * Draws a lazy-list row for when series details could not be loaded: a centred message and a retry
 * button. Tapping the button asks the view model to load the details of the same series again,
 * passing true as the second argument.
 */
package ui.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Implementing the item-content function type lets an instance be handed directly to a lazy list's
 * item builder, which then calls invoke with the item scope as its argument.
 */
internal class RetryItem(val viewModel: app.account.PageViewModel, val series: model2.Series,) : @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {

                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "No se pudieron cargar los detalles",
                        color = SecondaryTextColor,
                        fontSize = 14.sp
                    )
                    // The 8 dp gap separates the message from the button inside the column's 16 dp
                    // padding.
                    Spacer(modifier = Modifier.height(8.dp))
                    TextButton(onClick = { viewModel.loadSeriesDetail(series, true) }) {
                        Text("Reintentar", color = MaterialTheme.colorScheme.primary)
                    }
                }
    }
}
