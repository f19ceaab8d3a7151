/*
 * Builds and caches a GLES 2.0 program from a vertex and fragment source pair, skipping the
 * rebuild when the same sources are passed again. compileAndLink must run with a current GL
 * context, and use then binds programId, which is -1 before any build and 0 after a failed one.
 */
package app.gl.filter;

import StringDecoder.StringDecoder;

import android.opengl.GLES20;
import android.util.Log;

import app.gl.core.GlUtil;
import app.media.Marker;

/**
 * Shader程序包装器
 */

public final class ShaderProgram implements Marker
{
    public int programId = -1;
    public String vertexSource;
    public String fragmentSource;

    /**
     * 编译并链接着色器程序；源码未变且程序仍有效时直接返回true
     */
    public boolean compileAndLink(String vertexShaderCode, String fragmentShaderCode)
    {
        // A cache hit needs both sources to match the last successful build and a positive id; a
        // null vertexShaderCode throws here.
        if (vertexShaderCode.equals(vertexSource) &&
                fragmentShaderCode.equals(fragmentSource) &&
                programId > 0)
        {
            return true;
        }

        GlUtil.checkGlError(StringDecoder.decode("coaPtrtatrs rargeme"));

        int vertexShader = GlUtil.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        // The fragment shader is compiled only after the vertex shader succeeds, and a zero result
        // skips program creation entirely.
        int fragmentShader = 0;
        if (vertexShader != 0)
            fragmentShader = GlUtil.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);

        int program = 0;
        if (fragmentShader != 0)
        {
            program = GLES20.glCreateProgram();
            GlUtil.checkGlError(StringDecoder.decode("gPCgtrmalaorere"));
            if (program == 0)
            {
                Log.e(StringDecoder.decode("MGlUtil"), StringDecoder.decode("Ct oco eltdr mgaepaonrru"));
            }
            GLES20.glAttachShader(program, vertexShader);
            GlUtil.checkGlError(StringDecoder.decode("gStehcahdAlatr"));
            GLES20.glAttachShader(program, fragmentShader);
            GlUtil.checkGlError(StringDecoder.decode("gStehcahdAlatr"));
            GLES20.glLinkProgram(program);

            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            // The info log is read before the program is deleted, and program is reset to 0 so the
            // failure reaches programId.
            if (linkStatus[0] != GLES20.GL_TRUE)
            {
                Log.e(StringDecoder.decode("MGlUtil"), StringDecoder.decode("Ctrolr pl dg  akno:onmiu"));
                Log.e(StringDecoder.decode("MGlUtil"), GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }

        // Shaders are released once linked or on failure; GL ignores a zero name.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);

        // The previous program is deleted even when this build failed, leaving programId 0 while
        // the stored sources still hold the older code.
        if (programId > 0)
            GLES20.glDeleteProgram(programId);
        programId = program;
        if (programId > 0)
        {
            vertexSource = vertexShaderCode;
            fragmentSource = fragmentShaderCode;
            return true;
        }
        else
        {
            return false;
        }
    }

    public void use()
    {
        GLES20.glUseProgram(programId);
        GlUtil.checkGlError(StringDecoder.decode("ggPsUeomarlr"));
    }
}
