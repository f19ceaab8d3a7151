package model.pair

/**
 * The image-wall picker's answer for the request [kind] (a string resource id): [choice] 1 clears the
 * pick, 2 picked the video at [text], 3 the image at [text].
 */
class ImgWallChoose(val kind: Int, val choice: Int, val text: String?)
