/*
 * Steps through progressSteps every half second, setting each pair's label and progress value,
 * then waits 300 ms more and calls onFinished.
 */
package app.ui.login

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun SplashProgressAnimation(onFinished: () -> Unit, labelState: MutableState<String>, progressState: MutableFloatState) {
    for (item in progressSteps) {
        labelState.value = item.second
        progressState.floatValue = item.first.toFloat()
        delay(500)
    }
    delay(300)
    onFinished.invoke()
}
