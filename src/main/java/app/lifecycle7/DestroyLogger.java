/*
 * Observer that logs each active and inactive change of the source it watches; runsOnMain returns
 * true, so dispatch posts both callbacks to the main handler.
 */
package app.lifecycle7;

import app.core4.Logger;

public final class DestroyLogger implements EnabledObserver {
        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "101fc3b");
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "02e5098513");
        }

        @Override
        public boolean runsOnMain() {
            return true;
        }
    }
