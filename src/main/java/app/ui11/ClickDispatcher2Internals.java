package app.ui11;

import app.chat.item.MessageItem;

/**
 * The default kind of {@link ClickDispatcher2#onClick} moved unchanged here: the
 * tree builds ClickDispatcher2 only as kinds 0 (AccountSwitchActivity back), 1 (InterestsActivity confirm) and 3
 * (TipDialogs), and this branch cannot compile: app.chat.item.MessageItem has no onItemClick() and no class of the tree
 * declares one. The import only it used moved with it. This file stays out of the build.
 */
final class ClickDispatcher2Internals {
    final Object target;

    ClickDispatcher2Internals(Object obj) {
        this.target = obj;
    }

    void onClick(android.view.View view) {
        ((MessageItem) this.target).onItemClick();
    }
}
