package app.chat.card

/** The user a chat card shows: name, avatar, level number and the user kind ("user" or another kind). */
class CardUser(val nickname: String, val avatarUrl: String, val level: Int, val kind: String)
