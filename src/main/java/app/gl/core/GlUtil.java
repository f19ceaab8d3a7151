/*
 * Static GLES 2.0 helpers shared by the render classes. They pack float arrays into buffers that
 * GL can read, compile one shader stage, and turn any pending GL error into a logged
 * RuntimeException. compileShader calls checkGlError right after creating the shader, so an error
 * still pending from earlier GL calls is reported there.
 */
package app.gl.core;

import StringDecoder.StringDecoder;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.media.Marker;
import unnamed.ReflectionUtils;

/**
 * GLES utilities.
 */

public final class GlUtil implements Marker
{
    public static final int NONE = 0;

    private static final float[] IDENTITY_MATRIX = new float[16];

    /**
     * Fills the 4x4 column-major identity once, when the class loads.
     */
    static
    {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    /**
     * Creates a direct, native-ordered FloatBuffer holding the given values.
     */
    public static FloatBuffer createFloatBuffer(float[] coords)
    {
        // Each float takes four bytes, so a 16-element matrix needs 64 bytes. GL calls that take a
        // Java buffer need direct storage in the platform's byte order.
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        ((Buffer) fb).position(0);

        // put moved the position to the end of the buffer. It is reset to 0 above so that readers
        // start at the first value.
        return fb;
    }

    public static int compileShader(int shaderType, String source)
    {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError(StringDecoder.decode("gSya ete=ehrCtdepalr") + shaderType);

        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);

        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // If compilation fails, the info log is printed, the shader is deleted and 0 is returned.
        // Callers check for 0; no exception is thrown.
        if (status[0] == GLES20.GL_FALSE)
        {
            Log.e(StringDecoder.decode("MGlUtil"), StringDecoder.decode("Cte  slproemu oddaonli hc") + shaderType + StringDecoder.decode(":"));
            Log.e(StringDecoder.decode("MGlUtil"), StringDecoder.decode(" ") + GLES20.glGetShaderInfoLog(shader));

            GLES20.glDeleteShader(shader);
            shader = 0;
        }

        return shader;
    }

    /**
     * GLES20.glGetError()方法用来读取Error code，判断程序中是否有错误
     * Checks to see if a GLES error has been raised.
     */
    public static void checkGlError(String op)
    {
        // glGetError reports one recorded error flag per call. Any error throws, so the GL
        // sequence that called this stops at that step.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR)
        {
            String msg = ReflectionUtils.newBuilder(op)
                    .append(StringDecoder.decode(":rrlgEox0r  "))
                    .append(Integer.toHexString(error))
                    .toString();
            Log.e(StringDecoder.decode("MGlUtil"), msg);
            throw new RuntimeException(msg);
        }
    }
}
