package app.ui14;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hands a row click to a handler that answers whether it took the click (e.g. the about screen's copy-row
 * listener); the answer is not needed by the list, so it is dropped.
 */
public final class ClickResultAdapter implements Function2<View, Integer, Unit> {

    public final Function2<? super View, ? super Integer, Boolean> handler;

    public ClickResultAdapter(Function2<? super View, ? super Integer, Boolean> handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(View view, Integer position) {
        handler.invoke(view, position);
        return Unit.INSTANCE;
    }
}
