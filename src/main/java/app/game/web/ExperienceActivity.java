/*
 * Hosts a MatchCallFragment, set up for the EventScene.ExperienceCall scene, in the layout's frame
 * container. It then launches RefreshDelayCoroutine on the lifecycle scope, which calls show on
 * that fragment 50 ms later.
 */
package app.game.web;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleKt;

import app.ui14.BaseActivity;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.core.CoroutineLauncher;
import StringDecoder.StringDecoder;

import app.valdazo.MatchCallFragment;

public final class ExperienceActivity extends BaseActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.m7e;
    }

    @Override
    public final void initComponents() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        String tag = StringDecoder.decode("MghanetcartmF");
        MatchCallFragment matchCallFragment = new MatchCallFragment();
        Bundle bundle = new Bundle();
        // The scene reaches the fragment as a serializable argument, set before the fragment is
        // added.
        bundle.putSerializable(StringDecoder.decode("paSneyec"), EventScene.ExperienceCall);
        matchCallFragment.setArguments(bundle);
        // The fragment is tagged so it can be found again by tag in this activity's
        // FragmentManager.
        transaction.add(((FrameLayout) findViewById(R.id.dsc)).getId(), matchCallFragment, tag);
        // Shows the fragment shortly after it has been added.
        CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(getLifecycle()), null, null, new RefreshDelayCoroutine(matchCallFragment, null), 3);
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // trade-off is that the transaction can be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
