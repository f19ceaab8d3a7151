/*
 * Observer that logs process UI start and stop with the current scene read from SceneState; it
 * asks for the main thread, so dispatch posts its callbacks to the main handler.
 */
package app.lifecycle7;

import app.monitor.SceneState;

import app.core4.Logger;

public final class ProcessUiStateLogger implements EnabledObserver {
        @Override
        public boolean runsOnMain() {
            return true;
        }

        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "ON_PROCESS_UI_STOPPED scene: " + SceneState.currentScene);
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "ON_PROCESS_UI_STARTED scene: " + SceneState.currentScene);
        }
    }
