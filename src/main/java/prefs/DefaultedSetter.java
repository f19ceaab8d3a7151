/*
 * A listener that passes each new value to a ChatPanelMode, replacing null with a fixed fallback.
 */
package prefs;

import chat.ChatPanelMode;

public final class DefaultedSetter implements Listener<Object> {
    public final ChatPanelMode target;
    public final Object fallback;

    public DefaultedSetter(ChatPanelMode target, Object fallback) {
        this.target = target;
        this.fallback = fallback;
    }

    @Override
    public final void onChange(Object newValue) {
        // For example, if fallback is false, a null change applies false.
        Object value = newValue != null ? newValue : fallback;
        target.apply(value);
    }
}
