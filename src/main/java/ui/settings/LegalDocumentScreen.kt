/*
 * Shows one of two fixed Spanish legal texts on a screen with a back top bar. LegalDocumentScreen
 * picks the bar title from the LegalDocument value. It passes the Scaffold's inner padding to
 * LegalDocumentScreenContent, which picks the matching body composable. Both choices are
 * exhaustive whens over the enum, so a new constant fails to compile until both have a case. Each
 * body is built only from three private text helpers that set the type scale, colors and spacing.
 * No text is loaded at run time, and the only state is the remembered scroll position.
 */
package ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Entry point for one document; onBack is handed unchanged to SettingsBackTopBar, so the back
 * behaviour is whatever the caller passes in.
 */
@Composable
fun LegalDocumentScreen(document: LegalDocument, onBack: () -> Unit) {
    // These titles repeat the headings each body draws with DocTitle, so renaming a document means
    // changing both strings.
    val title = when (document) {
        LegalDocument.PRIVACY_POLICY -> "Política de privacidad"
        LegalDocument.TERMS_OF_USE -> "Términos de uso"
    }
    // The padding Scaffold gives to its content reserves room for the top bar; if it were not
    // passed on, the first lines would be drawn under the bar.
    Scaffold(
        topBar = { SettingsBackTopBar(title = title, onBack = onBack) },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        LegalDocumentScreenContent(document = document, paddingValues = padding)
    }
}

/** The legal texts the settings screen opens. */
enum class LegalDocument { PRIVACY_POLICY, TERMS_OF_USE }

/** The chosen document in one scrolling column below the top bar. */
@Composable
fun LegalDocumentScreenContent(document: LegalDocument, paddingValues: PaddingValues) {
    // Modifier order matters here. The Scaffold padding sits outside verticalScroll, so text never
    // scrolls under the top bar. The 16dp padding comes after verticalScroll, so it belongs to the
    // scrolled content and moves with it instead of staying as a fixed margin. rememberScrollState
    // keeps the position across recompositions.
    Column(Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp)) {
        // Same branching as the title choice above, so a document added to the enum needs a case
        // in both whens.
        when (document) {
            LegalDocument.PRIVACY_POLICY -> PrivacyPolicyContent()
            LegalDocument.TERMS_OF_USE -> TermsOfUseContent()
        }
    }
}

/**
 * Document heading, the largest of the three helpers, with 16dp below and no space above because
 * each body draws it first.
 */
@Composable
private fun DocTitle(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(bottom = 16.dp)
    )
}

/**
 * Each section heading emits its own 16dp Spacer before the text, so gaps between sections come
 * from here, not from Body. With only 6dp under the title, a heading sits closer to its own text
 * than to the previous section.
 */
@Composable
private fun SectionTitle(text: String) {
    Spacer(Modifier.height(16.dp))
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(bottom = 6.dp)
    )
}

/**
 * One paragraph or one bullet item per call, in the muted onSurfaceVariant color with a fixed 22sp
 * line height; items are only 4dp apart, so consecutive calls read as one block.
 */
@Composable
private fun Body(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        lineHeight = 22.sp,
        modifier = Modifier.padding(bottom = 4.dp)
    )
}

/**
 * Emits headings and paragraphs directly into the caller's Column rather than its own layout, so
 * it relies on LegalDocumentScreenContent for scrolling and padding.
 */
