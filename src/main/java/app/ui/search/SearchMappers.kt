/*
 * Dispatches on kind to one small conversion: kinds 0, 1 and 3 return a Series id, kinds 4 to 6
 * return category or channel ids, kind 2 builds a cast key, and kind 9 draws over content. Kinds 7
 * and 8 only check the argument's type and return Unit, and any other kind sets JSON options.
 */
package app.ui.search

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import model2.CastMember
import model2.LiveCategory
import model2.Series
import app.account.CategoryItem
import app.account.ChannelVisibility

/** Small one-argument lambdas for the search screen: lazy-row keys, a strike-through line and the JSON configuration. */
internal class SearchMappers(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> (arg as Series).id
            1 -> (arg as Series).id
            2 -> {
                val castMember = arg as CastMember
                // Joins name and character with an underscore, so "Ann" and "Eve" give "Ann_Eve".
                castMember.name + "_" + castMember.character
            }
            3 -> (arg as Series).id
            4 -> (arg as CategoryItem).category.categoryId
            5 -> (arg as ChannelVisibility).channel.id
            6 -> (arg as LiveCategory).categoryId
            7 -> {
                arg as Boolean
                Unit
            }
            8 -> {
                arg as String
                Unit
            }
            9 -> {
                val drawScope = arg as ContentDrawScope
                with(drawScope) {
                    drawContent()
                    // Drawn after the content, so it lies on top: in a 100 by 100 box it runs from
                    // (20, 80) to (80, 20), bottom-left to top-right.
                    drawLine(
                        color = Color.Red,
                        start = Offset(size.width * 0.2f, size.height * 0.8f),
                        end = Offset(size.width * 0.8f, size.height * 0.2f),
                        strokeWidth = 3.dp.toPx(),
                    )
                }
                Unit
            }
            else -> {
                // Any kind above 9, or a negative one, lands here.
                val build = arg as kotlinx.serialization.json.JsonBuilder
                build.ignoreUnknownKeys = true
                build.isLenient = true
                build.encodeDefaults = true
                build.coerceInputValues = true
                build.prettyPrint = false
                build.explicitNulls = false
                Unit
            }
        }
    }
}
