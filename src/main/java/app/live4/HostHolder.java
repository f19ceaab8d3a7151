/*
 * Holds one final ContextAvatarProvider reference, set at construction.
 */
package app.live4;

import app.contacts.list.ContextAvatarProvider;

public final class HostHolder {
    public final ContextAvatarProvider host;

    public HostHolder(ContextAvatarProvider host) {
        this.host = host;
    }
}
