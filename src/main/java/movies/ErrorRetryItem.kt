/*
 * Shows a centered failure message with a retry text button as a lazy list item. The button's
 * click handler is an ActionRunner that holds the detail view model, the movie and the value 17.
 * The button's label is drawn by movieItemLambda, so this class supplies only the layout, the
 * message and the handler.
 */
package movies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.MovieDetailViewModel
import app.playback.subtitle.ActionRunner
import model2.Movie

class ErrorRetryItem(
    private val viewState: MovieDetailViewModel,
    private val callbacks: Movie,
) {
    @Composable
    fun LazyItemScope.invoke() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The message is a fixed Spanish string drawn in the dimmed text color.
                Text(
                    text = "No se pudieron cargar los detalles",
                    color = dimmedTextColor,
                    fontSize = 14.sp
                )
                // Leaves an 8dp gap between the message and the button.
                Spacer(modifier = Modifier.height(8.dp))
                // The ActionRunner object itself is passed as onClick, so it must be callable with
                // no arguments, and a new instance is built on each recomposition.
                TextButton(
                    onClick = ActionRunner(viewState, callbacks, 17),
                    content = movieItemLambda
                )
            }
        }
}
