/*
 * Gives access to an item's CaptureConfig and a void getId. DefaultItem builds an empty
 * CaptureConfig from a default Builder once per instance; its getId does nothing.
 */
package app.support;

import androidx.camera.core.impl.CaptureConfig;

public interface Item {

    public static final class DefaultItem implements Item {

        public final CaptureConfig contextHolder = new CaptureConfig.Builder().build();

        @Override
        public final void getId() {
        }

        @Override
        public final CaptureConfig getContextHolder() {
            return this.contextHolder;
        }
    }

    CaptureConfig getContextHolder();

    void getId();
}
