/*
 * Observer that writes a debug line when its source turns active or inactive; asking for the main
 * thread makes dispatch post both callbacks there.
 */
package app.lifecycle7;

import app.core4.Logger;

public final class PauseLogger implements EnabledObserver {
        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "d9aae24b");
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "783c62c");
        }

        @Override
        public boolean runsOnMain() {
            return true;
        }
    }