@Composable
private fun PrivacyPolicyContent() {
    DocTitle("Política de privacidad")
    // The effective date is literal text, not read from any build or server value, so it has to be
    // edited by hand when the policy changes.
    Body("Fecha de vigencia: 22 de marzo de 2022")

    SectionTitle("Introducción")
    Body(
        "Telvista concede una gran importancia a la protección de los datos personales de sus " +
            "usuarios. Solo recopilamos la información estrictamente necesaria para el " +
            "funcionamiento de la aplicación, y esta información nunca se revende a terceros. " +
            "Esta política cumple con la Ley francesa 78-17 y el Reglamento General de Protección " +
            "de Datos (RGPD)."
    )

    SectionTitle("¿Qué son los datos personales?")
    Body(
        "Según la CNIL, un dato personal es \"cualquier información relativa a una persona física " +
            "identificada o identificable\". Esto incluye, entre otros: nombre, fotografías, dirección " +
            "postal, dirección de correo electrónico, número de teléfono, dirección IP o cualquier " +
            "identificador único."
    )

    SectionTitle("Datos que recopilamos")
    Body("Telvista recopila únicamente los datos imprescindibles para su funcionamiento:")
    // Bullets are plain strings with a leading bullet character and no list component, so wrapped
    // lines return to the left edge, not under the item text.
    Body("• Identificador único de cuenta")
    Body("• Dirección de correo electrónico")
    Body("• Fuentes de listas IPTV añadidas (formatos M3U y Xtream)")
    Body("• Historial de visualización, utilizado exclusivamente para la sincronización entre dispositivos")

    SectionTitle("Finalidad del tratamiento")
    Body(
        "Los datos se utilizan para mejorar la experiencia del usuario y permitir la sincronización " +
            "entre dispositivos. El tratamiento se basa en el interés legítimo del responsable " +
            "del tratamiento."
    )

    SectionTitle("Comunicación a terceros")
    Body(
        "Los datos solo se comparten con terceros cuando el usuario lo solicita expresamente o " +
            "cuando así lo exija una autoridad judicial o gubernamental. No realizamos ninguna " +
            "venta comercial de datos."
    )

    SectionTitle("Almacenamiento")
    Body(
        "Todos los datos se almacenan en una base de datos PostgreSQL ubicada en Europa, con " +
            "las medidas de seguridad adecuadas para protegerlos frente a accesos no autorizados, " +
            "pérdidas, alteraciones o divulgaciones."
    )

    SectionTitle("Seguridad")
    Body(
        "Aplicamos medidas técnicas y organizativas para proteger sus datos. Solo el usuario y " +
            "el personal de Telvista pueden acceder a la información personal y modificarla."
    )

    SectionTitle("Analítica")
    Body(
        "Utilizamos Matomo Analytics para comprender cómo se usan las funciones de la aplicación. " +
            "Esta herramienta no comparte datos con terceros ni los utiliza con fines publicitarios."
    )

    SectionTitle("Sus derechos")
    // The rights list follows this lead-in sentence as separate Body calls, one per right, in the
    // same way as the collected-data list above.
    Body("De conformidad con la legislación aplicable, puede ejercer en cualquier momento los siguientes derechos sobre sus datos personales:")
    Body("• Derecho de acceso y comunicación")
    Body("• Derecho de rectificación")
    Body("• Derecho de portabilidad")
    Body("• Derecho de supresión (\"derecho al olvido\")")
    Body("• Derecho de oposición al tratamiento")
    // An empty Body still takes one line of height plus its 4dp padding, which gives a blank gap
    // between the rights list and the contact sentence.
    Body("")
    Body("Para ejercer estos derechos, póngase en contacto con nuestro equipo de soporte.")

    SectionTitle("Modificaciones")
    Body(
        "Esta política puede modificarse en cualquier momento. Los usuarios serán notificados " +
            "de cualquier cambio significativo."
    )
}

/**
 * Unlike the privacy text, this one has no effective-date line. Its section numbers are part of
 * the title strings, so inserting a section means renumbering the later titles by hand.
 */
@Composable
private fun TermsOfUseContent() {
    DocTitle("Términos de uso")

    SectionTitle("1. Definición de la aplicación")
    Body(
        "Telvista es una aplicación disponible en Android que permite a los usuarios cargar y " +
            "reproducir listas de reproducción en formato M3U y Xtream, gestionar perfiles de " +
            "visualización y acceder a contenidos de entretenimiento."
    )

    SectionTitle("2. Contenidos")
    Body(
        "Telvista no proporciona ni proporcionará ningún contenido audiovisual por sí misma. " +
            "La aplicación es únicamente una herramienta de reproducción. Queda prohibido utilizar " +
            "el servicio para acceder a fuentes IPTV no autorizadas o sobre las que no se disponga " +
            "de los derechos legales correspondientes."
    )

    SectionTitle("3. Cuenta de usuario")
    Body(
        "El registro es gratuito y obligatorio para utilizar la aplicación. Los usuarios deben " +
            "tener al menos 13 años de edad. Es posible registrarse mediante formulario " +
            "(correo electrónico y contraseña) o a través de autenticación de terceros (Google o Apple)."
    )

    SectionTitle("4. Obligaciones del usuario")
    // Lead-in for four bullet obligations, each its own Body call, laid out like the lists in the
    // privacy text.
    Body("El usuario se compromete a:")
    Body("• Respetar los derechos de propiedad intelectual.")
    Body("• No intentar realizar ingeniería inversa sobre la aplicación.")
    Body("• No intentar acceder de forma fraudulenta al servicio o a los datos de otros usuarios.")
    Body("• Utilizar la aplicación exclusivamente con fuentes IPTV sobre las que disponga de derechos legales.")

    SectionTitle("5. Responsabilidad")
    Body(
        "Telvista no puede ser considerada responsable de pérdidas de datos, interrupciones " +
            "del servicio ni daños derivados del uso de la aplicación, en la medida permitida " +
            "por la legislación aplicable."
    )

    SectionTitle("6. Propiedad intelectual")
    Body(
        "Todos los elementos de la aplicación (diseño, código fuente, marcas, logotipos) son " +
            "propiedad exclusiva de Telvista y están protegidos por la legislación sobre propiedad " +
            "intelectual. Queda prohibida cualquier reproducción o distribución sin autorización expresa."
    )

    SectionTitle("7. Modificación de los términos")
    Body(
        "Telvista se reserva el derecho de modificar estos términos en cualquier momento. " +
            "Los usuarios serán informados de los cambios con antelación razonable. El uso " +
            "continuado de la aplicación tras la notificación implica la aceptación de los nuevos términos."
    )

    SectionTitle("8. Contacto")
    // Last item of the column: its 4dp bottom padding plus the outer 16dp padding leave a margin
    // under the final line when scrolled to the end.
    Body("Para cualquier consulta relacionada con estos términos, puede ponerse en contacto con nosotros a través del soporte de la aplicación.")
}
