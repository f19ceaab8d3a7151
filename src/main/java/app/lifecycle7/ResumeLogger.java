/*
 * Observer that writes a debug line on each active and inactive change; runsOnMain returns true,
 * so dispatch posts it to the main handler.
 */
package app.lifecycle7;

import app.core4.Logger;

public final class ResumeLogger implements EnabledObserver {
        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "e175e13947");
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "6627a3");
        }

        @Override
        public boolean runsOnMain() {
            return true;
        }
    }
