/*
 * Push message carrying five prompt texts, none of which may be null.
 */
package app.config

data class PromptConfig(
    val title: String,
    val subtitle: String,
    val message: String,
    val footer: String,
    val detail: String
) : PushMessage()
