/*
 * Compose indication factory whose nodes draw the content unchanged, so presses and other
 * interactions produce no visual effect. Callers share INSTANCE, create gives each caller a fresh
 * NoopNode, and render only opens and closes an empty group.
 */
package app.compose.noop;

import androidx.compose.foundation.IndicationNodeFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.InteractionSource;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DelegatableNode;

public final class NoopEffect implements IndicationNodeFactory {
    public static final NoopEffect INSTANCE;
    static {
        INSTANCE = new NoopEffect();
    }

    @Override
    public final DelegatableNode create(final InteractionSource interactions) {
        return new NoopNode();
    }

    public final void render(final InteractionSource interactions, final Composer composer) {
        composer.startReplaceableGroup(1257603829);
        composer.endReplaceableGroup();
    }

    @Override
    public final boolean equals(final Object that) {
        return that == this;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with identity equality, since equal objects are the
        // same object and both give -1.
        return -1;
    }

    public static final class NoopNode extends Modifier.Node implements DrawModifierNode {
        @Override
        public final void draw(final ContentDrawScope scope) {
            // Only the content is drawn, with nothing layered over it, which is what leaves the
            // indication invisible.
            scope.drawContent();
        }

        @Override
        public final void onMeasureResultChanged() {
        }
    }
}
