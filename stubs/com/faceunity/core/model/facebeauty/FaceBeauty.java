// Stand-in for the FaceUnity beauty SDK's beauty settings (com.faceunity.core.model.facebeauty.FaceBeauty).
package com.faceunity.core.model.facebeauty;

public class FaceBeauty {
}
