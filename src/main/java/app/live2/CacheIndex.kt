package app.live2

/** The scene EnterTicketInfoRequest carries, under the name that message gives it. */
typealias CacheIndex = EnterTicketScene
