/* Stand-in for part of the NIM UI kit (session message list), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.module.list;

/**
 * The message list's item filter: the list shows only the items whose {@link IFilter} says they
 * are valid (the app's NotificationFilter hides notification messages).
 */
public final class FilterList {
    private FilterList() {
    }

    /** Decides whether one list item is shown. */
    public interface IFilter {
        boolean isValid(Object item);
    }
}
