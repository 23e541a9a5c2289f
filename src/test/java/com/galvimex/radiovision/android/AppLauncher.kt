/*
 * Launches MainActivity against a StubServer started once for the class and waits for Compose to
 * settle. It prints the semantics tree of every root and, only under NATIVE graphics, writes a
 * screenshot through the screenshot extension.
 */
package com.galvimex.radiovision.android

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Not part of the test suite: `mvn -Prun test` starts the stand-in server and MainActivity, prints the
 *  UI tree, writes a PNG (graphics mode from -Drobolectric.graphicsMode, set by the pom). */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        rule.waitForIdle()
        println("===== UI semantics tree =====")
        // The window and each dialog over it are separate roots.
        println(rule.onAllNodes(isRoot(), useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            // The colour count from screenshot is ignored here.
            val (file, _) = rule.screenshot("launcher")
            println("===== screenshot: $file =====")
        } else println("===== no screenshot: graphics mode is not NATIVE =====")
    }

    companion object {
        /**
         * BeforeClass runs before the activity rule launches MainActivity, so the app already
         * points at the server when it first loads.
         */
        @BeforeClass @JvmStatic
        fun pointAtStandIn() = StubServer.pointAppAt(StubServer.baseUrl(StubServer.start(0)))
    }
}
