/*
 * Observer that logs ON and OFF changes of the overlay window source, together with whether an
 * overlay exists and whether anything is visible, both read from LifecycleHookRegistry at callback
 * time; runsOnMain returns true, so dispatch posts it to the main handler.
 */
package app.lifecycle7;

import app.monitor.LifecycleHookRegistry;

import app.core4.Logger;

public final class OverlayWindowLogger implements EnabledObserver {
        @Override
        public boolean runsOnMain() {
            return true;
        }

        @Override
        public void onInactive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "OverlayWindowLifecycleOwner: OFF, hasOverlay = " + LifecycleHookRegistry.overlay.hasOverlay() + ", hasVisible = " + LifecycleHookRegistry.hasVisible());
        }

        @Override
        public void onActive() {
            Logger.INSTANCE.d(TagProvider.getTag(), "OverlayWindowLifecycleOwner: ON, hasOverlay = " + LifecycleHookRegistry.overlay.hasOverlay() + ", hasVisible = " + LifecycleHookRegistry.hasVisible());
        }
    }
