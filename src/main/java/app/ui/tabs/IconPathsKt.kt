/*
 * Builds vector icon outlines with Compose PathBuilder, and also supplies a few small string and
 * modifier helpers. Path work runs in three stages. A build function creates a fresh builder and
 * places its first point with moveTo. The helpers that take a builder append segments to that same
 * object. The close functions close the current subpath and return builder.nodes, the node list
 * collected so far. Because every helper changes the builder it receives, calls must run in the
 * order the outline is traced, and one builder should serve one path.
 */
package app.ui.tabs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.ReflectionFactory
import kotlin.jvm.internal.Intrinsics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Neither move draws a segment; with (1, 2, 3, 4) the pen ends at (4, 6) and the node list holds
 * two move nodes.
 */
fun buildMovePath(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
val builder=PathBuilder()
builder.moveTo(x,y)
builder.moveToRelative(dx, dy)
return builder
}

fun buildVerticalPath(x: Float, y: Float, dy: Float): PathBuilder {
    val builder=PathBuilder()
builder.moveTo(x,y)
builder.verticalLineToRelative(dy)
return builder
}

fun buildLinePath(x: Float, y: Float, lineX: Float, lineY: Float): PathBuilder {
val builder=PathBuilder()
builder.moveTo(x,y)
builder.lineTo(lineX, lineY)
return builder
}

/**
 * Returns the builder rather than a String so callers can keep appending; ("Item ", 3, ":") gives
 * "Item 3:".
 */
fun numberedStringBuilder(prefix : String,number : Int,suffix : String): StringBuilder {
val builder=StringBuilder(prefix)
builder.append(number)
builder.append(suffix)
return builder
}

fun closeLinePath(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
builder.lineTo(x1,y1)
builder.lineTo(x2, y2)
builder.close()
return builder.nodes
}

/**
 * The modifier parameter is typed as the Modifier companion, so callers pass Modifier itself;
 * height is read as dp, so 12f gives a 12.dp spacer.
 */
@Composable
fun spacerHeight(height: Float, modifier: Modifier.Companion) {
Spacer(modifier.height(height.dp))
}

/**
 * Closes the current subpath before starting a new one, so the horizontal run starts at (x, y);
 * from (5, 5) with dx 4 it ends at (9, 5).
 */
fun closeAndMoveHorizontal(builder: PathBuilder, x: Float, y: Float, dx: Float) {
builder.close()
builder.moveTo(x, y)
builder.horizontalLineToRelative(dx)
}

fun appendClosedNotch(builder: PathBuilder, y: Float, moveX: Float, moveY: Float, x: Float) {
builder.verticalLineTo(y)
builder.close()
builder.moveTo(moveX,moveY)
builder.horizontalLineTo(x)
}

fun buildHorizontalPath(x : Float,y : Float,dx : Float): PathBuilder {
    val builder=PathBuilder()
builder.moveTo(x,y)
builder.horizontalLineToRelative(dx)
return builder
}

fun Modifier.clipRoundedCorners(radius: Float): Modifier {
    return this.clip(RoundedCornerShape(radius.dp))
}

fun moveHorizontalVertical(builder: PathBuilder, x: Float, y: Float, toX: Float, dy: Float) {
builder.moveTo(x, y)
builder.horizontalLineTo(toX)
builder.verticalLineToRelative(dy)
}

// Checks both arguments and then always throws.
fun checkScopeParameters(scope : Scope,scopeName : String,parameters : ParametersHolder,parametersName : String): Nothing {
// The name strings only appear in the exception message when the matching argument is null; the
// Nothing return type lets a call stand as an expression that never completes.
Intrinsics.checkNotNullParameter(scope, scopeName)
Intrinsics.checkNotNullParameter(parameters, parametersName)
Intrinsics.throwJavaNpe()
throw NullPointerException()
}

fun lineVerticalHorizontal(builder: PathBuilder, x: Float, y: Float, dy: Float, dx: Float) {
builder.lineTo(x, y)
builder.verticalLineToRelative(dy)
builder.horizontalLineToRelative(dx)
}

/**
 * Values outside 1 to 4 return the text "null", not a null reference, so callers always get a
 * non-null String.
 */
fun kindName(kind: Int): String {
val name=when(kind){
    1->"DECLARATION"
2->"FAKE_OVERRIDE"
3->"DELEGATION"
4->"SYNTHESIZED"
else ->"null"
}
return name
}

