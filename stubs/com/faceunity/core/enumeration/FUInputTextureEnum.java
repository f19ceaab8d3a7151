// Stand-in for the FaceUnity beauty SDK's com.faceunity.core.enumeration.FUInputTextureEnum (the kind of input texture): the
// constants this project names.
package com.faceunity.core.enumeration;

public enum FUInputTextureEnum {
    FU_ADM_FLAG_EXTERNAL_OES_TEXTURE
}
