package state

/**
 * The state of one of the user's on/off settings as the server returns it after a change (the chat
 * input's mic toggle reads [enabled]).
 */
data class SwitchState(val enabled: Boolean)
