package app.event

/** Posted (sticky) by the web bridge's startQualityReview: the anchor's qualification review is to be opened. */
class QualityReviewEvent
