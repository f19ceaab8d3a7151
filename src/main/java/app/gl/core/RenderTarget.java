/*
 * Owns one offscreen framebuffer with a single colour texture attached, so a frame can be drawn
 * into a texture. allocate must run first, on a thread with a current GL context. It creates the
 * texture and framebuffer, sizes the texture, attaches it and checks completeness, then leaves the
 * target cleared with the default framebuffer bound. bindAndClear sends drawing into the texture,
 * unbind returns to the default framebuffer, and release deletes both objects and resets their ids
 * to -1.
 */
package app.gl.core;

import StringDecoder.StringDecoder;

import static android.opengl.GLES20.*;

import app.media.Marker;
import app.text.LogChain;

/**
 * 用于渲染一帧图像到FBO纹理
 */

public class RenderTarget implements Marker
{
    /**
     * Ids start at -1, meaning not allocated; bindAndClear and release test for positive ids. Each
     * one-element array fits GL's gen and delete calls, and the loop in allocate runs once for
     * that single slot.
     */
    private final int[] textureIds = new int[]{-1};
    private final int[] framebufferIds = new int[]{-1};

    public final int getTextureId()
    {
        return textureIds[0];
    }

    /**
     * 分配用于渲染的纹理/帧缓冲区对象
     */
    public final void allocate(int width, int height, boolean yuv)
    {
        GlUtil.checkGlError(StringDecoder.decode("prermsrfpfa attubrrFeaee"));

        // 创建纹理
        glGenTextures(textureIds.length, textureIds, 0);
        GlUtil.checkGlError(StringDecoder.decode("gtnlersexeGuT"));

        // 创建帧缓冲区
        glGenFramebuffers(framebufferIds.length, framebufferIds, 0);
        GlUtil.checkGlError(StringDecoder.decode("gmseGfrerelFubnfa"));

        for (int i = 0; i < textureIds.length; i++)
        {
            glBindTexture(GL_TEXTURE_2D, textureIds[i]);
            GlUtil.checkGlError(StringDecoder.decode("gxietTderBlun ") + textureIds[i]);

            // When yuv is set, the texture has no alpha and stores RGB. The same value is used as
            // both internal format and pixel format, which GLES 2.0 requires.
            int format = GL_RGBA;
            if (yuv)
                format = GL_RGB;

            // A null pixel pointer allocates width x height storage without uploading any data.
            // The clear in bindAndClear gives the texture its first content.
            glTexImage2D(GL_TEXTURE_2D, 0, format, width, height, 0, format, GL_UNSIGNED_BYTE, null);

            // Filters
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);

            // Edge clamping
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
            GlUtil.checkGlError(StringDecoder.decode("gaeemaPrtTlexr"));

            // 将纹理附加到帧缓冲区的颜色附着点
            glBindFramebuffer(GL_FRAMEBUFFER, framebufferIds[i]);
            GlUtil.checkGlError(StringDecoder.decode("garr eifbFdmfBlune") + framebufferIds[i]);
            glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, textureIds[i], 0);
            GlUtil.checkGlError(StringDecoder.decode("gutrrDf2eFxbaerleeTmuf"));

            // Completeness is checked after the attachment, so an unsupported size or format fails
            // here, with the status code in the exception.
            int status = glCheckFramebufferStatus(GL_FRAMEBUFFER);
            if (status != GL_FRAMEBUFFER_COMPLETE)
            {
                throw new RuntimeException(LogChain.withCode("Ffc,=emtet m afeaprlusorsubnet to", new StringBuilder(), status));
            }
        }

        glBindFramebuffer(GL_FRAMEBUFFER, 0);
        GlUtil.checkGlError(StringDecoder.decode("preeeoF edmrfbraafenupr"));

        // Clears the new texture once. The viewport is context state, not framebuffer state, so
        // the width x height viewport set here stays in effect after unbind.
        bindAndClear();
        glViewport(0, 0, width, height);
        unbind();
    }

    /**
     * 绑定帧缓冲区对象
     */
    public final void bindAndClear()
    {
        // Rejects binding before allocate or after release, when the id is -1.
        if (framebufferIds[0] <= 0)
        {
            throw new RuntimeException(StringDecoder.decode("Flvnad OiiB"));
        }

        GlUtil.checkGlError(StringDecoder.decode("garBbarsFteleudnmftrfi "));

        glBindFramebuffer(GL_FRAMEBUFFER, framebufferIds[0]);
        GlUtil.checkGlError(StringDecoder.decode("garnfBuierd befnFdeml"));

        // Only the colour buffer is cleared, because no depth or stencil attachment is created.
        glClear(GL_COLOR_BUFFER_BIT);
        GlUtil.checkGlError(StringDecoder.decode("gera dlCnel"));
    }

    /**
     * 解绑帧缓冲区对象
     */
    public final void unbind()
    {
        glBindFramebuffer(GL_FRAMEBUFFER, 0);
    }

    /**
     * 释放纹理/帧缓冲区对象
     */
    public final void release()
    {
        // Each object is deleted only while its id is positive, so calling release a second time,
        // or before allocate, deletes nothing.
        if (textureIds[0] > 0)
        {
            glDeleteTextures(textureIds.length, textureIds, 0);
            textureIds[0] = -1;
        }

        if (framebufferIds[0] > 0)
        {
            glDeleteFramebuffers(framebufferIds.length, framebufferIds, 0);
            framebufferIds[0] = -1;
        }
    }
}
