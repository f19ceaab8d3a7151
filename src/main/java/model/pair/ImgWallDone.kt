package model.pair

/**
 * The image-wall pick for the request [kind] (a string resource id) was taken over.
 */
class ImgWallDone(val kind: Int)
