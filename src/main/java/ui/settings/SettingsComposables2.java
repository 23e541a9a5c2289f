/*
 * Gathers the settings area's fixed composable blocks as static ComposableLambda wrappers, so
 * screens can pass ready-made blocks without building a lambda on each recomposition. Each field
 * is filled once during class initialization, in the order written, by wrapping a block instance
 * from another class with an integer key and a false tracking flag. All readers share these
 * instances.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract with only static members, so it serves as a holder and is never instantiated.
 */
public abstract class SettingsComposables2 {
    /**
     * Initializers run from top to bottom, and each reads a static block on another class, which
     * loads that class first. A failure in any of those loads aborts this holder's initialization
     * with ExceptionInInitializerError, and later access to any field then throws
     * NoClassDefFoundError.
     */
    public static final ComposableLambda iptvSourcesTitle = ComposableLambdaKt.composableLambdaInstance(1760458237, false, IptvSourcesTitleComposable.instance);
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-413174210, false, BackIconLambda.INSTANCE);
    public static final ComposableLambda moreOptionsIcon = ComposableLambdaKt.composableLambdaInstance(2098834672, false, MoreOptionsIconLambda.INSTANCE);
    public static final ComposableLambda epgItem = ComposableLambdaKt.composableLambdaInstance(-629653272, false, EpgItemKt.instance);
    public static final ComposableLambda editIcon = ComposableLambdaKt.composableLambdaInstance(-206641403, false, EditIconLambda.instance);
    public static final ComposableLambda toolbarLabel = ComposableLambdaKt.composableLambdaInstance(289609681, false, ToolbarLabel.instance);
    public static final ComposableLambda tuneIcon = ComposableLambdaKt.composableLambdaInstance(-1217877330, false, TuneIconLambda.instance);
    public static final ComposableLambda sourceDescription = ComposableLambdaKt.composableLambdaInstance(2050826352, false, SourceDescriptionText.instance);
    public static final ComposableLambda tuneIconContent = ComposableLambdaKt.composableLambdaInstance(543339341, false, TuneIconContent.instance);
    /**
     * Reads the settings-specific static on DragCallbacks, which is a different field from the one
     * ProviderComposables wraps.
     */
    public static final ComposableLambda dragCallbacks = ComposableLambdaKt.composableLambdaInstance(-1369272418, false, DragCallbacks.settingsDragCallbacks);
    public static final ComposableLambda iptvSourcesUnavailable = ComposableLambdaKt.composableLambdaInstance(1989274853, false, IptvSourcesUnavailableComposable.instance);
    /**
     * Each lettered buttonContents field wraps a separate static from ButtonContents under its own
     * key, and the letters only tell them apart.
     */
    public static final ComposableLambda buttonContentsS = ComposableLambdaKt.composableLambdaInstance(-476486106, false, ButtonContents.settingsButtonContentsS);
    public static final ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(-462527488, false, CloseIconLambda.INSTANCE);
    public static final ComposableLambda buttonContentsT = ComposableLambdaKt.composableLambdaInstance(1715626449, false, ButtonContents.settingsButtonContentsT);
    public static final ComposableLambda buttonContentsU = ComposableLambdaKt.composableLambdaInstance(-2002145134, false, ButtonContents.settingsButtonContentsU);
    public static final ComposableLambda buttonContentsV = ComposableLambdaKt.composableLambdaInstance(-1357080710, false, ButtonContents.settingsButtonContentsV);
    public static final ComposableLambda buttonContentsW = ComposableLambdaKt.composableLambdaInstance(-305162638, false, ButtonContents.settingsButtonContentsW);
    public static final ComposableLambda buttonContentsX = ComposableLambdaKt.composableLambdaInstance(1430306075, false, ButtonContents.settingsButtonContentsX);
    public static final ComposableLambda buttonContentsY = ComposableLambdaKt.composableLambdaInstance(-155939367, false, ButtonContents.settingsButtonContentsY);
    public static final ComposableLambda addButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1060149061, false, AddButtonLabel.instance);
    public static final ComposableLambda sheetCloseIcon = ComposableLambdaKt.composableLambdaInstance(1848894217, false, SheetCloseIconLambda.INSTANCE);
    /**
     * Some block classes expose INSTANCE and others instance, so a new field must read the name
     * that its source class declares.
     */
    public static final ComposableLambda buttonContentsZ = ComposableLambdaKt.composableLambdaInstance(1728335258, false, ButtonContents.settingsButtonContentsZ);
    public static final ComposableLambda buttonContentsA = ComposableLambdaKt.composableLambdaInstance(-1344029413, false, ButtonContents.settingsButtonContentsA);
    public static final ComposableLambda buttonContentsB = ComposableLambdaKt.composableLambdaInstance(-340522245, false, ButtonContents.settingsButtonContentsB);
    public static final ComposableLambda buttonContentsC = ComposableLambdaKt.composableLambdaInstance(-689586076, false, ButtonContents.settingsButtonContentsC);
    public static final ComposableLambda buttonContentsD = ComposableLambdaKt.composableLambdaInstance(643825570, false, ButtonContents.settingsButtonContentsD);
    public static final ComposableLambda buttonContentsE = ComposableLambdaKt.composableLambdaInstance(-1256090909, false, ButtonContents.settingsButtonContentsE);
    public static final ComposableLambda saveButtonLabel = ComposableLambdaKt.composableLambdaInstance(-976280572, false, SaveButtonLabel.instance);
    public static final ComposableLambda deleteTextButtonContent = ComposableLambdaKt.composableLambdaInstance(1650306374, false, DeleteTextButtonContent.INSTANCE);
    public static final ComposableLambda addSourceLabel = ComposableLambdaKt.composableLambdaInstance(-1685633359, false, AddSourceLabel.instance);
    public static final ComposableLambda buttonContentsF = ComposableLambdaKt.composableLambdaInstance(-1394696042, false, ButtonContents.settingsButtonContentsF);
    public static final ComposableLambda updatingSourceText = ComposableLambdaKt.composableLambdaInstance(-334609646, false, UpdatingSourceTextLambda.INSTANCE);
    public static final ComposableLambda deleteLabel = ComposableLambdaKt.composableLambdaInstance(-738194590, false, DeleteLabel.instance);
    public static final ComposableLambda cancelButton = ComposableLambdaKt.composableLambdaInstance(708386276, false, CancelButtonLambda.INSTANCE);
    /**
     * The wrappers are created eagerly, so touching any one field here loads every block class
     * listed above.
     */
    public static final ComposableLambda buttonContentsG = ComposableLambdaKt.composableLambdaInstance(-1911127625, false, ButtonContents.settingsButtonContentsG);
}
