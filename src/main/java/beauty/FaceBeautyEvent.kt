package beauty

import app.ui14.IntObjectPair

/**
 * Bus event of the camera's face-beauty panel (code and payload, like the room's other bus events).
 * The room fragments subscribe to it (LiveRoomFragment4, room4's LiveRoomFragment).
 */
class FaceBeautyEvent(code: Int, data: Any?) : IntObjectPair(code, data)
