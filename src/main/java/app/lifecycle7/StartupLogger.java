/*
 * Observer that writes a debug line when its source turns active or inactive; runsOnMain returns
 * true, so dispatch posts it to the main handler.
 */
package app.lifecycle7;

import app.core4.Logger;

public final class StartupLogger implements EnabledObserver {
        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "77e1b");
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "cd8a197");
        }

        @Override
        public boolean runsOnMain() {
            return true;
        }
    }
