package delegate

/**
 * Created by a dialog fragment in its init block; keeps the owner it was given (the fragments pass
 * null).
 */
class DialogDelegate(val owner: Any?)
