// Stand-in for the FaceUnity beauty SDK's com.faceunity.core.enumeration.FUTransformMatrixEnum (the turn and flip applied to the input): the
// constants this project names.
package com.faceunity.core.enumeration;

public enum FUTransformMatrixEnum {
    CCROT90_FLIPHORIZONTAL,
    CCROT90_FLIPVERTICAL,
    CCROT270
}
