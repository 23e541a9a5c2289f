/*
 * Supplies the Compose content for one of three slots and picks which by kind: a text button that
 * starts a cast action, the top app bar of a hidden-channels screen, or the top app bar of an IPTV
 * sources screen. Each constructor fixes kind and stores its arguments in the shared primary,
 * secondary, state and value fields, so what a field holds depends on kind, and invoke casts each
 * field back on that basis. The Function2 entry point unboxes the composer and changed mask and
 * hands them to the typed invoke. Both app-bar kinds build the same theme-based colors and differ
 * only in title, navigation icon and actions content.
 */
package app.player;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.account.AccountState;
import app.account.ChannelsViewModel;
import app.account.RefreshSuccess;
import app.account.ui.TopBarLambda;
import tvcast.TvCastClient;
import tvcast.TvCastTarget;
import ui.settings.HiddenChannelsTopBarActions;
import ui.settings.SettingsComposables;
import ui.settings.SettingsComposables2;
import ui.settings.TopBarActionsContent;

public final class AppBarContentLambda implements kotlin.jvm.functions.Function2 {
    // 0: cast dialog button, 1: hidden channels top bar, 2: IPTV sources top bar
    public final int kind;
    /**
     * Holds the TvCastClient for kind 0, the back callback for kind 1 and the account State for
     * kind 2, and invoke casts it to match.
     */
    public final Object primary;
    /**
     * Holds the cast target for kind 0, the channels view model for kind 1 and the back callback
     * for kind 2.
     */
    public final Object secondary;
    public final MutableState firstState;
    public final MutableState secondState;
    /**
     * Holds a third MutableState for kinds 0 and 1 and the edit callback for kind 2.
     */
    public final Object thirdValue;
    /**
     * Holds a fourth MutableState for kinds 0 and 1 and the delete callback for kind 2.
     */
    public final Object fourthValue;

    /**
     * Kind 0: the four states, the target and the client are handed to CastButtonAction when the
     * click handler is built.
     */
    public AppBarContentLambda(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, TvCastTarget target, TvCastClient client) {
        this.kind = 0;
        this.primary = client;
        this.secondary = target;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdValue = thirdState;
        this.fourthValue = fourthState;
    }

    /**
     * Kind 2: the State's value decides the refreshed flag given to the actions content, and
     * onBack goes into the navigation icon.
     */
    public AppBarContentLambda(State state, kotlin.jvm.functions.Function0 onBack, MutableState firstState, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, MutableState secondState) {
        this.kind = 2;
        this.primary = state;
        this.secondary = onBack;
        this.firstState = firstState;
        this.thirdValue = onEdit;
        this.fourthValue = onDelete;
        this.secondState = secondState;
    }

