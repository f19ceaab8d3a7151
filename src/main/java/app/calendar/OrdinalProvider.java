package app.calendar;

import app.core4.GiftViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The default page id of a home tab: the tab's place among all tabs (GiftViewModel.ordinal), so a
 * tab keeps its id when others are added or removed.
 */
public final class OrdinalProvider implements Function0<Long> {
    public final GiftViewModel source;

    public OrdinalProvider(GiftViewModel source) {
        this.source = source;
    }

    @Override
    public Long invoke() {
        return (long) this.source.ordinal();
    }
}
