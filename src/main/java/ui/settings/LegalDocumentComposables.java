/*
 * Keeps the legal document screen's back-arrow block as one static ComposableLambda, built once at
 * class load and shared by all callers.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LegalDocumentComposables {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1479040603, false, LegalBackIcon.instance);
}
