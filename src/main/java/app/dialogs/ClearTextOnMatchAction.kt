/*
 * Click handler that reads the EditText's current text and, only when the predicate accepts it,
 * replaces it with StringDecoder's output for an empty input.
 */
package app.dialogs

import android.view.View
import android.widget.EditText
import StringDecoder.StringDecoder

/**
 * 文本匹配清空动作
 *
 * 当输入内容满足 predicate 条件时清空 EditText。
 **/
class ClearTextOnMatchAction(
    private val input: EditText,
    private val predicate: (String) -> Boolean
) : (View) -> Unit {
    /**
     * 执行文本检查与清空：当条件满足时清空文本。
     */
    override fun invoke(view: View) {
        val content = input.text.toString()
        if (predicate(content)) {
            input.setText(StringDecoder.decode(""))
        }
    }
}
