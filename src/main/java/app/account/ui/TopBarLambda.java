/*
 * Renders one of several Material 3 headers, back buttons or a dialog text button, chosen by an
 * integer fixed at construction. Each call to invoke casts the composer and change flags, may skip
 * the group, then emits either a TopAppBar or a single IconButton or TextButton between a paired
 * trace start and end. The top-bar variants build their navigation icon from a second TopBarLambda
 * with a sibling index and the same onClick, so one click handler passes from the outer bar into
 * the inner button. The only state is the two final fields, and every path returns Unit.
 */
package app.account.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.license2.LicenseSettingsContent;
import app.player.ComposableLambdas;
import app.ui.genres.ComposableSingletons;
import ui.settings.DownloadsComposables;
import ui.settings.HiddenCategoriesContent;
import ui.settings.IptvSettingsComposables;
import ui.settings.LegalDocumentComposables;
import ui.settings.SettingsComposables;
import ui.settings.SettingsComposables2;
import ui.settings.SettingsLambdas;
import ui.settings.VideoPlayerSettingsLambdas;

/**
 * Composable lambda shared by several screens; {@code index} selects which top bar
 * (or navigation / dialog button) is rendered.
 */
public final class TopBarLambda implements Function2 {
    /**
     * Selector for the switch in invoke. The values 0 to 16 have their own cases, and any other
     * value, including negatives, falls through to the video-player top bar after the switch. The
     * top-bar cases 1, 4, 7, 11 and 15 and the fallthrough create children with 0, 3, 6, 10, 14
     * and 16.
     */
    public final int index;
    /**
     * Click handler given to the IconButton or TextButton in the button variants. The top-bar
     * variants never call it directly; they only pass it to the nested child they create, so the
     * same handler ends up on the bar's back button.
     */
    public final Function0 onClick;

    /**
     * Stores both values as given, with no range or null check. An index outside 0 to 16 does not
     * fail; it selects the fallthrough top bar.
     */
    public TopBarLambda(int index, Function0 function0) {
        this.index = index;
        this.onClick = function0;
    }

