/*
 * Shows the sign-in dialog's guide over a given view. It goes ahead only when the dialog has a
 * guide, that guide has no mount view yet and guideEnabled is set. It then points the guide at
 * mountView and adds it to the dialog's container if it needs one and is not a child yet. Finally
 * it prepares and shows the guide and sets a ClearAnimationAction built from the adapter as its
 * finish callback.
 */
package app.notify5;

import android.view.View;
import android.view.ViewGroup;

import app.adapter.SignInIndexAdapter;

import com.prirerex.lite.vibe.app.internal.widget.guide.SignInGuide;

/**
 * 引导组件挂载任务。
 */
public final class GuideMountTask implements Runnable {

    public final SignInDialog host;
    public final View mountView;
    public final SignInIndexAdapter callback;

    public GuideMountTask(SignInDialog host, View mountView, SignInIndexAdapter callback) {
        this.host = host;
        this.mountView = mountView;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SignInDialog dialog = host;
        SignInGuide guide = dialog.guide;

        // 校验引导组件状态
        boolean guideReady = (guide != null)
            && (guide.getMountView() == null)
            && dialog.guideEnabled;

        // A guide whose getMountView is already non-null is left as it is, as is a disabled or
        // absent guide.
        if (!guideReady) return;

        SignInGuide g = dialog.guide;
        if (g != null) {
            // 1. 设置挂载目标视图
            g.setMountView(mountView);

            // 2. 获取根容器视图
            ViewGroup root = null;
            {
                // When the guide needs a container, this container must not be null, because it is
                // used without a check.
                ViewGroup container = dialog.container;
                root = (container != null) ? container : null;
            }

            // 3. 挂载引导组件
            if (!g.needsContainer()) {
                g.prepare();
                g.setVisibility(View.VISIBLE);
            } else {
                // 尚未加入容器时先添加
                int existing = root.indexOfChild(g);
                // indexOfChild gives -1 when the guide is not a child, so it is added only once.
                // Both -1 sizes are MATCH_PARENT, so the guide fills the container.
                if (existing == -1) {
                    root.addView(g, -1, -1);
                    g.hostContainer = root;
                }
                g.prepare();
                g.setVisibility(View.VISIBLE);
            }

            // 4. 绑定交互回调
            g.finishCallback = new ClearAnimationAction(callback);
        }
    }
}
