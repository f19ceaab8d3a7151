/*
 * A LiveDataHolder with one extra BooleanHolder, messages, and no logic.
 */
package app.banner3;

import app.callbacks2.BooleanHolder;
import app.ui14.LiveDataHolder;

public final class MessageViewModel extends LiveDataHolder<Object> {
    public final BooleanHolder messages = new BooleanHolder(null);
}
