// Stand-in for the FaceUnity beauty SDK's render output (com.faceunity.core.entity.FURenderOutputData):
// the texture a render produced.
package com.faceunity.core.entity;

public class FURenderOutputData {
    private final FUTexture texture;

    public FURenderOutputData(FUTexture texture) {
        this.texture = texture;
    }

    public FUTexture getTexture() {
        return texture;
    }

    /** An output texture: its GL id. */
    public static class FUTexture {
        private final int texId;

        public FUTexture(int texId) {
            this.texId = texId;
        }

        public int getTexId() {
            return texId;
        }
    }
}
