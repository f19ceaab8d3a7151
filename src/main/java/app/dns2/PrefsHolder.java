package app.dns2;

import StringDecoder.StringDecoder;

public final class PrefsHolder {
    public final String cacheName;
    public final kotlin.Lazy contextLazy;

    public PrefsHolder() {
        String name = StringDecoder.decode("canur.leTmi.eitadit.lutaiogtbopre.s.Sr");
        this.cacheName = name;
        ChatPanelMode provider = ChatPanelMode.INSTANCE;
        // The context is resolved through the provider only on first access.
        this.contextLazy = new kotlin.Lazy<>(provider);
    }
}
