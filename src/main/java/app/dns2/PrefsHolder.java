package app.dns2;

import StringDecoder.StringDecoder;

public final class PrefsHolder {
    public final String cacheName;
    public final kotlin.Lazy contextLazy;

    public PrefsHolder() {
        String name = StringDecoder.decode("canur.leTmi.eitadit.lutaiogtbopre.s.Sr");
        this.cacheName = name;
        AppJointProvider provider = AppJointProvider.INSTANCE;
        // The context is resolved through the provider only on first access.
        this.contextLazy = kotlin.LazyKt.lazy(provider);
    }

    /** The context the preferences are opened with, resolved on first access ({@link #contextLazy}). */
    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<android.content.Context> getContext() {
        return (kotlin.Lazy<android.content.Context>) contextLazy;
    }

    /** The name of the preferences file ({@link #cacheName}). */
    public final String getPrefsName() {
        return cacheName;
    }
}
