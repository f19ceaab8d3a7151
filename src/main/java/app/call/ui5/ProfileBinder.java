/*
 * Loads the caller's user info on the IO dispatcher through ProfileUserLoader, then binds it to a
 * CallStatusPanel as avatar image, nickname text and level badge. invokeSuspend is a two-state
 * machine: state 0 starts the load and state 1 picks up its result, which arrives either directly
 * or as the resumed value in obj. Only the load is moved to IO; the binding runs on whatever
 * context launched this coroutine.
 */
package app.call.ui5;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.CoroutineLauncher;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Lazy;

import android.widget.ImageView;
import android.widget.TextView;

import app.core4.LevelIcons;
import app.image5.ImageLoader;
import app.ui12.ViewAndNetUtil;

import com.prirerex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.List;

public final class ProfileBinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CallStatusPanel panel;

    public ProfileBinder(CallStatusPanel callStatusPanel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.panel = callStatusPanel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return (kotlin.coroutines.Continuation) new ProfileBinder(this.panel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileBinder) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 0 starts the load; label 1 means obj already holds the loaded value; anything else
        // is an invalid resume.
        int i = this.label;
        boolean z = true;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
            ProfileUserLoader loader = new ProfileUserLoader(this.panel, null);
            this.label = 1;
            // obj is reused for the result so both the direct path and the resumed path reach the
            // same cast below.
            obj = CoroutineLauncher.withContext(dispatcher, loader, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        UserInfo userInfo = (UserInfo) obj;
        // A null result leaves every panel view unchanged.
        if (userInfo != null) {
            CallStatusPanel panel2 = this.panel;
            androidx.fragment.app.FragmentActivity host = panel2.hostActivity;
            // The avatar needs both the host activity and the view; if either is missing, only
            // this step is skipped.
            if (host != null) {
                ImageView imageView3 = panel2.avatarView3;
                if (imageView3 != null) {
                    Lazy loaderInstance = ImageLoader.lazyInstance;
                    ImageLoader.loadWithPlaceholder(host, imageView3, userInfo.getAvatarUrl(), 0.0f, 0, 0, false, false, 248);
                }
            }
            TextView textView = panel2.hintText;
            if (textView != null) {
                textView.setText(userInfo.getNickName());
            }
            ImageView imageView4 = panel2.badgeView;
            if (imageView4 != null) {
                // The badge shows for any level of zero or more; for example, level 3 shows it and
                // level -1 hides it.
                ViewAndNetUtil.setVisible(imageView4, userInfo.getLevel() < 0 ? false : z);
            }
            List<LevelConfig> levels = LevelIcons.primaryLevels;
            int level = userInfo.getLevel();
            boolean isAnchor = userInfo.isAnchor();
            // The level icon is requested for the badge view whatever the visibility outcome
            // above, with the anchor flag passed along.
            LevelIcons.loadLevelIcon(level, panel2.badgeView, isAnchor);
        }
        return Unit.INSTANCE;
    }
}
