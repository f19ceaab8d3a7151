/*
 * Loads a named asset for the loader on whatever thread runs it. It takes the loader's context h1,
 * opens the asset through StringDecoder2.openAsset, and builds a cache key by passing a decoded
 * prefix plus the name through ChatViewModel.toCacheKey. It then hands the stream to loader.mq. A
 * missing context, asset manager or stream ends the run quietly.
 */
package app.svga;

import StringDecoder.StringDecoder2;

import android.content.Context;
import android.content.res.AssetManager;

import com.opensource.svgaplayer.fI;

import java.io.InputStream;
import StringDecoder.StringDecoder;

public final class AssetLoadTask implements Runnable {
    public final String assetName;
    public final fI.eu callback;
    public final fI loader;

    public AssetLoadTask(fI loader, String assetName, fI.eu callback) {
        this.loader = loader;
        this.assetName = assetName;
        this.callback = callback;
    }

    @Override
    public final void run() {

        fI loader = this.loader;
        String name = this.assetName;
        fI.eu callback = this.callback;

        try {
            Context context = loader.h1;
            // These early returns reach neither mq nor the callback, so the caller gets no signal
            // in these cases.
            if (context == null) {
                return;
            }

            AssetManager assetManager = context.getAssets();
            if (assetManager == null) {
                return;
            }

            InputStream assets = StringDecoder2.openAsset(assetManager, name);

            if(assets == null){
                return;
            }

            ChatViewModel.GazeState gazeState = ChatViewModel.gazeState;

            String prefix = StringDecoder.decode("fale/e/si/ss:t/");

            String concat = prefix.concat(name);

            // The key input is the prefix followed by the asset name, so different asset names
            // give different inputs.
            String cacheKey = ChatViewModel.toCacheKey(concat);

            // true sits in the parameter position that StreamLoadTask calls useCache.
            loader.mq(assets, cacheKey, callback, true, name);
        } catch (Exception e) {
            loader.getClass();
            // Any exception from opening or loading goes to fI.vz together with the callback and
            // the asset name.
            fI.vz(e, callback, name);
        }
    }
}
