/*
 * Renders one of nine composables, chosen by kind, when Compose calls it with a Composer and an
 * int, and forwards three stored arguments and a recomposition mask. Each constructor writes its
 * arguments into callback, first and second in a different order, and invoke casts those slots
 * back per case. The slot a value lands in must therefore match the case that reads it. The second
 * invoke argument is ignored, because the mask always comes from the stored changed value.
 */
package app.setup.provider;

import D0.LanguageHelper;

import M2.LicenseViewModel;
import M2.LoginViewModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import J2.ProviderConfig;
import K2.LicenseInfo;

import app.player.EpgAlertsViewKt;

import ui.settings.SettingsScreen;
import ui.settings.SettingsScreenKt;
import ui.settings.IptvSourcesScreenKt;

import app.ui.genres.GenresScreenKt;
import app.license2.LicenseBlockScreenKt;
import app.ui.search.SearchScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {

    // Tipo de contenido a renderizar
    public final int kind;

    // Datos compartidos
    public final Object callback;
    public final Object first;
    public final Object second;

    // Máscara de recomposición
    public final int changed;

    // Constructor genérico
    public ScreenContentRenderer(int changed, int kind, Object callback, Object first, Object second) {
        this.kind = kind;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes kind 7 and stores the config in first, the delete callback in callback and the confirm
     * function in second, which is the layout case 7 expects.
     */
    public ScreenContentRenderer(ProviderConfig cfg, Function0 onDelete, kotlin.jvm.functions.Function3 onConfirm, int changed) {
        this.kind = 7;
        this.first = cfg;
        this.callback = onDelete;
        this.second = onConfirm;
        this.changed = changed;
    }

    /**
     * Kind is passed in here, so it must name a case whose casts fit first, second and callback.
     */
    public ScreenContentRenderer(Object summary, Object stats, Function0 onProfile, int changed, int kind) {
        this.kind = kind;
        this.first = summary;
        this.second = stats;
        this.callback = onProfile;
        this.changed = changed;
    }

    /**
     * Fixes kind 6; the title goes into second and the confirm action into first, as case 6
     * expects.
     */
    public ScreenContentRenderer(String title, Function0 onDismiss, Function0 onConfirm, int changed) {
        this.kind = 6;
        this.second = title;
        this.callback = onDismiss;
        this.first = onConfirm;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Selección de renderizado según el tipo
        int tabType = this.kind;
        Composer composer = (Composer) arg1;

        // Máscara aplicada al valor de recomposición
        int changedValue = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        switch (tabType) {
            case 0:
                LanguageHelper.LoginContent((Function0) callback, (Function0) first, (LoginViewModel) second, composer, changedValue);
                return Unit.INSTANCE;
            case 1:
                GenresScreenKt.GenreItem((String) first, (String) second, (Function0) callback, composer, changedValue);
                return Unit.INSTANCE;
            case 2:
                LicenseBlockScreenKt.LicenseBlockScreen((LicenseInfo) first, (LicenseViewModel) second, (Function0) callback, composer, changedValue);
                return Unit.INSTANCE;
            case 3:
                // In this case the list sits in callback, not first.
                EpgAlertsViewKt.EpgAlertsView((List) callback, (Function2) first, (kotlin.jvm.functions.Function1) second, composer, changedValue);
                return Unit.INSTANCE;
            case 4:
                // Uses the same slot layout as case 3: the list in callback and two Function1
                // handlers in first and second.
                SearchScreenKt.SearchResultsList((List) callback, (kotlin.jvm.functions.Function1) first, (kotlin.jvm.functions.Function1) second, composer, changedValue);
                return Unit.INSTANCE;
            case 5:
                SettingsScreen.InfoRow((String) callback, (String) first, (String) second, composer, changedValue);
                return Unit.INSTANCE;
            case 6:
                IptvSourcesScreenKt.ConfirmDialog((String) second, (Function0) callback, (Function0) first, composer, changedValue);
                return Unit.INSTANCE;
            case 7:
                IptvSourcesScreenKt.ProviderConfigItem((ProviderConfig) first, (Function0) callback, (kotlin.jvm.functions.Function3) second, composer, changedValue);
                return Unit.INSTANCE;
            // Any kind other than 0 to 7, negatives included, renders a settings item.
            default:
                SettingsScreenKt.SettingsItem((ImageVector) first, (String) second, (Function0) callback, composer, changedValue);
                return Unit.INSTANCE;
        }
    }
}
