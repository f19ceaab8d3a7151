/*
 * Holds eight floats, that is four 2D vertices, in a direct native-order buffer for OpenGL ES.
 * setVertices overwrites the buffer from position 0, and bindAttribute rewinds it and attaches it
 * to a vertex attribute.
 */
package app.media5;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class VertexBuffer {
  public final float[] vertices = new float[8];
  public final FloatBuffer buffer;
  public VertexBuffer() {
    ByteBuffer bb = ByteBuffer.allocateDirect(this.vertices.length * 4)
            .order(ByteOrder.nativeOrder());
    this.buffer = bb.asFloatBuffer()
            .put(this.vertices);
  }

  public final void bindAttribute(int location) {
    ((Buffer) this.buffer).position(0);
    // 5126 is GL_FLOAT; size 2 with stride 0 means tightly packed x,y pairs.
    GLES20.glVertexAttribPointer(location, 2, 5126, false, 0, this.buffer);
    GLES20.glEnableVertexAttribArray(location);
  }
  public final void setVertices(float[] values) {
    ((Buffer) this.buffer).position(0);
    this.buffer.put(values);
  }
}
