/*
 * Adds one sampled texture to BaseDrawer: a second quad attribute for texture coordinates, a
 * texture MVP matrix uniform, and a sampler on unit 0. innerPrepare looks these up and uploads the
 * fixed coordinates. onPreDraw binds the coordinates, matrix and texture just before the draw, and
 * onPostDraw resets the id and unbinds. Because the id is cleared after each draw, updateTextureId
 * must be called again before every drawFrame. Subclasses pick the texture target through
 * bindTexture and unbindTexture.
 */
package app.gl.filter;

import StringDecoder.StringDecoder;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import app.gl.core.GlUtil;

/**
 * 扩展纹理图像绘制的基础类
 */

public abstract class TextureDrawer extends BaseDrawer
{
    /**
     * These two handles belong to this class and are deleted in its own release, separately from
     * BaseDrawer's buffers.
     */
    private static final int BUFFER_HANDLE_AMOUNT = 2;

    /**
     * Texture coordinates come from AfterCallAction.TEXTURE_COORDS as u,v pairs, one pair for each
     * of the four quad vertices.
     */
    private final FloatBuffer mTexturePositionBuffer = GlUtil.createFloatBuffer(AfterCallAction.TEXTURE_COORDS);
    private final FloatBuffer mTextureMVPMatrixBuffer;

    /**
     * Only slot 0 is used; the index-based setters ignore every other index.
     */
    private int[] mTextureIdArray = new int[1];
    private int mTexturePositionLocation = -1;
    private int mTextureMVPMatrixLocation = -1;
    private int mTextureLocation = -1;
    private int mTexturePositionBufferHandle = -1;
    private int mTextureMatrixBufferHandle = -1;
    /**
     * Starts true so that the first onPreDraw uploads the identity matrix.
     */
    private boolean mHasTextureMatrixChanged = true;
    // 纹理MVP矩阵初始化为单位矩阵
    {
        float[] identity = new float[16];
        Matrix.setIdentityM(identity, 0);
        mTextureMVPMatrixBuffer = GlUtil.createFloatBuffer(identity);
    }

    @Override
    public boolean innerPrepare(ShaderProgram shaderProgram)
    {
        // 获取变量的索引
        mTexturePositionLocation = GLES20.glGetAttribLocation(shaderProgram.programId, StringDecoder.decode("aPTstoieroixetun"));
        mTextureMVPMatrixLocation = GLES20.glGetUniformLocation(shaderProgram.programId, StringDecoder.decode("uMxiaruereTttx"));
        mTextureLocation = GLES20.glGetUniformLocation(shaderProgram.programId, StringDecoder.decode("uTxrueet"));

        // 创建VBO
        int[] bufferHandles = new int[BUFFER_HANDLE_AMOUNT];
        GLES20.glGenBuffers(BUFFER_HANDLE_AMOUNT, bufferHandles, 0);
        mTexturePositionBufferHandle = bufferHandles[0];
        mTextureMatrixBufferHandle = bufferHandles[1];

        // This check also requires the sampler uniform. If any lookup fails, innerPrepare returns
        // false, and so does prepare.
        boolean success = mTexturePositionLocation >= 0 &&
                mTextureMVPMatrixLocation >= 0 &&
                mTextureLocation >= 0 &&
                mTexturePositionBufferHandle >= 0 &&
                mTextureMatrixBufferHandle >= 0;
        GlUtil.checkGlError(StringDecoder.decode("codgemPanereart r"));
        if (!success)
        {
            return false;
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mTexturePositionBufferHandle);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mTexturePositionBuffer.capacity() * 4, mTexturePositionBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        return true;
    }

    @Override
    public void onPostDraw()
    {
        // Sets the stored id to -1, so the id must be supplied again before the next drawFrame.
        clearTextureIdArray(mTextureIdArray);
        GLES20.glDisableVertexAttribArray(mTexturePositionLocation);
        // Makes unit 0 active again so that unbindTexture clears the same unit that bindTexture
        // used.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        unbindTexture();
    }

    @Override
    public void onPreDraw()
    {
        GLES20.glEnableVertexAttribArray(mTexturePositionLocation);
        GlUtil.checkGlError(StringDecoder.decode("gVtyeinxatreErearAlltAbbr"));
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mTexturePositionBufferHandle);
        GLES20.glVertexAttribPointer(mTexturePositionLocation, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GlUtil.checkGlError(StringDecoder.decode("gAirbVieoxrnrtPeetttl"));

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mTextureMatrixBufferHandle);
        // Uploads only when the matrix has changed. The buffer position is already 0 here, as left
        // by createFloatBuffer or updateTextureMVPMatrix.
        if (mHasTextureMatrixChanged)
        {
            mHasTextureMatrixChanged = false;
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mTextureMVPMatrixBuffer.capacity() * 4, mTextureMVPMatrixBuffer, GLES20.GL_STREAM_DRAW);
        }
        GLES20.glUniformMatrix4fv(mTextureMVPMatrixLocation, 1, false, mTextureMVPMatrixBuffer);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // 绑定纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GlUtil.checkGlError(StringDecoder.decode("gTAtvcerlixetue"));
        bindTexture(mTextureIdArray[0]);
        // The sampler reads unit 0, which matches the glActiveTexture call above.
        GLES20.glUniform1i(mTextureLocation, 0);
        GlUtil.checkGlError(StringDecoder.decode("gmofrinU1il"));
    }

    @Override
    public void release()
    {
        // Deletes the program and BaseDrawer's buffers first, then this class's two buffers.
        // Handles are reset to 0, so a second release deletes nothing.
        super.release();

        IntBuffer deleteBuffers = IntBuffer.allocate(BUFFER_HANDLE_AMOUNT);
        if (mTexturePositionBufferHandle > 0)
        {
            deleteBuffers.put(mTexturePositionBufferHandle);
            mTexturePositionBufferHandle = 0;
        }
        if (mTextureMatrixBufferHandle > 0)
        {
            deleteBuffers.put(mTextureMatrixBufferHandle);
            mTextureMatrixBufferHandle = 0;
        }

        int size = deleteBuffers.position();
        if (size > 0)
        {
            ((Buffer) deleteBuffers).rewind();
            GLES20.glDeleteBuffers(size, deleteBuffers);
        }
    }

    @Override
    public void updateTextureId(int id, int index)
    {
        // Only index 0 exists here; any other index is ignored without error.
        if (index == 0)
            updateTextureId(id);
    }

    @Override
    public void updateTextureMVPMatrix(float[] matrix, int index)
    {
        if (index == 0)
            updateTextureMVPMatrix(matrix);
    }

    public void updateTextureId(int id)
    {
        mTextureIdArray[0] = id;
    }

    /**
     * Uses the same copy-and-rewind as updateVertexMVPMatrix. The new 16 floats reach GL on the
     * next onPreDraw.
     */
    public void updateTextureMVPMatrix(float[] matrix)
    {
        ((Buffer) mTextureMVPMatrixBuffer).rewind();
        mTextureMVPMatrixBuffer.put(matrix);
        ((Buffer) mTextureMVPMatrixBuffer).rewind();
        mHasTextureMatrixChanged = true;
    }

    /**
     * 绑定纹理图像数据
     *
     * @param textureId 要使用的纹理缓冲区的ID
     */
    public abstract void bindTexture(int textureId);

    /**
     * 解绑纹理
     */
    public abstract void unbindTexture();
}
