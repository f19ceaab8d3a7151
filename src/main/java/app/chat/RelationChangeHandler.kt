package app.chat

/**
 * `(Boolean?) -> Unit` callback for the chat view model's relation flag: binds the current peer to
 * the input panel again with the new relation state (a missing value counts as no relation).
 */
class RelationChangeHandler(private val fragment: ChatFragment3) : (Boolean?) -> Unit {
    override fun invoke(relation: Boolean?) {
        fragment.bindUserInfo(fragment.userInfo, relation == true)
    }
}
