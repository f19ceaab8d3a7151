package app.model.data

/** Event bus message: The image home page is to switch to its first page. */
class SwitchImageMainPageEvent
