/*
 * Pairs an owner with two insertion-ordered sets. Both sets start empty in the constructor and are
 * non-final fields, so they can be replaced.
 */
package app.live4;

import java.util.LinkedHashSet;

import app.contacts.list.ContextAvatarProvider;

public final class ItemTracker {
    public final ContextAvatarProvider owner;
    public LinkedHashSet pendingItems;
    public LinkedHashSet seenItems;

    public ItemTracker(ContextAvatarProvider owner) {
        this.owner = owner;
        this.pendingItems = new LinkedHashSet<>();
        this.seenItems = new LinkedHashSet<>();
    }
}
