package com.sydatro.Infrastructure.media.core.engine.config.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the remote config entities: {@link #apply} takes over another config's values, so a
 * held config object stays the same while a newer config updates it (RemoteConfigHolder keeps one
 * RemoteConfig for its lifetime). Nested entities are applied in turn; a null value in the newer
 * config leaves the current one in place.
 */
public class ApplyConfig {

    public void apply(ApplyConfig other) {
        if (other == null || other.getClass() != getClass()) {
            return;
        }
        for (Class<?> type = getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(other);
                    if (value == null) {
                        continue;
                    }
                    Object current = field.get(this);
                    if (current instanceof ApplyConfig && value instanceof ApplyConfig) {
                        ((ApplyConfig) current).apply((ApplyConfig) value);
                    } else if (!Modifier.isFinal(field.getModifiers())) {
                        field.set(this, value);
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // A field that cannot be read or written keeps its current value.
                }
            }
        }
    }
}
