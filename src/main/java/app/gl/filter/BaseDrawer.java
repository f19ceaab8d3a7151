/*
 * Template for drawing one full-viewport quad, as a four-vertex triangle strip, with a shader
 * program. prepare must run on the GL thread before drawFrame. It compiles and links the
 * subclass's shaders, looks up the position attribute and MVP uniform, creates two GL buffers,
 * uploads the fixed positions, and then passes the program to innerPrepare. drawFrame uses the
 * program, calls onPreDraw, binds the vertex state, draws, unbinds, calls onPostDraw and clears
 * the program binding. updateVertexMVPMatrix marks the matrix dirty so the next draw uploads it.
 */
package app.gl.filter;

import StringDecoder.StringDecoder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;

import app.gl.core.GlUtil;
import app.media.Marker;

/**
 * 通过OpenGL绘制图像的基础类(GLES20.GL_TRIANGLE_STRIP方式)。
 */

public abstract class BaseDrawer implements Marker
{
    private static final int BUFFER_HANDLE_AMOUNT = 2;

    private final ShaderProgram mShaderProgram = new ShaderProgram();
    /**
     * Positions come from AfterCallAction.VERTEX_COORDS as x,y pairs. drawFrame reads four
     * vertices, so at least 8 floats are needed.
     */
    private final FloatBuffer mVertexPositionBuffer = GlUtil.createFloatBuffer(AfterCallAction.VERTEX_COORDS);
    private final FloatBuffer mVertexMVPMatrixBuffer;

    private int mPositionLocation = -1;
    private int mMvpMatrixLocation = -1;
    private int mVertexPositionBufferHandle = -1;
    private int mVertexMatrixBufferHandle = -1;
    /**
     * Starts true so that the first bindVertex uploads the identity matrix.
     */
    private boolean mHasVertexMatrixChanged = true;
    // 顶点MVP矩阵初始化为单位矩阵
    {
        float[] identity = new float[16];
        Matrix.setIdentityM(identity, 0);
        mVertexMVPMatrixBuffer = GlUtil.createFloatBuffer(identity);
    }

