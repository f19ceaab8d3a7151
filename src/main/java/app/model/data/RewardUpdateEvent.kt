package app.model.data

/** Event bus message: A reward was claimed. */
class RewardUpdateEvent
