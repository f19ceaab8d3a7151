package app.args

/**
 * Something handed a string-array of arguments (dispatch6.DispatchRunnable kind 1 casts its first
 * parameter to it). No member of it is called in the tree.
 */
interface ArgsReceiver
