/*
 * Binds one Member into layout s73: the avatar through ImageLoader with a placeholder, the
 * nickname, and an online indicator shown or gone. It also attaches a MemberClickListener built
 * from the view, this binder and the member. A member with no UserInfo gets a null avatar URL and
 * a null name.
 */
package app.contacts.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.data.model.user.UserInfo;

import app.ui14.SingleLayoutAdapter;
import app.ids.Member;
import app.image5.ImageLoader;
import app.ui12.ViewAndNetUtil;

public final class UserCardBinder extends SingleLayoutAdapter<Member> {
    /**
     * Kept for the lifetime of the binder and reachable by MemberClickListener, which receives
     * this binder.
     */
    public final kotlin.jvm.functions.Function1<Member, kotlin.Unit> clickHandler;

    public UserCardBinder(kotlin.jvm.functions.Function1<Member, kotlin.Unit> clickHandler) {
        super(null);
        this.clickHandler = clickHandler;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.s73;
    }

    @Override
    public final void bind(View view, Object obj) {
        Member member = (Member) obj;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivAvatar);
        Context context = view.getContext();
        UserInfo userInfo = member.getUserInfo();
        ImageLoader.loadWithPlaceholder(context, imageView, userInfo != null ? userInfo.getAvatar() : null, 0.0f, R.mipmap.st_, 0, false, false, 232);
        ((TextView) view.findViewById(R.id.hiv)).setText(userInfo != null ? userInfo.getNickname() : null);
        ViewAndNetUtil.setVisibleOrGone(view.findViewById(R.id.o3j), member.getOnline());
        view.setOnClickListener(new MemberClickListener(view, this, member));
    }
}
