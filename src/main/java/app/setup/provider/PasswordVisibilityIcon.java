package app.setup.provider;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

/**
 * Trailing icon for the password field. The icon and its description both read the same visible
 * state, so they always agree.
 */
public final class PasswordVisibilityIcon implements Function2 {

    // Estado mutable que indica si se muestra u oculta el texto de la contraseña
    public final MutableState visible;

    public PasswordVisibilityIcon(MutableState visible) {
        this.visible = visible;
    }

    /**
     * Icon receives a null modifier and 0L tint with mask 12, meaning bits 2 and 3 are set, so
     * those two parameters take their defaults.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // When the low two bits of flags equal 2, no input changed. Skipping happens only then,
        // and only if the composer allows it.
        Composer composer = (Composer) obj;

        // Máscara de flags de recomposición
        int flags = ((Number) obj2).intValue();

        // Verifica si el composer puede saltar recomposiciones innecesarias
        if ((flags & 3) != 2 || !composer.getSkipping()) {

            // Traza la recomposición si hay una traza en curso
            if (ComposerKt.isTraceInProgress()) {
                // Key -1286918389 identifies this group in traces. The string is only label text.
                ComposerKt.traceEventStart(-1286918389, flags, -1,
                        "com.example.streamapp.android.ui.setup.ProviderSetupScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProviderSetupScreen.kt:205)");
            }

            // Estado observado: visibilidad de contraseña
            State state = this.visible;

            // Determina qué icono mostrar según el estado de visibilidad
            ImageVector icon = ((Boolean) state.getValue()).booleanValue()
                    ? VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE)
                    : VisibilityKt.getVisibility(Icons.Filled.INSTANCE);

            // Determina la descripción accesible del icono según visibilidad
            String description = ((Boolean) state.getValue()).booleanValue()
                    ? "Ocultar contrase\u00f1a"
                    : "Ver contrase\u00f1a";

            // Dibuja el icono dentro del composable
            IconKt.Icon_ww6aTOc(
                    icon,
                    description,
                    null,
                    0L,
                    composer,
                    0,
                    12
            );

            // Fin de traza si hay una traza en curso
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Si se puede saltar recomposición, evita trabajo innecesario
            composer.skipToGroupEnd();
        }

        // Retorna unidad para cumplir con firma de composable
        return Unit.INSTANCE;
    }
}
