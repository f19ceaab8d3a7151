/*
 * Binds and unbinds a texture on the GL_TEXTURE_2D target, checking for GL errors after each call,
 * and hands out decoded vertex and fragment shader source. It also holds two plain shader
 * constants: one that transforms positions and texture coordinates by two matrices, and one that
 * samples a single 2D texture.
 */
package app.gl.filter;

import app.gl.core.GlUtil;

import StringDecoder.StringDecoder;

import android.opengl.GLES20;

public class TextureProgram extends TextureDrawer {
    @Override
    public void bindTexture(int texture) {
        // The bind applies to whichever texture unit is active at the time, so the caller must
        // select the unit before calling this.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // The check runs straight after the bind so that any GL error it finds belongs to this
        // step.
        GlUtil.checkGlError(StringDecoder.decode("gxnlrueieTBtd"));
    }

    @Override
    public void unbindTexture() {
        // Binding texture name 0 leaves no texture object bound to GL_TEXTURE_2D on the active
        // unit.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GlUtil.checkGlError(StringDecoder.decode("gxnlrueieTBtd"));
    }

    @Override
    public String getVertexShader() {
        return StringDecoder.decode("umP\n ettvsaeTo\n eod loP*i e r ui\nmVuau;tP\n xty Ci{P=rs r(MaoxoMn4Mr4nttogt\n(_ xoedu s;armrt tcPrT;)sVP otTtnufxaarancrniattTxiiamr ; ;vo uoxee)tieetuie\nnauer\niTuiee o TaP r\nir2a ;=trtbuvdtnuoMatioi r} osvMoexeemixfier itivMt;bivycuC 4gno .i\nt o uivxrxnt*ix a4");
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("pnp\n eofpT\ni a=eteormly Cilxi _rrut)sma2or2engo2ee\nd;cr ud ou,oifgrmemltercoe;ev  xr rua; xv}axsor(Civo CreiurlTet F udat\nTuDon\nde{;mev) (t \nuutDgxvnTri");
    }

    /**
     * The clip position is uMVPMatrix times aPosition. The texture coordinate is uTextureMatrix
     * times aTexturePosition, and only its x and y are passed on.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
                    "uniform mat4 uTextureMatrix;\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTexturePosition;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "    gl_Position = uMVPMatrix * aPosition;\n" +
                    "    vTextureCoord = (uTextureMatrix * aTexturePosition).xy;\n" +
                    "}\n";
    /**
     * Each fragment's colour is uTexture sampled at the interpolated vTextureCoord.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D uTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(uTexture, vTextureCoord);\n" +
                    "}\n";
}
