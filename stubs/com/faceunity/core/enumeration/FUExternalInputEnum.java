// Stand-in for the FaceUnity beauty SDK's com.faceunity.core.enumeration.FUExternalInputEnum (the source of the frames): the
// constants this project names.
package com.faceunity.core.enumeration;

public enum FUExternalInputEnum {
    EXTERNAL_INPUT_TYPE_CAMERA
}
