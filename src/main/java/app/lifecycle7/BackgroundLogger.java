/*
 * Observer that writes a debug line when its source turns active or inactive; asking for the main
 * thread makes dispatch post it to the main handler.
 */
package app.lifecycle7;

import app.core4.Logger;

public final class BackgroundLogger implements EnabledObserver {
        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "fba7606fe");
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "d04653d70");
        }

        @Override
        public boolean runsOnMain() {
            return true;
        }
    }
