package app.dialogs

import android.view.View

/**
 * 空点击监听
 *
 * 不执行任何操作。
 * */
object NoOpClickListener : (View) -> Unit {
    /**
     * 空点击实现
     */
    override fun invoke(view: View) {
    }
}
