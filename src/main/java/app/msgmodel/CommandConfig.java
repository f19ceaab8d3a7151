/*
 * Mutable settings holder. The constructor fills description, level and tag with defaults and
 * keeps or drops the listener according to a bit mask; name, url and count start null, and enabled
 * starts false.
 */
package app.msgmodel;

import StringDecoder.StringDecoder;

import app.config.PushMessage;

public final class CommandConfig {
    public String name;
    public String description;
    public String url;
    public Integer count;
    public MessageType level;
    public final PushMessage listener;
    public String tag;
    public boolean enabled;

    public CommandConfig() {
        // 511 has all nine low bits set, so description, level and tag get their defaults and the
        // listener is dropped.
        this(null, 511);
    }

    public CommandConfig(PushMessage listener, int defaults) {
        String description = (defaults & 2) != 0 ? StringDecoder.decode("") : null;
        MessageType level = (defaults & 0x10) != 0 ? MessageType.IM : null;
        String tag = (defaults & 0x40) != 0 ? StringDecoder.decode("") : null;
        PushMessage pushListener = (defaults & 0x20) != 0 ? null : listener;
        this.name = null;
        this.description = description;
        this.url = null;
        this.count = null;
        this.level = level;
        this.listener = pushListener;
        this.tag = tag;
        this.enabled = false;
    }
}
