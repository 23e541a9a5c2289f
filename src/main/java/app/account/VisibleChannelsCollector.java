package app.account;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import model2.Channel;
import model2.LiveCategory;

/**
 * Colector que ordena las entradas EPG (kind 0) o quita los canales ocultos de la categoría seleccionada.
 */
public final class VisibleChannelsCollector implements FlowCollector {
    /**
     * Kind 0 expects a List of EPG pairs; any other kind expects a Set of hidden channel ids.
     */
    public final int kind;
    public final ChannelsViewModel2 viewModel;

    public VisibleChannelsCollector(ChannelsViewModel2 channelsViewModel2, int i) {
        this.kind = i;
        this.viewModel = channelsViewModel2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch(this.kind) {
            case 0: {
                List list = (List) obj;
                MutableStateFlow mutableStateFlow = this.viewModel.getEpgEntriesState();
                // Orders by EpgEntry start time, so each element must be a ChannelEpgPair holding
                // an EpgEntry.
                List mutableList = CollectionsKt.sortedWith(list, new SortComparator(0));
                mutableStateFlow.setValue(mutableList);
                return Unit.INSTANCE;
            }
            default: {
                Set set = (Set) obj;
                ChannelsViewModel2 viewModel = this.viewModel;
                // Hidden-id changes are ignored until channels have loaded and the cached list is
                // non-empty, so no error state appears before the first load. An error state left
                // by hiding every channel is still updated, so unhidden channels can return.
                Object currentState = viewModel.getChannelsState().getValue();
                if ((currentState instanceof ChannelsSuccess || currentState instanceof ErrorState) && !viewModel.getChannelList().isEmpty()) {
                    LiveCategory category = (LiveCategory) viewModel.getSelectedCategoryState().getValue();

                    String categoryId = category != null ? category.getCategoryId() : null;
                    List channelList = viewModel.getChannelList();
                    // Filters from the full cached channelList rather than the current state, so
                    // channels removed from the hidden set show up again.
                    Iterable channels = ChannelsViewModel2.Companion.orderChannels(viewModel, channelList, categoryId);
                    ArrayList arrayList = new ArrayList();
                    for (Object element : channels) {
                        final Channel channelpar = (Channel)element;
                        if (!set.contains(channelpar.getId())) arrayList.add(element);
                    }
                    // An empty result becomes an error message instead of an empty success list.
                    List filtered = arrayList;
                    // Reemplazar el estado directamente con la versión filtrada
                    Object newState = filtered.isEmpty()
                        ? new ErrorState("No hay canales visibles en esta categoría.")
                        : new ChannelsSuccess(filtered);
                    MutableStateFlow mutableStateFlow = viewModel.getChannelsState();
                    mutableStateFlow.setValue(newState);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
