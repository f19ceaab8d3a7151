/*
 * Concrete drawer for textures bound to GL_TEXTURE_EXTERNAL_OES, the target Android uses for
 * SurfaceTexture images. It supplies its shader sources, decoded by StringDecoder on each call,
 * and binds or unbinds the given id on that target. Attribute lookup, buffers and the draw order
 * come from TextureDrawer and BaseDrawer.
 */
package app.gl.filter;

import StringDecoder.StringDecoder;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.gl.core.GlUtil;

public final class ExternalTextureDrawer extends TextureDrawer
{
    @Override
    public final void bindTexture(int textureId)
    {
        // External textures must be bound to the external target, not GL_TEXTURE_2D. onPreDraw has
        // already made unit 0 active.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GlUtil.checkGlError(StringDecoder.decode("gxnlrueieTBtd"));
    }

    @Override
    public final String getFragmentShader()
    {
        // The shader must declare the attribute and uniforms that prepare and innerPrepare look
        // up; otherwise prepare returns false.
        return StringDecoder.decode("#oSarer  vvxrolnT\ni a=eteoe Ge:\nnfr2enmreo)louxxdeOglemone;sexd\ngeTT)sEtuilguirSv{CtrexExie; dpEi r(t}_epuiC O gterG_epcute x \n_rieflaoe;LqaterFu\nmiyrt_unamo  ,nr E(DLsru tcomveau2nT ot;C\nriar\num_nd r ioax lv");
    }

    @Override
    public final String getVertexShader()
    {
        return StringDecoder.decode("umP\n ettvsaeTo\n eod loP*i e r ui\nmVuau;tP\n xty Ci{P=rs r(MaoxoMn4Mr4nttogt\n(_ xoedu s;armrt tcPrT;)sVP otTtnufxaarancrniattTxiiamr ; ;vo uoxee)tieetuie\nnauer\niTuiee o TaP r\nir2a ;=trtbuvdtnuoMatioi r} osvMoexeemixfier itivMt;bivycuC 4gno .i\nt o uivxrxnt*ix a4");
    }

    @Override
    public final void unbindTexture()
    {
        // Binding 0 detaches the texture from the external target on the active unit.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GlUtil.checkGlError(StringDecoder.decode("gxnlrueieTBtd"));
    }
}