    /**
     * Function2 entry point with erased parameter types. The first argument must be a Composer and
     * the second a Number holding the change flags, or the casts in each branch throw
     * ClassCastException. The result is always Unit.INSTANCE, which Function2 needs as a return
     * value.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // One Object local reused across the cases for a TopAppBarDefaults instance or a content
        // lambda, so each use site casts it back to the type it needs.
        Object value;
        int variant = this.index;
        // Hoisted so every case and the fallthrough return the same Unit instance, whether they
        // skip or emit.
        Object unit = Unit.INSTANCE;
        // Each case ends in its own return, so control reaches the code after the switch only when
        // no case matches.
        switch (variant) {
            case 0: {
                Composer composer =(Composer) composerObject;
                // Unboxes the change flags. They are used only for the skip test and as the second
                // argument to traceEventStart.
                int changed = ((Number) changedObject).intValue();
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // that it may skip. Then skipToGroupEnd moves past this group without emitting
                // anything, and nothing else in the branch runs. With flags 6 (binary 110) the
                // masked value is 2 and skipping is possible; with flags 7 the masked value is 3,
                // so the button is emitted again.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The start and end trace calls sit under the same isTraceInProgress check and
                    // bracket only the emitting call. Any new emitting code belongs between them
                    // so the trace section stays balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(900199479, changed, -1, "com.galvimex.radiovision.android.ui.account.AccountScreen.<anonymous>.<anonymous> (AccountScreen.kt:115)");
                    }
                    // Icon content for the back button; this static lambda is drawn inside the
                    // button.
                    Function2 function2 = ProviderRepository.backIconLambda;
                    // Emits an IconButton that runs onClick when pressed and shows the lambda from
                    // the line above as its content. The remaining arguments are left at their
                    // default-style values.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)function2, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Returned on both the skip path and the emit path.
                return unit;
            }
            case 1: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1691245071, changed, -1, "com.galvimex.radiovision.android.ui.account.AccountScreen.<anonymous> (AccountScreen.kt:113)");
                    }
                    // Case 1 builds the full account-screen top bar, and case 0 supplies its
                    // navigation icon.
                    value = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    // Reads the current MaterialTheme color scheme three times. The bar container
                    // uses the background color, and both the title and navigation-icon colors use
                    // onBackground, so the text and icon match each other on the background.
                    long containerColor = materialTheme.getColorScheme(composer, stable).getBackground_0d7_KjU();
                    long titleColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    long navigationIconColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    // Static title content passed as the first argument to TopAppBar.
                    Function2 title = ProviderRepository.titleLambda;
                    // Builds TopAppBarColors from the three theme colors. The local named
                    // navigationIconColor is passed third and titleColor fourth. Both hold the
                    // same onBackground value, so their order has no visible effect today, but
                    // giving them different colors would make the order matter.
                    TopAppBarColors topAppBarColors = ((TopAppBarDefaults)value).topAppBarColors_zjMxDiM(containerColor, 0L, navigationIconColor, titleColor, 0, composer, TopAppBarDefaults.$stable << 15, 18);
                    // Emits the TopAppBar with the title, the colors and a remembered navigation
                    // icon. The icon is a new TopBarLambda(0, onClick), so pressing the icon runs
                    // this instance's handler. The key passed to rememberComposableLambda matches
                    // the trace key used by case 0; keep the pair together if either is changed.
                    AppBarKt.TopAppBar_GHTll3U((Function2<? super Composer, ? super Integer, Unit>)title, null, ComposableLambdaKt.rememberComposableLambda(900199479, true, new TopBarLambda(0, this.onClick), composer, 54), null, 0.0f, null, topAppBarColors, null, composer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 2: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-896812421, changed, -1, "com.galvimex.radiovision.android.ui.genres.GenresScreen.<anonymous>.<anonymous> (GenresScreen.kt:104)");
                    }
                    // Genres back button: like case 0, but its icon comes from a different lambda
                    // holder. No top-bar case in this switch creates index 2, so callers construct
                    // it directly.
                    value = ComposableSingletons.backIconLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 3: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(762309597, changed, -1, "com.galvimex.radiovision.android.ui.license.LicenseSettingsScreen.<anonymous>.<anonymous> (LicenseSettingsScreen.kt:64)");
                    }
                    // Back icon for the license-settings bar; case 4 creates this variant as its
                    // navigation icon.
                    value = LicenseSettingsContent.backIconLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 4: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(554588823, changed, -1, "com.galvimex.radiovision.android.ui.license.LicenseSettingsScreen.<anonymous> (LicenseSettingsScreen.kt:62)");
                    }
                    value = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    long containerColor = materialTheme.getColorScheme(composer, stable).getBackground_0d7_KjU();
                    long titleColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    long navigationIconColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    // License-settings top bar: the same color setup as case 1, with a different
                    // title lambda.
                    Function2 title = LicenseSettingsContent.titleLambda;
                    TopAppBarColors topAppBarColors = ((TopAppBarDefaults)value).topAppBarColors_zjMxDiM(containerColor, 0L, navigationIconColor, titleColor, 0, composer, TopAppBarDefaults.$stable << 15, 18);
                    // The nested child uses index 3 and the key that case 3 traces with, so the
                    // license bar's back button runs this instance's onClick.
                    AppBarKt.TopAppBar_GHTll3U((Function2<? super Composer, ? super Integer, Unit>)title, null, ComposableLambdaKt.rememberComposableLambda(762309597, true, new TopBarLambda(3, this.onClick), composer, 54), null, 0.0f, null, topAppBarColors, null, composer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 5: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-852322818, changed, -1, "com.galvimex.radiovision.android.ui.player.AndroidTvCastDialog.<anonymous> (AndroidTvCastDialog.kt:388)");
                    }
                    // Case 5 is the only variant that emits a TextButton rather than an icon
                    // button or bar. Its label comes from a static text lambda, and onClick runs
                    // when the button is pressed.
                    value = ComposableLambdas.textLambda;
                    // TextButton has more parameters than IconButton, so the content lambda sits
                    // further down the argument list and different trailing flag values follow it.
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 6: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1553674222, changed, -1, "com.galvimex.radiovision.android.ui.settings.DownloadsScreen.<anonymous>.<anonymous> (DownloadsScreen.kt:44)");
                    }
                    // Downloads back button, used as the navigation icon by case 7.
                    value = DownloadsComposables.backIconLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 7: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1954629172, changed, -1, "com.galvimex.radiovision.android.ui.settings.DownloadsScreen.<anonymous> (DownloadsScreen.kt:42)");
                    }
                    value = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    long containerColor = materialTheme.getColorScheme(composer, stable).getBackground_0d7_KjU();
                    long titleColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    long navigationIconColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    // Downloads top bar: the same color setup, with the downloads title lambda.
                    Function2 title = DownloadsComposables.titleLambda;
                    TopAppBarColors topAppBarColors = ((TopAppBarDefaults)value).topAppBarColors_zjMxDiM(containerColor, 0L, navigationIconColor, titleColor, 0, composer, TopAppBarDefaults.$stable << 15, 18);
                    // The child with index 6 shares this instance's onClick and uses the key that
                    // case 6 traces with.
                    AppBarKt.TopAppBar_GHTll3U((Function2<? super Composer, ? super Integer, Unit>)title, null, ComposableLambdaKt.rememberComposableLambda(-1553674222, true, new TopBarLambda(6, this.onClick), composer, 54), null, 0.0f, null, topAppBarColors, null, composer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 8: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1789717756, changed, -1, "com.galvimex.radiovision.android.ui.settings.HiddenCategoriesScreen.<anonymous>.<anonymous> (HiddenCategoriesScreen.kt:151)");
                    }
                    // Back button for the hidden-categories screen. No top-bar case in this switch
                    // creates index 8.
                    value = HiddenCategoriesContent.backIconLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 9: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-555587668, changed, -1, "com.galvimex.radiovision.android.ui.settings.HiddenChannelsScreen.<anonymous>.<anonymous> (HiddenChannelsScreen.kt:128)");
                    }
                    // Back button for the hidden-channels screen, with its icon taken from
                    // SettingsComposables. No top-bar case here nests index 9.
                    value = SettingsComposables.backIconLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 10: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1323048558, changed, -1, "com.galvimex.radiovision.android.ui.settings.IptvSettingsScreen.<anonymous>.<anonymous> (IptvSettingsScreen.kt:55)");
                    }
                    // IPTV-settings back icon, used as the navigation icon by case 11.
                    value = IptvSettingsComposables.iptvSettingsBackLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 11: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-76917592, changed, -1, "com.galvimex.radiovision.android.ui.settings.IptvSettingsScreen.<anonymous> (IptvSettingsScreen.kt:53)");
                    }
                    value = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    long containerColor = materialTheme.getColorScheme(composer, stable).getBackground_0d7_KjU();
                    long titleColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    long navigationIconColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    // IPTV-settings top bar: the same color setup, with the IPTV title lambda.
                    Function2 title = IptvSettingsComposables.iptvSettingsTitleLambda;
                    TopAppBarColors topAppBarColors = ((TopAppBarDefaults)value).topAppBarColors_zjMxDiM(containerColor, 0L, navigationIconColor, titleColor, 0, composer, TopAppBarDefaults.$stable << 15, 18);
                    // The child with index 10 carries onClick through to the IPTV back icon; its
                    // key matches the one case 10 traces with.
                    AppBarKt.TopAppBar_GHTll3U((Function2<? super Composer, ? super Integer, Unit>)title, null, ComposableLambdaKt.rememberComposableLambda(1323048558, true, new TopBarLambda(10, this.onClick), composer, 54), null, 0.0f, null, topAppBarColors, null, composer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 12: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-999112389, changed, -1, "com.galvimex.radiovision.android.ui.settings.IptvSourcesScreen.<anonymous>.<anonymous> (IptvSourcesScreen.kt:109)");
                    }
                    // Back button for the IPTV-sources screen, with its icon taken from
                    // SettingsComposables2. No top-bar case here creates index 12.
                    value = SettingsComposables2.backIconLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 13: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1695330750, changed, -1, "com.galvimex.radiovision.android.ui.settings.LegalDocumentScreen.<anonymous>.<anonymous> (LegalDocumentScreen.kt:42)");
                    }
                    // Legal-document back button. Like 2, 8, 9 and 12, this index is never created
                    // by a top-bar case in this switch.
                    value = LegalDocumentComposables.backIconLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 14: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1005864793, changed, -1, "com.galvimex.radiovision.android.ui.settings.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:145)");
                    }
                    // Settings back icon, used as the navigation icon by case 15.
                    value = SettingsLambdas.backIconLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 15: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1693642655, changed, -1, "com.galvimex.radiovision.android.ui.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:143)");
                    }
                    value = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    long containerColor = materialTheme.getColorScheme(composer, stable).getBackground_0d7_KjU();
                    long titleColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    long navigationIconColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
                    // Settings top bar: the same color setup as the other bars, with the settings
                    // title lambda.
                    Function2 title = SettingsLambdas.titleLambda;
                    TopAppBarColors topAppBarColors = ((TopAppBarDefaults)value).topAppBarColors_zjMxDiM(containerColor, 0L, navigationIconColor, titleColor, 0, composer, TopAppBarDefaults.$stable << 15, 18);
                    // The child with index 14 receives the same onClick and uses the key that case
                    // 14 traces with.
                    AppBarKt.TopAppBar_GHTll3U((Function2<? super Composer, ? super Integer, Unit>)title, null, ComposableLambdaKt.rememberComposableLambda(-1005864793, true, new TopBarLambda(14, this.onClick), composer, 54), null, 0.0f, null, topAppBarColors, null, composer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 16: {
                Composer composer =(Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(886791018, changed, -1, "com.galvimex.radiovision.android.ui.settings.VideoPlayerSettingsScreen.<anonymous>.<anonymous> (VideoPlayerSettingsScreen.kt:116)");
                    }
                    // Video-player-settings back icon. The fallthrough top bar below nests this
                    // variant.
                    value = VideoPlayerSettingsLambdas.VideoPlayerBackIconLambda;
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2<? super Composer, ? super Integer, Unit>)value, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
        // Reached for every index the switch does not list, so an out-of-range index renders the
        // video-player-settings top bar rather than failing. The skip test and trace pairing
        // follow the same pattern as the cases above.
        Composer composer =(Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1963533348, changed, -1, "com.galvimex.radiovision.android.ui.settings.VideoPlayerSettingsScreen.<anonymous> (VideoPlayerSettingsScreen.kt:114)");
            }
            // The same three theme reads and color build as the other top bars, paired with the
            // video-player title lambda.
            value = TopAppBarDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            long containerColor = materialTheme.getColorScheme(composer, stable).getBackground_0d7_KjU();
            long titleColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
            long navigationIconColor = materialTheme.getColorScheme(composer, stable).getOnBackground_0d7_KjU();
            Function2 title = VideoPlayerSettingsLambdas.VideoPlayerTitleLambda;
            TopAppBarColors topAppBarColors = ((TopAppBarDefaults)value).topAppBarColors_zjMxDiM(containerColor, 0L, navigationIconColor, titleColor, 0, composer, TopAppBarDefaults.$stable << 15, 18);
            // The nested child with index 16 takes this instance's onClick and uses the key that
            // case 16 traces with, so the back icon inside this bar uses the shared handler.
            AppBarKt.TopAppBar_GHTll3U((Function2<? super Composer, ? super Integer, Unit>)title, null, ComposableLambdaKt.rememberComposableLambda(886791018, true, new TopBarLambda(16, this.onClick), composer, 54), null, 0.0f, null, topAppBarColors, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The final return for the fallthrough path, covering both skip and emit, so every index
        // yields Unit.
        return unit;
    }
}