    /**
     * Kind 1: onBack goes into the navigation icon, and the view model and the four states go to
     * the hidden-channels actions content.
     */
    public AppBarContentLambda(kotlin.jvm.functions.Function0 onBack, MutableState showCategoriesSheet, ChannelsViewModel viewModel, MutableState selectedChannel, MutableState deleteCategoryId, MutableState deleteCategoryName) {
        this.kind = 1;
        this.primary = onBack;
        this.firstState = showCategoriesSheet;
        this.secondary = viewModel;
        this.secondState = selectedChannel;
        this.thirdValue = deleteCategoryId;
        this.fourthValue = deleteCategoryName;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Returns Unit so the object can stand in wherever a two-argument composable lambda is
        // expected.
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Kind 2 is handled by the default branch, as is any kind other than 0 or 1.
        switch (this.kind) {
            case 0: {
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer allows skipping. For example, changed = 6 gives 6 & 3 = 2, so the
                // previous output is kept if skipping is on, while changed = 1 always runs the
                // body.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1500915588, changed, -1, "com.example.tvapp.android.ui.player.AndroidTvCastDialog.<anonymous> (AndroidTvCastDialog.kt:376)");
                    }
                    composer.startReplaceGroup(162535809);
                    TvCastClient client = (TvCastClient) this.primary;
                    // changedInstance compares against the instance recorded last time, so a new
                    // client or a new target object invalidates the remembered handler.
                    boolean changedInstance = composer.changedInstance(client);
                    TvCastTarget target = (TvCastTarget) this.secondary;
                    boolean invalid = changedInstance | composer.changedInstance(target);
                    // the click handler is remembered while client and target stay the same
                    Object remembered = composer.rememberedValue();
                    // Empty means nothing is stored in this slot yet, as on first composition, so
                    // the handler is always built at least once.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        MutableState third = (MutableState) this.thirdValue;
                        MutableState first = this.firstState;
                        MutableState second = this.secondState;
                        MutableState fourth = (MutableState) this.fourthValue;
                        composer.updateRememberedValue(remembered = new CastButtonAction(first, second, third, fourth, target, client));
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    // endReplaceGroup must pair with the startReplaceGroup above so the group
                    // stays balanced whether or not a new handler was stored.
                    composer.endReplaceGroup();
                    // 510 is binary 111111110, which marks the eight arguments after onClick as
                    // defaulted, so the null and false placeholders there are replaced. Only
                    // onClick and the labelLambda content are supplied.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.labelLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2135072026, changed, -1, "com.example.tvapp.android.ui.settings.HiddenChannelsScreen.<anonymous> (HiddenChannelsScreen.kt:126)");
                    }
                    TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    // Colors are read from the current MaterialTheme scheme on every run, so a
                    // theme change recolors the bar.
                    long background = theme.getColorScheme(composer, stable).getBackground_0d7_KjU();
                    long onBackground = theme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    // The arguments are the container, scrolled-container, navigation-icon, title
                    // and action colors. The trailing mask 2 marks the second as defaulted, so its
                    // 0L is not used, and onBackground tints all content.
                    TopAppBarColors colors = defaults.topAppBarColors_zjMxDiM(background, 0L, theme.getColorScheme(composer, stable).getOnBackground_0d7_KjU(), onBackground, theme.getColorScheme(composer, stable).getOnBackground_0d7_KjU(), composer, TopAppBarDefaults.$stable << 15, 2);
                    ComposableLambda title = SettingsComposables.hiddenChannelsTitle;
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) this.primary;
                    // The fixed key keeps one lambda object across recompositions and updates the
                    // TopBarLambda it wraps, built here from 9 and onBack.
                    ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-555587668, true, new TopBarLambda(9, onBack), composer, 54);
                    ChannelsViewModel viewModel = (ChannelsViewModel) this.secondary;
                    MutableState fourth = (MutableState) this.fourthValue;
                    MutableState first = this.firstState;
                    MutableState second = this.secondState;
                    MutableState third = (MutableState) this.thirdValue;
                    // 178 sets bits 1, 4, 5 and 7, so the null and 0.0F arguments take their
                    // defaults. Title, navigation icon, actions and colors are supplied.
                    AppBarKt.TopAppBar_GHTll3U(title, null, navigationIcon, ComposableLambdaKt.rememberComposableLambda(286346965, true, new HiddenChannelsTopBarActions(viewModel, first, second, third, fourth), composer, 54), 0.0F, null, colors, null, composer, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1742483265, changed, -1, "com.example.tvapp.android.ui.settings.IptvSourcesScreen.<anonymous> (IptvSourcesScreen.kt:106)");
                    }
                    // The flag is recomputed on each run, so the actions content changes when the
                    // account state becomes or stops being a RefreshSuccess. A null or other value
                    // gives false.
                    boolean refreshed = (AccountState) ((State) this.primary).getValue() instanceof RefreshSuccess;
                    TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    long background = theme.getColorScheme(composer, stable).getBackground_0d7_KjU();
                    long onBackground = theme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    TopAppBarColors colors = defaults.topAppBarColors_zjMxDiM(background, 0L, theme.getColorScheme(composer, stable).getOnBackground_0d7_KjU(), onBackground, theme.getColorScheme(composer, stable).getOnBackground_0d7_KjU(), composer, TopAppBarDefaults.$stable << 15, 2);
                    ComposableLambda title = SettingsComposables2.iptvSourcesTitle;
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) this.secondary;
                    // Same structure as kind 1, but the back callback comes from secondary and the
                    // TopBarLambda is built from 12.
                    ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-999112389, true, new TopBarLambda(12, onBack), composer, 54);
                    kotlin.jvm.functions.Function0 onDelete = (kotlin.jvm.functions.Function0) this.fourthValue;
                    MutableState second = this.secondState;
                    MutableState first = this.firstState;
                    kotlin.jvm.functions.Function0 onEdit = (kotlin.jvm.functions.Function0) this.thirdValue;
                    // The actions content receives the refreshed flag, the first state, both
                    // callbacks and the second state, in that order.
                    AppBarKt.TopAppBar_GHTll3U(title, null, navigationIcon, ComposableLambdaKt.rememberComposableLambda(-534168526, true, new TopBarActionsContent(refreshed, first, onEdit, onDelete, second), composer, 54), 0.0F, null, colors, null, composer, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
    }
}
