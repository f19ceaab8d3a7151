// Stand-in for the FaceUnity beauty SDK's com.faceunity.core.enumeration.CameraFacingEnum (which camera a frame comes from): the
// constants this project names.
package com.faceunity.core.enumeration;

public enum CameraFacingEnum {
    CAMERA_FRONT,
    CAMERA_BACK
}
