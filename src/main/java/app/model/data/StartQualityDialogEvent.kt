package app.model.data

/** Event bus message: The quality dialog is to be shown. */
class StartQualityDialogEvent
