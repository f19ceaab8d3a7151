/*
 * Node with a null name that reports one track but returns null for any index.
 */
package app.audio4;

import app.api.Pin;

public final class StubPipeline extends ForwardNode {

    protected StubPipeline() {
        super(null);
    }

    @Override
    public final Pin getTrack(int index) {
        return null;
    }

    @Override
    public final int getCount() {
        return 1;
    }
}
