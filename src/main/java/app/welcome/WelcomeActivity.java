/*
 * Hosts a message history fragment in a container view. The screen also shows a title text and an
 * image whose clicks go to ClickDispatcher kind 1, and it reports itself to the base class as a
 * special screen.
 */
package app.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui14.BaseActivity;
import app.chat.list.MessageHistoryFragment;
import app.ui11.ClickDispatcher;

public final class WelcomeActivity extends BaseActivity {
    // Read by ui11.ClickDispatcher kind 1 (an unused local there); the tree gives no other value.
    public static final int STATIC_FLAG = 0;

    @Override
    public final void onBeforeContent() {
        TextView textView = (TextView) findViewById(com.prirerex.lite.vibe.app.R.id.hax);
        ImageView imageView = (ImageView) findViewById(com.prirerex.lite.vibe.app.R.id.o1k);
        // Either view may be absent from the layout, so each one is set up only when it is found.
        if (textView != null) {
            textView.setText(com.prirerex.lite.vibe.app.R.string.j9c);
        }
        if (imageView != null) {
            Object clickListener = new ClickDispatcher(this, 1);
            imageView.setOnClickListener((View.OnClickListener) clickListener);
        }
    }

    @Override
    public final boolean isSpecialScreen() {
        return true;
    }

    // 在容器中放入消息历史页。
    @Override
    public final void initComponents() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new MessageHistoryFragment();
        // replace removes any fragment already in the container, and commit schedules the
        // transaction instead of running it immediately.
        transaction.replace(com.prirerex.lite.vibe.app.R.id.dgj, fragment, null);
        transaction.commit();
    }

    @Override
    public final int getLayoutId() {
        // This layout must provide the container used by initComponents.
        return com.prirerex.lite.vibe.app.R.layout.mdx;
    }
}
