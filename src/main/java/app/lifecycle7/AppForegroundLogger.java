/*
 * Observer that logs entering and leaving the app's UI foreground, with the current scene read
 * from CacheIndex at the moment of the callback; runsOnMain returns true, so a dispatcher with
 * mainThread set posts these callbacks to the main handler rather than the executor.
 */
package app.lifecycle7;

import app.core4.Logger;

import com.prirerex.lib.goldeneye.lifecycle.supervisor.CacheIndex;

public final class AppForegroundLogger implements EnabledObserver {
        @Override
        public boolean runsOnMain() {
            return true;
        }

        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "ON_APP_UI_EXIT_FOREGROUND scene: " + CacheIndex.INSTANCE.currentScene());
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "ON_APP_UI_ENTER_FOREGROUND scene: " + CacheIndex.INSTANCE.currentScene());
        }
    }
