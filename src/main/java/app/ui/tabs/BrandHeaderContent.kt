/*
 * Draws the brand header as one row, left to right and vertically centered: a 44 dp logo, then the
 * bold app name in white 20 sp text using the shared AppFonts family.
 */
package app.ui.tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.AppFonts

@Composable
fun BrandHeaderContent() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo has no content description, so accessibility services treat it as decorative
        // and read only the name beside it.
        Image(
            painter = painterResource(R.drawable.lover_logo),
            contentDescription = null,
            modifier = Modifier.size(44.dp),
        )
        Spacer(Modifier.width(0.dp))
        Text(
            text = buildAnnotatedString {
                // Bold comes from a span inside the annotated string, so only the appended run
                // carries it rather than the whole Text.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("LoverCast")
                }
            },
            color = Color.White,
            fontFamily = AppFonts.fontFamily,
            fontSize = 20.sp,
        )
    }
}
