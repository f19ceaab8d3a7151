// Stand-in for the FaceUnity beauty SDK's sticker/prop item (com.faceunity.core.model.prop.Prop).
package com.faceunity.core.model.prop;

public class Prop {
}
