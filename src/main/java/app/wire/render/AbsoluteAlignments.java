/*
 * Shared start and end absolute alignments, both held at the top edge.
 */
package app.wire.render;

public final class AbsoluteAlignments {

    public static final BiasAbsoluteAlignment START = new BiasAbsoluteAlignment(-1f);

    public static final BiasAbsoluteAlignment END = new BiasAbsoluteAlignment(1f);
}
