package app.chat.message

/** Bus event: the match card walls (MatchFragment, ValdaZoFragment) move on to their next card. */
class ScrollNextEvent
