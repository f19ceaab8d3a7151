/*
 * When run, compares index with the pager's current item, and only if they differ launches
 * TabDelayCoroutine on the IO dispatcher in the scope of hostContext. An index already shown does
 * nothing.
 */
package app.calendar;

import kotlinx.coroutines.Dispatchers;

import scope.ScopeProvider;
import StringDecoder.CoroutineLauncher;

public final class TabSelectCheck implements Runnable {
    public final int index;
    public final HomeTabsController receiver;

    @Override
    public final void run() {
        HomeTabsController homeTabsController = this.receiver;
        int currentItem = homeTabsController.viewPager.getCurrentItem();
        int i = this.index;
        if (i != currentItem) {
            // Mask 2 keeps only the start argument at its default, because the dispatcher is
            // passed explicitly.
            CoroutineLauncher.launch$default(ScopeProvider.scopeOf(homeTabsController.hostContext), Dispatchers.getIO(), null, new TabDelayCoroutine(homeTabsController, i, null), 2);
        }
    }

    public TabSelectCheck(int i, HomeTabsController homeTabsController) {
        this.index = i;
        this.receiver = homeTabsController;
    }
}
