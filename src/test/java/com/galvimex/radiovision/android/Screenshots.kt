/*
 * Produces the PNG and colour count used by AppLauncher, choosing the drawing path from a system
 * property before the file is written and sampled.
 */
package com.galvimex.radiovision.android

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onRoot
import java.io.File

/**
 * Writes a PNG of the activity window and returns (file, distinct colour count).
 * Default: draws the decor view into a software Canvas (works under Robolectric NATIVE graphics).
 * -Dscreenshot.mode=capture uses onRoot().captureToImage() (needs Robolectric hardware rendering).
 */
fun AndroidComposeTestRule<*, *>.screenshot(name: String): Pair<File, Int> {
    waitForIdle()
    val bmp: Bitmap = if (System.getProperty("screenshot.mode") == "capture") {
        onRoot().captureToImage().asAndroidBitmap()
    } else {
        var b: Bitmap? = null
        // The decor view is drawn on the UI thread, and b is read only after runOnUiThread
        // returns.
        runOnUiThread {
            val view = activity.window.decorView
            // createBitmap throws for a zero width or height; waitForIdle above lets layout run
            // first.
            b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(b!!))
        }
        b!!
    }
    // screenshots.dir overrides the output directory, and mkdirs creates it when missing.
    val dir = File(System.getProperty("screenshots.dir") ?: "target/screenshots").apply { mkdirs() }
    val file = File(dir, "$name.png")
    // PNG is lossless, so the quality of 100 has no effect.
    file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val colours = HashSet<Int>()
    // Samples every 4th pixel on both axes, so a 1080x1920 bitmap gives 270x480 = 129,600 samples.
    // The result is a lower bound on the true number of colours.
    for (y in 0 until bmp.height step 4) for (x in 0 until bmp.width step 4) colours += bmp.getPixel(x, y)
    println("screenshot ${file.absolutePath} ${bmp.width}x${bmp.height}, distinct colours (sampled): ${colours.size}, " +
        "pixel(10,10)=#%08x center=#%08x".format(bmp.getPixel(10, 10), bmp.getPixel(bmp.width / 2, bmp.height / 2)))
    return file to colours.size
}
