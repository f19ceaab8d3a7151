package app.model.data

/** Event bus message: The review-version state was loaded. */
class ReviewVersionEvent
