// Stand-in for the FaceUnity beauty SDK's makeup settings (com.faceunity.core.model.makeup.SimpleMakeup).
package com.faceunity.core.model.makeup;

public class SimpleMakeup {
}
