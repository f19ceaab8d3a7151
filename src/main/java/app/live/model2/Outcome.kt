/*
 * Either plain text or a detailed record. Both expose text, and the detailed one returns its body.
 */
package app.live.model2

sealed class Outcome {
    // 普通文本
    data class Plain(val _text: String) : Outcome() {
        override val text: String
            get() = _text
    }

    // 详细信息
    data class Detailed(
        val name: String,
        val icon: String,
        val tag: String,
        val note: String,
        val body: String,
    ) : Outcome() {
        override val text: String
            get() = body
    }

    abstract val text: String
}
