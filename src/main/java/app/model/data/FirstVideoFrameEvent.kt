package app.model.data

/** Event bus message: The live room's first video frame was drawn. */
class FirstVideoFrameEvent
