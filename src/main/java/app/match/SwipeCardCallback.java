/*
 * Listens to swipes on the host fragment's card stack. updateOverlay fades two badge images as a
 * card moves sideways and shows one, the other or neither by direction code, then copies that
 * visibility onto two labels. onCardAction loads more users for actions 1, 2 and 5. Action 1 first
 * reports an event and requests a progress update; action 2 opens a follow dialog when the card
 * carries a user.
 */
package app.match;

import android.view.View;
import android.widget.TextView;

import app.message2.RequestSender;
import StringDecoder.StringDecoder;
import app.ui10.DisplayInfo;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

/**
 * 滑动卡片回调。
 *
 * 按滑动方向切换覆盖层标签与图标的可见性，并处理卡片动作。
 */
public final class SwipeCardCallback implements SwipeCardLayout.OnSwipeListener {
    public final ValdaZoFragment host;

    public SwipeCardCallback(ValdaZoFragment host) {
        this.host = host;
    }

    @Override
    public final void updateOverlay(int direction, View view) {
        // 通过 findViewById 获取文本标签与图标视图
        TextView titleTv = (TextView) view.findViewById(R.id.hsh);
        TextView descTv = (TextView) view.findViewById(R.id.hsa);
        View mateImg = view.findViewById(R.id.m5d);
        View sendLeImg = view.findViewById(R.id.m57);

        // 根据水平位移计算覆盖层透明度
        float alpha = 1 - Math.abs(view.getTranslationX()) / DisplayInfo.screenWidth;

        // The alpha set here falls linearly with sideways distance. On a 1080 px screen, a card
        // moved 270 px gets 1 - 270/1080 = 0.75, reaching 0 at a full screen width.
        mateImg.setAlpha(alpha);
        sendLeImg.setAlpha(alpha);

        // Direction 1 shows only sendLeImg, 2 only mateImg and 3 neither. Any other code keeps
        // both visibilities as they were.
        switch (direction) {
            case 1:
                sendLeImg.setVisibility(View.VISIBLE);
                mateImg.setVisibility(View.GONE);
                break;

            case 2:
                sendLeImg.setVisibility(View.GONE);
                mateImg.setVisibility(View.VISIBLE);
                break;

            case 3:
                // 全部隐藏
                sendLeImg.setVisibility(View.GONE);
                mateImg.setVisibility(View.GONE);
                break;
        }

        // 同步文本标签可见性
        titleTv.setVisibility(mateImg.getVisibility());
        // With the update just before, titleTv mirrors mateImg and descTv mirrors sendLeImg, so
        // each label shows exactly when its image does.
        descTv.setVisibility(sendLeImg.getVisibility());
    }

    @Override
    public final void onCardAction(int cardAction, Object data) {
        // The cast accepts null, which only action 2 checks; data that is not a UserInfo throws
        // ClassCastException.
        UserInfo user = (UserInfo) data;

        switch (cardAction) {
            case 1: {
                // 上报埋点后加载后续卡片
                String pageId = StringDecoder.decode("skpi");
                UserManager.instance.getClass();
                UserInfo userInfo = UserManager.getCurrentUser();
                String rolePrefix = (userInfo != null) ? userInfo.getRole() : null;
                if (rolePrefix == null) {
                    rolePrefix = StringDecoder.decode("usre");
                }
                // The event is sent before more cards load, with the same default role fallback as
                // ButtonClickHandler.
                RequestSender.sendPairThree(pageId, rolePrefix);

                int defaultState = ValdaZoFragment.DEFAULT_STATE;
                host.loadMoreUsers();
                // Only this action requests a progress update.
                ValdaZoFragment.Companion.updateProgress(host, false, false);
                break;
            }

            case 2: {
                if (user != null) {
                    int defaultState = ValdaZoFragment.DEFAULT_STATE;
                    // The dialog opens only for a card with a user, but more users load in either
                    // case.
                    host.showFollowDialog(user);
                }
                int defaultState = ValdaZoFragment.DEFAULT_STATE;
                host.loadMoreUsers();
                break;
            }

            case 5: {
                // 加载更多
                int defaultState = ValdaZoFragment.DEFAULT_STATE;
                host.loadMoreUsers();
                break;
            }
        }
    }
}
