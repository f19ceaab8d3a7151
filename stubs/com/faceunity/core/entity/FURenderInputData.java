// Stand-in for the FaceUnity beauty SDK's render input (com.faceunity.core.entity.FURenderInputData):
// the frame size, the input texture and the render settings, kept as given.
package com.faceunity.core.entity;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUExternalInputEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;

public class FURenderInputData {
    public final int width;
    public final int height;
    private FUTexture texture;
    private FURenderConfig renderConfig = new FURenderConfig();

    public FURenderInputData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public FUTexture getTexture() {
        return texture;
    }

    public void setTexture(FUTexture texture) {
        this.texture = texture;
    }

    public FURenderConfig getRenderConfig() {
        return renderConfig;
    }

    public void setRenderConfig(FURenderConfig renderConfig) {
        this.renderConfig = renderConfig;
    }

    /** The input texture: its kind and GL id. */
    public static class FUTexture {
        public final FUInputTextureEnum inputTextureType;
        private int texId;

        public FUTexture(FUInputTextureEnum inputTextureType, int texId) {
            this.inputTextureType = inputTextureType;
            this.texId = texId;
        }

        public int getTexId() {
            return texId;
        }

        public void setTexId(int texId) {
            this.texId = texId;
        }
    }

    /** Where the frame comes from and how it is turned. */
    public static class FURenderConfig {
        public FUExternalInputEnum externalInputType;
        public CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
        public FUTransformMatrixEnum inputTextureMatrix;
        public FUTransformMatrixEnum inputBufferMatrix;

        public void setExternalInputType(FUExternalInputEnum externalInputType) {
            this.externalInputType = externalInputType;
        }

        public void setCameraFacing(CameraFacingEnum cameraFacing) {
            this.cameraFacing = cameraFacing;
        }

        public void setInputTextureMatrix(FUTransformMatrixEnum inputTextureMatrix) {
            this.inputTextureMatrix = inputTextureMatrix;
        }

        public void setInputBufferMatrix(FUTransformMatrixEnum inputBufferMatrix) {
            this.inputBufferMatrix = inputBufferMatrix;
        }
    }
}