    private void bindVertex()
    {
        GLES20.glEnableVertexAttribArray(mPositionLocation);
        GlUtil.checkGlError(StringDecoder.decode("gVtyeinxatreErearAlltAbbr"));
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexPositionBufferHandle);
        // Two floats per vertex, an 8-byte stride and offset 0 into the bound buffer. The
        // attribute keeps this buffer even after the binding is reset to 0 on the next line.
        GLES20.glVertexAttribPointer(mPositionLocation, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GlUtil.checkGlError(StringDecoder.decode("gAirbVieoxrnrtPeetttl"));

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexMatrixBufferHandle);
        // The buffer data is rewritten only after updateVertexMVPMatrix has changed the matrix.
        // The uniform is set on every draw from the client-side buffer.
        if (mHasVertexMatrixChanged)
        {
            mHasVertexMatrixChanged = false;
            ((Buffer) mVertexMVPMatrixBuffer).rewind();
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mVertexMVPMatrixBuffer.capacity() * 4, mVertexMVPMatrixBuffer, GLES20.GL_STREAM_DRAW);
        }
        GLES20.glUniformMatrix4fv(mMvpMatrixLocation, 1, false, mVertexMVPMatrixBuffer);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GlUtil.checkGlError(StringDecoder.decode("gmfrvanxtofMiUlri4"));
    }

    private void deleteBuffers()
    {
        // Collects only the handles that are still positive and resets them to 0, so a later call
        // deletes nothing. The count passed to glDeleteBuffers is the number collected.
        IntBuffer deleteBuffers = IntBuffer.allocate(BUFFER_HANDLE_AMOUNT);
        if (mVertexPositionBufferHandle > 0)
        {
            deleteBuffers.put(mVertexPositionBufferHandle);
            mVertexPositionBufferHandle = 0;
        }
        if (mVertexMatrixBufferHandle > 0)
        {
            deleteBuffers.put(mVertexMatrixBufferHandle);
            mVertexMatrixBufferHandle = 0;
        }
        int size = deleteBuffers.position();
        if (size > 0)
        {
            ((Buffer) deleteBuffers).rewind();
            GLES20.glDeleteBuffers(size, deleteBuffers);
        }
    }

    private void unbindVertex()
    {
        GLES20.glDisableVertexAttribArray(mPositionLocation);
        GlUtil.checkGlError(StringDecoder.decode("getaltlrAbiabeyAtsiVxrreDr"));
    }

    public abstract String getFragmentShader();

    public abstract String getVertexShader();

    /**
     * 准备子类所需的参数和缓冲区
     *
     * @return 如果准备成功返回true，如果准备失败返回false
     */
    public abstract boolean innerPrepare(ShaderProgram shaderProgram);

    /**
     * 绘制帧后的钩子
     */
    public abstract void onPostDraw();

    /**
     * 绘制帧前的钩子
     */
    public abstract void onPreDraw();

    public void clearTextureIdArray(int[] textureArray)
    {
        // Fills the array with -1 so that no texture id from the previous frame remains.
        Arrays.fill(textureArray, -1);
    }

    public final void drawFrame()
    {
        // Any error left by earlier GL work is raised here, before this drawer makes its own
        // calls.
        GlUtil.checkGlError(StringDecoder.decode("dratas rtw"));

        mShaderProgram.use();
        onPreDraw();
        bindVertex();

        // 以三角形带绘制四个顶点
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GlUtil.checkGlError(StringDecoder.decode("grwrDarsyAla"));

        unbindVertex();
        onPostDraw();
        // Binding program 0 means drawFrame leaves no program in use.
        GLES20.glUseProgram(0);
        GlUtil.checkGlError(StringDecoder.decode("drwnead "));
    }

    public final boolean prepare()
    {
        // compileAndLink returns true at once when the same sources are already linked, so the
        // existing program is reused.
        if (!mShaderProgram.compileAndLink(getVertexShader(), getFragmentShader()))
        {
            return false;
        }

        // Get locations of default parameters from shader program
        mPositionLocation = GLES20.glGetAttribLocation(mShaderProgram.programId, StringDecoder.decode("anPsitooi"));
        mMvpMatrixLocation = GLES20.glGetUniformLocation(mShaderProgram.programId, StringDecoder.decode("uirxVaMMtP"));

        // 创建用于获取顶点数据的缓冲区
        int[] bufferHandles = new int[BUFFER_HANDLE_AMOUNT];
        GLES20.glGenBuffers(BUFFER_HANDLE_AMOUNT, bufferHandles, 0);
        mVertexPositionBufferHandle = bufferHandles[0];
        mVertexMatrixBufferHandle = bufferHandles[1];

        // A location of -1 means the shader has no such active attribute or uniform. Any failure
        // returns false before the position data is uploaded.
        boolean success = mPositionLocation >= 0 &&
                mMvpMatrixLocation >= 0 &&
                mVertexPositionBufferHandle >= 0 &&
                mVertexMatrixBufferHandle >= 0;
        GlUtil.checkGlError(StringDecoder.decode("codgemPanereart r"));
        if (!success)
        {
            return false;
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexPositionBufferHandle);
        // capacity × 4 is the byte size of all the floats. STATIC_DRAW is used because the
        // positions are uploaded once here.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mVertexPositionBuffer.capacity() * 4, mVertexPositionBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // 确定由子类实现的从着色器程序中获取的参数的位置
        return innerPrepare(mShaderProgram);
    }

    public void release()
    {
        // After deletion programId is 0, so the next compileAndLink builds a new program.
        if (mShaderProgram.programId > 0)
        {
            GLES20.glDeleteProgram(mShaderProgram.programId);
            GlUtil.checkGlError(StringDecoder.decode("gPDgtemaleorlre"));
            mShaderProgram.programId = 0;
        }

        deleteBuffers();
    }

    public void updateDrawingTextureIndex(int currentIndex)
    {
        // do nothing...
    }

    /**
     * 绑定指定索引的纹理图像数据
     *
     * @param id    要使用的纹理缓冲区的ID
     * @param index 目标纹理缓冲区索引
     */
    public abstract void updateTextureId(int id, int index);

    /**
     * 绑定指定的纹理图像转换矩阵
     *
     * @param matrix 转换矩阵
     * @param index  纹理缓冲区索引
     */
    public abstract void updateTextureMVPMatrix(float[] matrix, int index);

    /**
     * Copies the matrix into the shared buffer starting at position 0, then rewinds, so both the
     * buffer upload and glUniformMatrix4fv read from the start. Java throws
     * BufferOverflowException for more than 16 floats.
     */
    public void updateVertexMVPMatrix(float[] matrix)
    {
        ((Buffer) mVertexMVPMatrixBuffer).rewind();
        mVertexMVPMatrixBuffer.put(matrix);
        ((Buffer) mVertexMVPMatrixBuffer).rewind();
        mHasVertexMatrixChanged = true;
    }
}
