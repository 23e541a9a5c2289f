/*
 * Packs one closed-over value and a case number into a zero-argument function object that returns
 * a value on demand. Some cases simply read or compute from captured. Others build objects on each
 * call, such as executors, a Matrix, a Canvas, a MediaFormat or a SQLiteOpenHelper. The secondary
 * constructor fixes the case at 10, so a certificate provider passed to it is always run through
 * the SSL-tolerant branch.
 */
package app.reorder

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModelStoreOwner
import com.google.accompanist.drawablepainter.DrawablePainter
import io.sentry.I2_2
import io.sentry.android.replay.ReplayIntegration
import io.sentry.i2_2
import java.io.File
import java.security.cert.X509Certificate
import java.util.concurrent.Executors
import javax.net.ssl.SSLPeerUnverifiedException

// Zero-argument callback whose behaviour is selected by [id]; [captured] is the value it closes over.
class SwitchSupplier(val captured: Any?, val id: Int) :
    () -> Any? {

    constructor(certificatesProvider: () -> Any?) : this(certificatesProvider, 10)

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // This is the latest root offset, written by SwitchLambda case 0 on each layout
                // pass.
                return (captured as MutableState<Offset>).value
            }

            1 -> {
                val layoutInfo = (captured as LazyGridState).layoutInfo
                val mainAxisViewPortSize: Int =
                    when (layoutInfo.orientation) {
                        Orientation.Vertical ->
                            layoutInfo.viewportSize.height

                        Orientation.Horizontal ->
                            layoutInfo.viewportSize.width
                    }
                // 5% of the viewport along the main axis
                return mainAxisViewPortSize * 0.05f
            }

            2 -> {
                return (captured as ValueProvider).provide()
            }

            3 -> {
                // Allocates an all-null array of the same length as the captured array.
                return arrayOfNulls<I0.c_2>((captured as Array<y5.h_2>).size)
            }

            4 -> {
                return "Unexpected end of input: yet to parse " + (captured as K5.j).b()
            }

            5 -> {
                return "Unexpected end of input: yet to parse '" + (captured as K5.u).a + '\''
            }

            6 -> {
                // Reports the unsupported-credential error to the sink instead of throwing.
                val exception = O.c_2(
                    "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION",
                    "Your device doesn't support credential manager",
                )
                (captured as CredentialErrorSink).onError(exception)
                return Unit
            }

            7 -> {
                val executorHolder = captured as U.e_2
                executorHolder.d().execute(D0.q_2(executorHolder, 2))
                return Unit
            }

            8 -> {
                return V0.b_2(captured as DrawablePainter)
            }

            9 -> {
                return captured as List<*>
            }

            10 -> {
                // An SSLPeerUnverifiedException from the provider yields an empty list; any other
                // exception propagates.
                return try {
                    (captured as () -> Any?).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }

            11 -> {
                return androidx.lifecycle.X_2.g(captured as ViewModelStoreOwner)
            }

            12 -> {
                // Throws NullPointerException when e is null, and ClassCastException if any
                // element is not an X509Certificate.
                return (captured as b6.k_2).e!!.a().map { it as X509Certificate }
            }

            13 -> {
                // Creates a new single-thread scheduler on every call; it throws before returning
                // when the integration's options h are still null.
                val service = Executors.newSingleThreadScheduledExecutor(io.sentry.I_2(2))
                val options: I2_2 = (captured as ReplayIntegration).h
                    ?: throw UninitializedPropertyAccessException("options")
                return io.sentry.android.replay.util.d_2(service, options)
            }

            14 -> {
                (captured as io.sentry.android.replay.u).h.set(true)
                return Unit
            }

            15 -> {
                // Like case 13, each call creates a new scheduler, here paired with the capture
                // object's a.
                val service = Executors.newSingleThreadScheduledExecutor(io.sentry.I_2(3))
                return io.sentry.android.replay.util.d_2(
                    service,
                    (captured as io.sentry.android.replay.capture.d_2).a
                )
            }

            16 -> {
                return Matrix().apply {
                    val config = (captured as io.sentry.android.replay.screenshot.c_2).d
                    // Scales the new matrix by config.c horizontally and config.d vertically.
                    this.preScale(config.c, config.d)
                }
            }

            17 -> {
                // Reading the lazy value creates the bitmap on first access, and the canvas draws
                // into it.
                val bitmap = ((captured as b6.j).f as Lazy<*>).value as Bitmap
                return Canvas(bitmap)
            }

            18 -> {
                val encoder = captured as b5.k_2
                val config = encoder.b as io.sentry.android.replay.video.a_2
                val options = encoder.a as I2_2
                val mimeType: String = config.f
                var bitRate: Int = config.e
                try {
                    val videoCapabilities: MediaCodecInfo.VideoCapabilities =
                        (encoder.e as MediaCodec)
                            .getCodecInfo()
                            .getCapabilitiesForType(mimeType)
                            .getVideoCapabilities()
                    // When the codec rejects the requested rate, it is clamped into the supported
                    // range; for example, a range of 100000..10000000 turns 20000000 into
                    // 10000000.
                    if (!videoCapabilities.getBitrateRange().contains(bitRate)) {
                        options.getLogger()
                            .j(
                                i2_2.DEBUG,
                                "Encoder doesn't support the provided bitRate: " + bitRate + ", the value will be clamped to the closest one"
                            )
                        bitRate = videoCapabilities.getBitrateRange().clamp(bitRate)
                    }
                } catch (e: Throwable) {
                    options.getLogger().d(
                        i2_2.DEBUG,
                        "Could not retrieve MediaCodec info",
                        e
                    )
                }
                // Width comes from config.b and height from config.c; the input is a surface and
                // the frame rate is config.d.
                return MediaFormat.createVideoFormat(mimeType, config.b, config.c).apply {
                    this.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                    this.setInteger("bitrate", bitRate)
                    this.setFloat("frame-rate", config.d)
                    // MediaFormat reads the i-frame interval in seconds, so a key frame is
                    // requested every 6 seconds.
                    this.setInteger("i-frame-interval", 6)
                }
            }

            19 -> {
                return (captured as D0.J_2).d()
            }

            else -> {
                val openHelper = captured as x0.g_2
                val context: Context = openHelper.e
                val helper: SQLiteOpenHelper
                // The database path goes under the no-backup files directory only when the name f
                // is non-null and flag h is set; otherwise f is passed through unchanged.
                if (openHelper.f != null && openHelper.h) {
                    val noBackupFilesDir: File = context.getNoBackupFilesDir()
                    val absolutePath: String = File(noBackupFilesDir, openHelper.f).getAbsolutePath()
                    helper = x0.f_2(
                        context,
                        absolutePath,
                        x0.c_2(),
                        openHelper.g,
                        openHelper.i
                    )
                } else {
                    helper = x0.f_2(
                        context,
                        openHelper.f,
                        x0.c_2(),
                        openHelper.g,
                        openHelper.i
                    )
                }
                // Write-ahead logging follows flag k on the new helper before it is returned.
                helper.setWriteAheadLoggingEnabled(openHelper.k)
                return helper
            }
        }
    }
}
