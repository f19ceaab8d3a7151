package app.compose.noop;

import indication.NodeIndication;

import androidx.compose.runtime.r2;
import androidx.compose.ui.jf_2;

import interaction.InteractionEvents;

import drawing.DrawContentScope;

import node.DrawingNode;
import node.ModifierNodeHandle;

/**
 * Indication that adds no visual feedback. Its node draws the content unchanged for every
 * interaction state.
 */
public final class NoopEffect implements NodeIndication {
    /**
     * Shared single instance. Since equals is identity, only this instance compares equal.
     */
    public static final NoopEffect INSTANCE;
    static {
        INSTANCE = new NoopEffect();
    }

    @Override
    public final ModifierNodeHandle createNode(final InteractionEvents interactions) {
        return new NoopNode();
    }

    @Override
    public final void render(final InteractionEvents interactions, final r2 composer) {
        composer.ahQ(1257603829);
        composer.XV();
    }

    @Override
    public final boolean equals(final Object that) {
        return that == this;
    }

    @Override
    public final int hashCode() {
        // A constant hash never contradicts the identity equals.
        return -1;
    }

    public static final class NoopNode extends jf_2.e2 implements DrawingNode {
        @Override
        public final void draw(final DrawContentScope scope) {
            // Only the content is drawn, with no overlay, so pressed and hovered states look the
            // same as idle.
            scope.drawContent();
        }

        /**
         * There is no state to refresh when the node changes.
         */
        @Override
        public final void onNodeChanged() {
        }
    }
}
