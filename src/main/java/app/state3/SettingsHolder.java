package app.state3;

import java.util.List;

/**
 * Plain mutable settings; the public fields are not synchronized.
 */
public final class SettingsHolder {

    public boolean enabled;

    public List<Integer> values;

    public SettingsHolder() {}

    /** enabled, as the image monitor reads it: whether the SVGA extension reports (1283) go out. */
    public boolean getExtensionsEnabled() {
        return enabled;
    }

    /** values, as the image monitor reads them: ids of the views it never checks. */
    public List<Integer> getRidWhiteList() {
        return values;
    }
    /**
     * Each InstanceHolder object builds its own SettingsHolder when it is created.
     */
    public static final class InstanceHolder {
        public final SettingsHolder instance = new SettingsHolder();
    }
}
