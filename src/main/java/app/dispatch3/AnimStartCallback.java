package app.dispatch3;

import com.netease.nimlib.abtest.AbTestManager;
import com.netease.nimlib.abtest.model.AbTestParam;

import java.util.function.Consumer;

/**
 * Item visitor of AbTestManager's trace config: each AbTestParam is handed to
 * {@link AbTestManager#visitIntervalValue}, which fills the enabled flag and the value holder
 * by the item's key.
 */
public final class AnimStartCallback implements Consumer<AbTestParam> {
    private final boolean[] enabled;
    private final long[] value;

    public AnimStartCallback(boolean[] enabled, long[] value) {
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public void accept(AbTestParam param) {
        AbTestManager.visitIntervalValue(enabled, value, param);
    }
}
