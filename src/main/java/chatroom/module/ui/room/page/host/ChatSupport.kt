package chatroom.module.ui.room.page.host

/**
 * Marks a host activity of the chat room page whose gift panel answers the summon-bell action
 * (it switches to the summon-bell gifts).
 */
interface ChatSupport
