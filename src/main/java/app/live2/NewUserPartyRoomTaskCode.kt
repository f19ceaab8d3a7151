package app.live2

/** The party-room task code NewUserPartyRoomTaskDetail carries, under the name that message gives it. */
typealias NewUserPartyRoomTaskCode = NewUserPartyTask
