/*
 * Restarts the PlayerScreen composable. Compose calls it with a Composer and an int, and it calls
 * PlayerScreenKt.PlayerScreen again with the seventeen captured arguments, that Composer and
 * adjusted change flags. Both switch branches are identical, so kind has no effect on the call.
 */
package app.playback.subtitle;

import app.iptv.IptvBaseUrlProvider;
import app.library.ItemState;
import app.library.MovieProgressStore2;
import app.library.SeriesRepository;
import app.library.WatchProgressRepository;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import settings.AppSettings;
import model2.ContentType;

public final class PlayerScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * title through eventSink are stored only to be forwarded, in declaration order, as the
     * leading PlayerScreen arguments. Adding or reordering a parameter means changing the
     * constructor, these fields and both call sites together.
     */
    public final String title;
    public final String description;
    public final kotlin.jvm.functions.Function0 onAction;
    public final String label;
    public final ContentType source;
    public final String languageCode;
    public final String languageName;
    public final String trackCode;
    public final String trackName;
    public final long positionMs;
    public final IptvBaseUrlProvider playerConfig;
    public final okhttp3.OkHttpClient subtitleStyle;
    public final AppSettings appSettings;
    public final WatchProgressRepository settingsStore;
    public final SeriesRepository settingsState;
    public final MovieProgressStore2 settingsHolder;
    public final ItemState eventSink;
    /**
     * changedFlags and changedFlags2 are passed back to PlayerScreen after updateChangedFlags;
     * defaultFlags is forwarded unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public PlayerScreenContent(String title, String description, kotlin.jvm.functions.Function0 onAction, String label, ContentType source, String languageCode, String languageName, String trackCode, String trackName, long positionMs, IptvBaseUrlProvider playerConfig, okhttp3.OkHttpClient subtitleStyle, AppSettings appSettings, WatchProgressRepository settingsStore, SeriesRepository settingsState, MovieProgressStore2 settingsHolder, ItemState eventSink, int changedFlags, int changedFlags2, int defaultFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.description = description;
        this.onAction = onAction;
        this.label = label;
        this.source = source;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.trackCode = trackCode;
        this.trackName = trackName;
        this.positionMs = positionMs;
        this.playerConfig = playerConfig;
        this.subtitleStyle = subtitleStyle;
        this.appSettings = appSettings;
        this.settingsStore = settingsStore;
        this.settingsState = settingsState;
        this.settingsHolder = settingsHolder;
        this.eventSink = eventSink;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                ((Number) obj2).intValue();
                // OR with 1 sets bit 0 of the first flag word before the update; changedFlags2 is
                // updated without that bit.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                PlayerScreenKt.PlayerScreen(this.title, this.description, this.onAction, this.label, this.source, this.languageCode, this.languageName, this.trackCode, this.trackName, this.positionMs, this.playerConfig, this.subtitleStyle, this.appSettings, this.settingsStore, this.settingsState, this.settingsHolder, this.eventSink, composer, updatedFlags, updatedFlags2, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Makes the same call as case 0, so every kind value behaves identically.
            default: {
                ((Number) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                PlayerScreenKt.PlayerScreen(this.title, this.description, this.onAction, this.label, this.source, this.languageCode, this.languageName, this.trackCode, this.trackName, this.positionMs, this.playerConfig, this.subtitleStyle, this.appSettings, this.settingsStore, this.settingsState, this.settingsHolder, this.eventSink, composer, updatedFlags, updatedFlags2, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
