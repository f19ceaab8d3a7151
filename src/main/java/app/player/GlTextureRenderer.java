/*
 * Renders video frames that arrive through a SurfaceTexture into an external OES texture. The
 * constructor runs initEgl before any GL call, then compiles the shader program, looks up its
 * attribute and uniform locations, and creates the texture. updateMatrices fills three vertex
 * buffers from a FrameInfo, and setSize records a pending viewport. draw binds everything and
 * draws a four-vertex strip, which swapBuffers presents.
 */
package app.player;

import StringDecoder.StringDecoder;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.gl.ShaderUtils;
import app.media5.TextureCoords;
import app.media5.VertexBuffer;
import app.media5.AppUtils;

// draws frames from an external OES texture
public final class GlTextureRenderer implements Renderer {

    private static final String VERTEX_SHADER =
        "aeP;u rltvxavvenanvrgd _dpcoe,oA;Ti vdbxa)los} stvCeteoRivdhgTn\nn rh(dhxt)eavCeTn;P=obvaeohuTty_avco;ivn=xATa\nCR(n i\nsPtcn d; r\n2ia ai o Cpohvt2aeR  ;e\n4aiebctyxb)Cao.i reiCboiuicttdno\ne\n\na2trydTgd vioTa ;x;CoTlie.nx,.itteao A2vevlexcxy vbAvgloatrd_eognti4ert vv ort4veriRiaa=ononnrioa r rxie  nbe\nogv xett\nTeTov bpxlRiceegip eoia{ot A.em t(geCinr CtdCo_r_ po e";

    private static final String FRAGMENT_SHADER =
        "#oSarer  usxEri oAaexa\ni  lxt oA  rux_dbgoeor.oaoe Ge:\nnfipnxr2rpivd;a l erCe g D,oglo(.lb rt_marolorS\neohgeed{a=Dvi)4=(vn gcrolh;n_neetaaevd;crv)4 eelvo2Tt  CCCa}O_qiamOaTe oo\nau,a  eC;CgboonL ioltgirC\n o(o;oto =r peirdfryCyimctTaluarbglseppE;xnt(oupCrRr .\nge\nlcao r_ tra,bieienln rnteFgCEirutRetet olEmee_verxvgLs abthe rx;  ht rruevp\ner_m\n c\n,cv d_)n2xi. gbl vromnetTrlC4vxtetliG,x2)xn_reu";

    public final int textureProgram;
    /**
     * One texture name filled by glGenTextures and exposed through getTextureId.
     */
    public final int[] textureIds = new int[1];

    /**
     * Set by setSize and cleared by draw once the viewport is applied, so glViewport only runs
     * after a size change.
     */
    public boolean sizeChanged;
    public int viewWidth, viewHeight;

    /**
     * transformMatrix feeds the position attribute, previewMatrix the texture-coordinate attribute
     * and cropMatrix the transform attribute; updateMatrices rebuilds all three.
     */
    public final VertexBuffer transformMatrix = new VertexBuffer();
    public final VertexBuffer previewMatrix = new VertexBuffer();
    public final VertexBuffer cropMatrix = new VertexBuffer();
    public final EglHelper textureHolder;
    public final int positionAttrib;
    public final int texCoordAttrib;
    public final int transformAttrib;
    public final int textureUniform;

    public GlTextureRenderer(SurfaceTexture surfaceTexture) {
        textureHolder = new EglHelper();
        textureHolder.initEgl(surfaceTexture);

        textureProgram = ShaderUtils.createProgram(StringDecoder.decode(VERTEX_SHADER),
            StringDecoder.decode(FRAGMENT_SHADER));

        // Locations are looked up once after linking; a name the program lacks yields -1.
        textureUniform = GLES20.glGetUniformLocation(textureProgram, StringDecoder.decode("texture"));
        positionAttrib = GLES20.glGetAttribLocation(textureProgram, StringDecoder.decode("vnPsitooi"));
        texCoordAttrib = GLES20.glGetAttribLocation(textureProgram, StringDecoder.decode("vdpolraaCTAehxnieto"));
        transformAttrib = GLES20.glGetAttribLocation(textureProgram, StringDecoder.decode("vdbietoxgRToanCer"));

        // create external OES texture
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
        // Nearest filtering when shrinking, linear when enlarging, and edge clamping on both axes,
        // all set while the texture is bound.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    @Override
    public void setSize(int w, int h) {
        if (w > 0 && h > 0) {
            sizeChanged = true;
            viewWidth = w;
            viewHeight = h;
        }
    }

    @Override
    public void updateMatrices(FrameInfo fi) {
        int w = fi.width, h = fi.height;
        Rect2 viewport = new Rect2(0, 0, w, h);
        float[] positions = transformMatrix.vertices;
        AppUtils.INSTANCE.fillRectVertices(w, h, viewport, positions);
        transformMatrix.setVertices(positions);
        float[] previewCoords = previewMatrix.vertices;
        TextureCoords.fillTextureCoords(fi.bitrate, fi.frameCount, fi.cropRect, previewCoords);
        float[] cropCoords = cropMatrix.vertices;
        TextureCoords.fillTextureCoords(fi.bitrate, fi.frameCount, fi.displayRect, cropCoords);
        previewMatrix.setVertices(previewCoords);
        cropMatrix.setVertices(cropCoords);
    }

    @Override
    public void uploadFrame(int w, int h, byte[] y, byte[] u, byte[] v) {
        // no-op
    }

    @Override
    public void draw() {
        // Clears to transparent black on every frame before drawing.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        if (sizeChanged && viewWidth > 0 && viewHeight > 0) {
            sizeChanged = false;
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
        }

        GLES20.glUseProgram(textureProgram);

        transformMatrix.bindAttribute(positionAttrib);

        // bind external texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
        GLES20.glUniform1i(textureUniform, 0);

        previewMatrix.bindAttribute(texCoordAttrib);
        cropMatrix.bindAttribute(transformAttrib);

        // Four vertices drawn as a triangle strip form one quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public int getTextureId() { return textureIds[0]; }

    @Override
    public void releaseTextures() {
        GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
    }

    @Override
    public void release() {
        // Deleting the texture is a GL call, so it runs before the EGL helper is released.
        releaseTextures();
        textureHolder.release();
    }

    @Override
    public void clearScreen() {
        // Blanks the surface to transparent black and presents it at once without drawing a frame.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        textureHolder.swapBuffers();
    }

    @Override
    public void swapBuffers() { textureHolder.swapBuffers(); }
}
