/*
 * Draws the detail's overview as white text at 85% opacity inside a lazy list item. p1 is cast to
 * the item scope, and p2 and p3 are ignored.
 */
package movies

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function3
import model2.MovieDetail

/**
 * Texto de la sinopsis del detalle dentro de la lista.
 */
class TitleTextItem(
    private val `$detail`: MovieDetail
) : Function3<Any?, Any?, Any?, Any> {
    @Composable
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = run {
        val `$this$item` = p1 as LazyItemScope
        Text(
                text       = `$detail`.overview,
                modifier   = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color      = Color.White.copy(alpha = 0.85f),
                fontSize   = 14.sp,
                lineHeight = 20.sp
            )
            // Text emits the UI as a side effect; Unit is given back explicitly to satisfy the Any
            // return type.
            Unit
    }
}
