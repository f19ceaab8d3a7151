package app.state3;

import java.util.List;

/**
 * Plain mutable settings; the public fields are not synchronized.
 */
public final class SettingsHolder {

    public boolean enabled;

    public List<Integer> values;

    public SettingsHolder() {}
    /**
     * Each InstanceHolder object builds its own SettingsHolder when it is created.
     */
    public static final class InstanceHolder {
        public final SettingsHolder instance = new SettingsHolder();
    }
}
