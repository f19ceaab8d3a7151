/*
 * Click listener whose branch is fixed by the int variant passed to its constructor: 0 selects the
 * first case and every other value falls to the default case.
 */
package app.chat.list;

import android.view.View;

import flags.Flags;

public final class ClickRouter implements View.OnClickListener {
    public final int variant;

    public ClickRouter(int variant) {
        this.variant = variant;
    }

    // 两种点击回调都只读取静态字段，不做其他处理
    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    int initFlag = LiveChatFragment.INIT_FLAG;
                    return;
                }
            default:
                {
                    boolean enabled = Flags.enabled;
                    return;
                }
        }
    }
}