fun appendClassName(factory: ReflectionFactory, type: Class<*>, builder: StringBuilder): String {
builder.append(factory.getOrCreateKotlinClass(type))
return builder.toString()
}

/**
 * Both lines take absolute coordinates, so with (8, 6) from (2, 2) the path goes to (8, 2), then
 * (8, 6), and close draws back to the subpath start.
 */
fun closeSquarePath(builder: PathBuilder, x: Float, y: Float): List<PathNode> {
builder.horizontalLineTo(x)
builder.verticalLineTo(y)
builder.close()
return builder.nodes
}

fun String.concatLong(value: Long): String {
val concatenated=StringBuilder(this).append(value)
return concatenated.toString()
}

fun horizontalStepPath(builder: PathBuilder, x: Float, dy: Float, dx: Float) {
builder.horizontalLineTo(x)
builder.verticalLineToRelative(dy)
builder.horizontalLineToRelative(dx)
}

fun closeHorizontalPath(builder: PathBuilder, dx: Float): List<PathNode>{
builder.horizontalLineToRelative(dx)
builder.close()
return builder.nodes
}

/**
 * All four offsets are relative; from (0, 0) with (4, 2, 3, 1) the pen visits (4, 0), (4, 2), (7,
 * 2) and (7, 3).
 */
fun zigzagPath(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
builder.horizontalLineToRelative(dx1)
builder.verticalLineToRelative(dy1)
builder.horizontalLineToRelative(dx2)
builder.verticalLineToRelative(dy2)
}

fun moveLineRelative(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
builder.close()
builder.moveTo(x, y)
builder.lineToRelative(dx, dy)
}

fun zigzagVertical(builder: PathBuilder, dy1: Float, x1: Float, dy2: Float, x2: Float) {
builder.verticalLineToRelative(dy1)
builder.horizontalLineTo(x1)
builder.verticalLineToRelative(dy2)
builder.horizontalLineTo(x2)
}

fun moveCloseStep(builder: PathBuilder, x: Float, y: Float, dx: Float, toY: Float) {
builder.close()
builder.moveTo(x, y)
builder.horizontalLineToRelative(dx)
builder.verticalLineTo(toY)
}

fun stairPath(builder: PathBuilder, dy: Float, dx1: Float, y: Float, dx2: Float) {
val currentPoint = builder
currentPoint.verticalLineToRelative(dy)
currentPoint.horizontalLineToRelative(dx1)
currentPoint.verticalLineTo(y)
currentPoint.horizontalLineToRelative(dx2)
}

/**
 * With (2, 4, 6, 3, -6) the pen goes from (2, 4) to (8, 4), then (8, 7), then back to (2, 7); the
 * path stays open for further helpers.
 */
fun buildStepPath(x: Float, y: Float, dx1: Float, dy: Float, dx2: Float): PathBuilder {
val currentPoint =PathBuilder()
currentPoint.moveTo(x,y)
currentPoint.horizontalLineToRelative(dx1)
currentPoint.verticalLineToRelative(dy)
currentPoint.horizontalLineToRelative(dx2)
return currentPoint
}

fun buildHLinePath(x: Float, y: Float, toX: Float, toY: Float, dx: Float): PathBuilder {
val builder= PathBuilder()
builder.moveTo(x,y)
builder.horizontalLineTo(toX)
builder.verticalLineTo(toY)
builder.horizontalLineToRelative(dx)
return builder
}

fun closeVerticalPath(builder: PathBuilder, dx: Float, y: Float): List<PathNode> {
val currentPoint= builder
currentPoint.horizontalLineToRelative(dx)
currentPoint.verticalLineTo((y))
currentPoint.close()
return currentPoint.nodes
}

fun buildHorizontalLinePath(x: Float, y: Float, toX: Float): PathBuilder {
val currentPoint=PathBuilder()
currentPoint.moveTo(x,y)
currentPoint.horizontalLineTo(toX)
return currentPoint
}

/**
 * Unlike the other close helpers this returns nothing, so read builder.nodes afterwards to get the
 * outline.
 */
fun closeVerticalHorizontal(builder: PathBuilder, dy: Float, dx: Float, y: Float) {
builder.verticalLineToRelative(dy)
builder.horizontalLineToRelative(dx)
builder.verticalLineTo(y)
builder.close()
}
