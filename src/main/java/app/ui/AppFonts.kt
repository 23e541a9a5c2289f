/*
 * Holds the app's one font family, pairing its regular and bold font resources with normal and
 * bold weight.
 */
package app.ui

import app.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object AppFonts {
    val fontFamily: FontFamily = FontFamily(Font(R.font.chillax_regular, FontWeight.Normal), Font(R.font.chillax_bold, FontWeight.Bold))
}
