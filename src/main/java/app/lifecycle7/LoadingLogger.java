/*
 * Observer that writes a debug line on each active and inactive change; runsOnMain returns true,
 * so dispatch posts its callbacks to the main handler.
 */
package app.lifecycle7;

import app.core4.Logger;

public final class LoadingLogger implements EnabledObserver {
        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "ecbb6bc3a");
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "fbbe8b3");
        }

        @Override
        public boolean runsOnMain() {
            return true;
        }
    }
