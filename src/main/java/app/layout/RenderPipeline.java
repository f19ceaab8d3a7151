/*
 * Groups a timestamp with three new vertex buffers and a shader program. The program field stays
 * null until a caller assigns it.
 */
package app.layout;

import app.media5.VertexBuffer;

import audio.sync.Timestamp;

public final class RenderPipeline {
    public final Timestamp clock;
    public final VertexBuffer vertices;
    public final VertexBuffer indices;
    public final VertexBuffer colors;
    public ShaderProgram program;

    public RenderPipeline(Timestamp ts) {
        this.clock = ts;
        this.vertices = new VertexBuffer();
        this.indices  = new VertexBuffer();
        this.colors   = new VertexBuffer();
    }
}
