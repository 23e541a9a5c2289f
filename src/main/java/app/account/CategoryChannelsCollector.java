/*
 * Receives the channel list for one category request. If that request is still the latest, it
 * caches the list on the view model, orders it for the category, removes hidden channels and
 * publishes a success or error state to the channels state flow. A response to an older request is
 * dropped with no effect.
 */
package app.account;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

public final class CategoryChannelsCollector implements FlowCollector {
    /**
     * This is the request number captured when the collector was created, and it is compared with
     * the view model's current number on every emission.
     */
    public final int $requestId;
    public final ChannelsViewModel2 this$0;
    public final String $categoryId;

    public CategoryChannelsCollector(int i, ChannelsViewModel2 channelsViewModel2, String str) {
        this.$requestId = i;
        this.this$0 = channelsViewModel2;
        this.$categoryId = str;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        List channels = (List) value;
        final ChannelsViewModel2 channelsViewModel2 = this.this$0;
        // Solo se aplica si la respuesta corresponde a la última solicitud
        if (this.$requestId == channelsViewModel2.getRequestId()) {
            // The unfiltered list is cached, so later hidden-id changes can filter it again.
            channelsViewModel2.setChannelList(channels);
            List filtered = channelsViewModel2.filterHidden(ChannelsViewModel2.Companion.orderChannels(channelsViewModel2, channels, this.$categoryId));
            // An empty source list and a list emptied by filtering give different messages. For
            // example, 3 channels that are all hidden produce the no-visible-channels error.
            Object newState = channels.isEmpty() ? new ErrorState("No se encontraron canales disponibles.")
                    : filtered.isEmpty() ? new ErrorState("No hay canales visibles en esta categoría.") : new ChannelsSuccess(filtered);
            final MutableStateFlow mutableStateFlow = channelsViewModel2.getChannelsState();
            mutableStateFlow.setValue(newState);
        }
        return Unit.INSTANCE;
    }
}
