/*
 * A FragmentFactory whose fragment comes from itemProvider and whose id comes from idProvider. The
 * two-argument constructor uses an OrdinalProvider over the same GiftViewModel as the id source.
 * Each invoke logs the source's name together with the produced fragment before returning it.
 */
package app.calendar;

import app.chat.filter.BaseFragment;
import app.core4.GiftViewModel;
import app.core4.Logger;
import app.fragment.FragmentFactory;
import StringDecoder.StringDecoder;

import kotlin.jvm.functions.Function0;

public final class TabItemSupplier implements FragmentFactory {
    public final GiftViewModel source;
    public final Function0<Long> idProvider;
    public final Function0<BaseFragment> itemProvider;

    public TabItemSupplier(GiftViewModel giftViewModel, Function0<Long> function0, Function0<? extends BaseFragment> function02) {
        this.source = giftViewModel;
        this.idProvider = function0;
        this.itemProvider = (Function0<BaseFragment>) function02;
    }

    public TabItemSupplier(GiftViewModel giftViewModel, Function0<? extends BaseFragment> function0) {
        this(giftViewModel, new OrdinalProvider(giftViewModel), function0);
    }

    @Override
    public final long getItemId() {
        // The provider's value is unboxed through Number, so any numeric box works as an id.
        return ((Number) this.idProvider.invoke()).longValue();
    }

    @Override
    public final BaseFragment invoke() {
        // itemProvider runs again on each invoke; this factory caches nothing.
        BaseFragment fragment = (BaseFragment) this.itemProvider.invoke();
        Logger logger = Logger.ErrorLogger;
        String decode = StringDecoder.decode("MeTaeprnHbila");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("crrgttmf anaeee "));
        sb.append(this.source.getName());
        sb.append(StringDecoder.decode(" tn rmgfea"));
        sb.append(fragment);
        logger.d(decode, sb.toString());
        this.source.ordinal();
        return fragment;
    }
}
