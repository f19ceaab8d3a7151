package app.lifecycle7;

import app.core4.Logger;

/**
 * Observer that writes a debug line on each active and inactive change; runsOnMain returns true,
 * so a main-thread dispatcher posts both callbacks to the main handler.
 */
public final class ActivityLogger implements EnabledObserver {
        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "cef07f0944f");
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "3405eef71");
        }

        @Override
        public boolean runsOnMain() {
            return true;
        }
    }
