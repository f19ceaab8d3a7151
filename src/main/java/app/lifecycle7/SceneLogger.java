/*
 * Observer that logs each active and inactive change of the source it watches; asking for the main
 * thread sends both callbacks to the main handler.
 */
package app.lifecycle7;

import app.core4.Logger;

public final class SceneLogger implements EnabledObserver {
        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "56a521");
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "67d50c7f");
        }

        @Override
        public boolean runsOnMain() {
            return true;
        }
    }
