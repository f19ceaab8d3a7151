// Stand-in for the FaceUnity beauty SDK's renderer (com.faceunity.core.faceunity.FURenderKit). The
// SDK's native beauty engine is not part of this build: settings and props are kept, and a render
// hands the input texture back unchanged.
package com.faceunity.core.faceunity;

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.makeup.SimpleMakeup;
import com.faceunity.core.model.prop.PropContainer;

public final class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();

    private volatile FaceBeauty faceBeauty;
    private volatile SimpleMakeup makeup;
    private PropContainer propContainer = new PropContainer();

    private FURenderKit() {
    }

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public FURenderOutputData renderWithInput(FURenderInputData input) {
        FURenderInputData.FUTexture texture = input.getTexture();
        return new FURenderOutputData(texture == null ? null : new FURenderOutputData.FUTexture(texture.getTexId()));
    }

    public void setFaceBeauty(FaceBeauty faceBeauty) {
        this.faceBeauty = faceBeauty;
    }

    public void setMakeup(SimpleMakeup makeup) {
        this.makeup = makeup;
    }

    public synchronized PropContainer getPropContainer() {
        return propContainer;
    }

    public void clearCacheResource() {
    }

    public synchronized void releaseSafe() {
        faceBeauty = null;
        makeup = null;
        propContainer = new PropContainer();
    }
}
