/*
 * A no-argument callback that starts one episode of a series. It clears current playback and
 * stores the series and the episode index in UI state. It then records a PlaybackHistoryItem of
 * type SERIES and, last of all, stores the episode itself as the selected state.
 */
package app.media;

import androidx.compose.runtime.MutableState;

import app.library.PlaybackHistoryStore;
import app.player.PlayerController;
import model2.Episode;
import model2.MediaType;
import model2.PlaybackHistoryItem;
import model2.Series;

public final class RecordHistoryAction implements kotlin.jvm.functions.Function0 {
    public final Episode config;
    public final PlayerController host;
    public final int index;
    public final PlaybackHistoryStore recorder;
    public final MutableState configState;
    public final MutableState indexState;
    public final MutableState itemState;
    public final MutableState loadingState;
    public final Series item;

    /**
     * The item may be null, but config must not be, since its id, stream URL and thumbnail are
     * read without checks.
     */
    public RecordHistoryAction(Series item, int index, Episode config, PlayerController host, MutableState loadingState, MutableState itemState, MutableState indexState, PlaybackHistoryStore recorder, MutableState configState) {
        this.item = item;
        this.index = index;
        this.config = config;
        this.host = host;
        this.loadingState = loadingState;
        this.itemState = itemState;
        this.indexState = indexState;
        this.recorder = recorder;
        this.configState = configState;
    }

    @Override
    public final Object invoke() {
        String name;
        // Clearing happens before anything new is stored or recorded.
        MediaStateUtils.clearPlayback(this.host, this.loadingState);
        this.itemState.setValue(this.item);
        this.indexState.setValue(Integer.valueOf(this.index));
        String buildEpisodeLabel = MediaStateUtils.buildEpisodeLabel(this.index, this.config);
        MediaType mediaType = MediaType.SERIES;
        Series series = this.item;
        // A null series, or a series with no name, leaves the title as an empty string.
        String title = "";
        if (series != null) {
            name = series.name;
        } else {
            name = null;
        }
        if (name != null) {
            title = name;
        }
        // Prefer the series poster, fall back to the episode thumbnail
        String posterUrl = series != null ? series.posterUrl : null;
        if (posterUrl == null) {
            posterUrl = this.config.thumbnailUrl;
            if (posterUrl == null) {
                posterUrl = "";
            }
        }
        // The recorded time is wall-clock milliseconds, so it follows any change to the device
        // clock.
        long currentTimeMillis = System.currentTimeMillis();
        Series currentSeries = this.item;
        String seriesId = null;
        String seriesName = currentSeries != null ? currentSeries.name : null;
        if (currentSeries != null) {
            seriesId = currentSeries.id;
        }
        // The same episode label fills two constructor slots; seriesName and seriesId stay null
        // when item is null.
        this.recorder.recordPlayback(new PlaybackHistoryItem(this.config.id, mediaType, buildEpisodeLabel, title, posterUrl, this.config.streamUrl, currentTimeMillis, seriesName, buildEpisodeLabel, seriesId));
        // The episode is stored after the history write, so if recordPlayback throws, the selected
        // episode is left unchanged.
        this.configState.setValue(this.config);
        return kotlin.Unit.INSTANCE;
    }
}
