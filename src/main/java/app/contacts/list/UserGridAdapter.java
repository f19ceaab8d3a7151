/*
 * Renders a list of users as items of an ItemAdapter, backed by a growable ArrayList. initViews
 * wires the click listeners once per item view, while bindItem fills the views for a position and
 * stores that position as an Integer tag on the layout view. The listeners read that tag back to
 * find the user, so every listener relies on bindItem having run for its view. Tapping the
 * animation once per bind shows the overlays, reports to onAction and plays a one-shot overlay
 * animation. When the overlay animation finishes, ProfileActivity opens for that user. New users
 * are appended with useNewUser and shown after updateUsers2.
 */
package app.contacts.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.calltask.ListType;
import app.image5.ImageLoader;
import app.profile3.ProfileActivity;
import app.serialize.AppHelper;
import StringDecoder.StringDecoder;
import app.svga.PlaybackCallback;
import com.opensource.svgaplayer.SVGADrawable;
import app.ui14.ItemAdapter;
import session.UserSession;

public final class UserGridAdapter extends ItemAdapter {
    public final Function2<String, Integer, Unit> onAction;
    public final Context context;
    public final ArrayList<UserInfo> users;
    public final com.opensource.svgaplayer.fI svgaLoader;

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void bindItem(ItemAdapter.ItemViewHolder holder, int position) {
        View itemView = holder.itemView;
        View layout = ItemAdapter.ViewFinder.findViewCached(R.id.dgj, itemView);
        ImageView avatar = (ImageView) ItemAdapter.ViewFinder.findViewCached(R.id.ohi, itemView);
        TextView nickname = (TextView) ItemAdapter.ViewFinder.findViewCached(R.id.hsp, itemView);
        TextView address = (TextView) ItemAdapter.ViewFinder.findViewCached(R.id.hsd, itemView);
        ImageView badge = (ImageView) ItemAdapter.ViewFinder.findViewCached(R.id.oh7, itemView);
        ImageView blurBg = (ImageView) ItemAdapter.ViewFinder.findViewCached(R.id.oha, itemView);
        ImageView likeOverlay = (ImageView) ItemAdapter.ViewFinder.findViewCached(R.id.of0, itemView);
        SVGAImageView svgaImageView = (SVGAImageView) ItemAdapter.ViewFinder.findViewCached(R.id.h8f, itemView);
        SVGAImageView svgaOverlay = (SVGAImageView) ItemAdapter.ViewFinder.findViewCached(R.id.h89, itemView);

        UserProperties uiUserInfo = users.get(position);
        // The listeners set in initViews resolve their user only through this tag, so it must be
        // rewritten on every bind.
        layout.setTag(Integer.valueOf(position));
        ImageLoader.loadImageWithDefaults(context, avatar, uiUserInfo.getAvatarUrl(), null, null, null, null, 120);

        // Same rule as the swipe cards: an age above 0 is appended after a comma.
        if (uiUserInfo.getAge() > 0) {
            nickname.setText(uiUserInfo.getNickName() + "," + uiUserInfo.getAge());
        } else {
            nickname.setText(uiUserInfo.getNickName());
        }

        // getAddressNew must not be null here, and an empty address hides the view while keeping
        // its space.
        if (uiUserInfo.getAddressNew().length() == 0) {
            address.setVisibility(View.INVISIBLE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setText(uiUserInfo.getAddressNew());
        }

        // The badge shows the signed-in user's avatar, with the decoded fallback when there is no
        // session user or no URL.
        UserProperties currentUser = UserSession.currentUser();
        String myAvatarUrl;
        if (currentUser == null || (myAvatarUrl = currentUser.getAvatarUrl()) == null) {
            myAvatarUrl = StringDecoder.decode("");
        }
        ImageLoader.loadTransformed(context, badge, myAvatarUrl, 12.0F, R.mipmap.skp, null, null, 224);

        ImageLoader.loadTransformed(context, blurBg, uiUserInfo.getAvatarUrl(), 12.0F, R.mipmap.skp,
                null,
                null,
    224);

        // The false tag re-arms the one-time tap on the animation view, and the loop count is
        // reset for the next animation load.
        likeOverlay.setVisibility(View.GONE);
        svgaOverlay.setVisibility(View.GONE);
        svgaImageView.setTag(false);
        svgaImageView.setLoops(-1);


        // The result goes to a SvgaAnimationCallback holding this item's animation view.
        com.opensource.svgaplayer.fI.h1(svgaLoader, StringDecoder.decode("amainfhsnt.i_aeeakkgcailnv/m_mu_"), new SvgaAnimationCallback(svgaImageView));
    }

    @Override
    public int getLayoutId() {
        // ItemAdapter inflates this layout for each item, and initViews and bindItem look up ids
        // inside it.
        return R.layout.sb2;
    }

    @Override
    public void initViews(View parentView) {
        View layout = parentView.findViewById(R.id.dgj);
        TextView skipButton = (TextView) parentView.findViewById(R.id.hwm);
        ImageView avatar = (ImageView) parentView.findViewById(R.id.ohi);
        TextView nickname = (TextView) parentView.findViewById(R.id.hsp);
        TextView address = (TextView) parentView.findViewById(R.id.hsd);
        ImageView blurBg = (ImageView) parentView.findViewById(R.id.oha);
        SVGAImageView svgaImageView = (SVGAImageView) parentView.findViewById(R.id.h8f);
        ImageView likeOverlay = (ImageView) parentView.findViewById(R.id.of0);
        SVGAImageView svgaOverlay = (SVGAImageView) parentView.findViewById(R.id.h89);


        // The position is unboxed from the layout's tag at click time, so it always names
        // whichever item was bound last.
        skipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Block repeated taps until the view is re-enabled 600 ms later
                view.setClickable(false);
                onAction.invoke(StringDecoder.decode("skpi"), (Integer) layout.getTag());
                view.postDelayed(new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600);
            }
        });

        // Avatar, nickname, address and backdrop all run the same launch for the bound user's uid
        // with ListType.FakeMatch. Each also disables its own view for 600 ms.
        avatar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.setClickable(false);
                // Unboxing a missing tag would throw, so this listener depends on bindItem having
                // set the tag first.
                UserInfo userInfo = users.get((Integer) layout.getTag());
                AppHelper.launchTask(context, userInfo.getUid(), ListType.FakeMatch, null, null, null, 56);
                view.postDelayed(new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600);
            }
        });

        nickname.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.setClickable(false);
                UserInfo userInfo = users.get((Integer) layout.getTag());
                AppHelper.launchTask(context, userInfo.getUid(), ListType.FakeMatch, null, null, null, 56);
                view.postDelayed(new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600);
            }
        });

        address.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.setClickable(false);
                UserInfo userInfo = users.get((Integer) layout.getTag());
                AppHelper.launchTask(context, userInfo.getUid(), ListType.FakeMatch, null, null, null, 56);
                view.postDelayed(new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600);
            }
        });

        blurBg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.setClickable(false);
                UserInfo userInfo = users.get((Integer) layout.getTag());
                AppHelper.launchTask(context, userInfo.getUid(), ListType.FakeMatch, null, null, null, 56);
                view.postDelayed(new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600);
            }
        });

        // The Boolean tag lets the overlay, like view and onAction call run at most once per bind.
        // The 600 ms click lock applies even when the tag is already true.
        svgaImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.setClickable(false);
                if (!((Boolean) svgaImageView.getTag())) {
                    svgaImageView.setTag(true);
                    svgaOverlay.setVisibility(View.VISIBLE);
                    // SvgaPlaybackCallback sets one loop, so the overlay plays once and then
                    // triggers onFinished below.
                    com.opensource.svgaplayer.fI.h1(svgaLoader, StringDecoder.decode("amaria_g_hakaacmt/efvtm_hsin.en"), new SvgaPlaybackCallback(svgaOverlay));
                    likeOverlay.setVisibility(View.VISIBLE);
                    onAction.invoke(StringDecoder.decode("floowl"), (Integer) layout.getTag());
                }
                view.postDelayed(new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                }, 600);
            }
        });

        // Only onFinished acts: it opens ProfileActivity with the bound user's uid under a decoded
        // extra key. Pause, repeat and step events are ignored.
        svgaOverlay.setCallback(new PlaybackCallback() {
            @Override
            public void onFinished() {
                UserInfo userInfo = users.get((Integer) layout.getTag());
                String uid = userInfo.getUid();
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra(StringDecoder.decode("tdagUtrie"), uid);
                context.startActivity(intent);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep() {
            }
        });
    }

    /** Adds the loaded users to the cards (as match.UsersLoadedCallback does with a loaded list). */
    public void useNewUser(java.util.List<UserInfo> newUsers) {
        // Appends after the existing users, and duplicates are kept. No redraw happens until
        // updateUsers2 is called.
        users.addAll(newUsers);
    }

    /** Redraws the cards after useNewUser changed the list. */
    public void updateUsers2(java.util.List<UserInfo> newUsers) {
        notifyDataSetChanged();
    }

    public UserGridAdapter(Context context, Function2<String, Integer, Unit> onAction) {
        super(context);
        // The list starts empty, so getItemCount is 0 until useNewUser adds users.
        this.users = new ArrayList<>();
        this.context = context;
        this.onAction = onAction;
        this.svgaLoader = new com.opensource.svgaplayer.fI(this.context);
    }

    /**
     * Plays a loaded animation exactly once in the view it was built with.
     */
    public static final class SvgaPlaybackCallback extends com.opensource.svgaplayer.L {
        public final SVGAImageView svgaView;

        @Override
        public void h1(SVGAVideoEntity entity) {
            SVGADrawable drawable = new SVGADrawable(entity);
            // The loop count is set to 1 before the drawable is attached.
            svgaView.setLoops(1);
            svgaView.setImageDrawable(drawable);
            svgaView.mq();
        }

        @Override
        public void onError() {
        }

        public SvgaPlaybackCallback(SVGAImageView svgaView) {
            super(svgaView);
            this.svgaView = svgaView;
        }
    }
}
