package app.banner3;

/**
 * event is a plain mutable field that stays null until it is assigned.
 */
public final class EventHolderViewModel extends androidx.lifecycle.ViewModel {
    public BannerPagingSource event;

    /**
     * The pages of the mic user's list in the room (LiveMicSheet's rows), 20 a page, kept for as long
     * as this view model lives; each new paging source becomes {@link #event}, whose nextKey the sheet's
     * copy tap shows.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Object>> getMessages(String liveId, String micUid) {
        androidx.paging.Pager<Integer, app.live.model2.BadgeInfo> pager = new androidx.paging.Pager<>(
                new androidx.paging.PagingConfig(20), () -> {
                    event = new BannerPagingSource(liveId, micUid);
                    return event;
                });
        return (kotlinx.coroutines.flow.Flow) androidx.paging.CachedPagingDataKt.cachedIn(
                pager.getFlow(), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}
