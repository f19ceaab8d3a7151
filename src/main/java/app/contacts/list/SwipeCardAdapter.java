/*
 * Shows one user per full-screen card in a swipe card layout and keeps the card views in step with
 * each UserInfo. onCreateView inflates a card, wraps its children in a CardViewHolder, and sizes
 * the card's root to the screen. It also overwrites the shared static fields in DisplayInfo that
 * any other code reading them will see. The holder is stored as the card view's tag, and
 * onBindView reads it back, so binding only works on views made by onCreateView. Other views are
 * skipped. Each bind fills the text and images, hides the overlays and starts loading an animation
 * through the adapter's own svgaLoader.
 */
package app.contacts.list;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.context4.AppContext;
import app.ui10.DisplayInfo;
import app.image5.ImageLoader;
import app.support.TextBuilders;
import StringDecoder.StringDecoder;
import app.ui12.ActivityHelper;
import session.UserSession;

/**
 * Card adapter over UserInfo items, whose backing list is the same LinkedList held in items.
 */
public final class SwipeCardAdapter extends SwipeCardLayout.CardAdapter<UserInfo> {
    public final Function2<String, UserInfo, Unit> onAction;
    public final Context context;
    public final LinkedList<UserInfo> items;
    public final com.opensource.svgaplayer.fI svgaLoader;

    @Override
    public View onCreateView() {
        View view = LayoutInflaterProvider.from(this.context).inflate(R.layout.sb1, null);
        final CardViewHolder holder = new CardViewHolder(view);
        FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams) holder.root.getLayoutParams();
        // Refresh the cached display metrics before sizing the card to the full screen
        Context context = AppContext.get();
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        // These are process-wide static fields, rewritten on every card creation, so all readers
        // of DisplayInfo see the latest metrics.
        DisplayInfo.screenWidth = displayMetrics.widthPixels;
        DisplayInfo.screenHeight = displayMetrics.heightPixels;
        DisplayInfo.smallestScreenWidth = Math.min(DisplayInfo.screenWidth, DisplayInfo.screenHeight);
        Math.max(DisplayInfo.screenWidth, DisplayInfo.screenHeight);
        DisplayInfo.density = displayMetrics.density;
        layoutparams.width = DisplayInfo.screenWidth;

        // The status bar height is looked up only while the cached value is not positive, and a
        // result of 0 falls back to 25 dp converted by DisplayInfo.dpToPx.
        if (DisplayInfo.statusBarHeight <= 0) {
            DisplayInfo.statusBarHeight = ActivityHelper.getStatusBarHeight(context);
            if (DisplayInfo.statusBarHeight == 0) {
                DisplayInfo.statusBarHeight = DisplayInfo.dpToPx(25.0F);
            }
        }

        // Unlike the status bar height, the navigation bar height is reloaded on every card
        // creation.
        DisplayInfo.navigationBarHeight = DisplayInfo.loadSystemDimen(context);
        String tag = StringDecoder.decode("DemUcolieSne.tr");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("sdnerei=hWct"));
        TextBuilders.appendCount(sb, DisplayInfo.screenWidth, " ertineHhcsge=");
        TextBuilders.appendCount(sb, DisplayInfo.screenHeight, " =dntieys");
        Log.d(tag, sb.append(DisplayInfo.density).toString());

        // The card is taller than the screen by both bars, for example 2280 + 72 + 126 = 2478 px
        // for a 2280 px screen with a 72 px status bar and a 126 px navigation bar.
        layoutparams.height = DisplayInfo.screenHeight + DisplayInfo.statusBarHeight + DisplayInfo.navigationBarHeight;
        holder.root.setLayoutParams(layoutparams);

        // onBindView finds the holder only through this tag, so it must be set before the view is
        // handed out.
        view.setTag(holder);

        // Each listener is given the clicked view, the holder and this adapter, and the holder's
        // root carries the currently bound UserInfo as its tag.
        holder.avatar.setOnClickListener(new AvatarClickListener(holder.avatar, holder, this));
        holder.nickname.setOnClickListener(new NicknameClickListener(holder.nickname, holder, this));
        holder.address.setOnClickListener(new UserRelationType(holder.address, holder, this));
        holder.backdrop.setOnClickListener(new RoomOverlayHost(holder.backdrop, holder, this));
        holder.animation.setOnClickListener(new ShareDialogController(holder.animation, holder, this));
        holder.animation.setCallback(new AlphaRequest(holder,this));

        return view;
    }

    @Override
    public void onBindView(View view, int index, Object item) {
        UserInfo user = (UserInfo) item;
        // A null item leaves the view untouched.
        if (user != null) {
            CardViewHolder holder = null;
            Object tag;
            if (view != null) {
                tag = view.getTag();
            } else {
                tag = null;
            }
            // instanceof is false for a null tag, so a null view or a view not built by
            // onCreateView leaves holder null and nothing is bound.
            if (tag instanceof CardViewHolder) {
                holder = (CardViewHolder) tag;
            }
            if (holder != null) {
                // Replaces the previous user on every bind, so the root's tag always names the
                // user now shown.
                holder.root.setTag(user);
                ImageLoader.loadImageWithDefaults(this.context, holder.avatar, user.getAvatarUrl(), null, null, null, null, 120);
                // An age of 0 or less shows the name alone; for example "Ann" aged 24 is shown as
                // "Ann,24".
                holder.nickname.setText(user.getAge() <= 0 ? user.getNickName() : user.getNickName() + "," + user.getAge());

                // getAddressNew must not return null here. INVISIBLE rather than GONE keeps the
                // address's space in the layout.
                if (user.getAddressNew().length() == 0) {
                    holder.address.setVisibility(View.INVISIBLE);
                } else {
                    holder.address.setVisibility(View.VISIBLE);
                    holder.address.setText(user.getAddressNew());
                }

                Context context = this.context;
                ImageView imageView = holder.badge;

                // The badge shows the signed-in user's avatar, not the card user's, and the
                // decoded fallback is used when there is no session user or no avatar URL.
                UserProperties currentUser = UserSession.currentUser();
                String avatarUrl;
                if (currentUser == null || (avatarUrl = currentUser.getAvatarUrl()) == null) {
                    avatarUrl = StringDecoder.decode("");
                }
                ImageLoader.loadTransformed(context, imageView, avatarUrl, 12.0F, R.mipmap.skp, null, null, 224);

                // The backdrop loads the card user's avatar with the same radius, placeholder and
                // flags as the badge.
                ImageLoader.loadTransformed(this.context, holder.backdrop, user.getAvatarUrl(), 12.0F, R.mipmap.skp, null, null, 224);

                // These resets run on every bind so that overlays and the animation flag left by
                // an earlier bind of the same view do not carry over.
                holder.status.setVisibility(View.GONE);
                holder.extraInfo.setVisibility(View.GONE);
                holder.likeOverlay.setVisibility(View.GONE);
                holder.passOverlay.setVisibility(View.GONE);
                holder.animation.setTag(false);
                holder.animation.setLoops(-1);

                // The loader is shared by all cards of this adapter, and the result is delivered
                // to an adapter holding this card's animation view.
                com.opensource.svgaplayer.fI.h1(this.svgaLoader, StringDecoder.decode("amaokia_nafsi/m_n_uahseek.cmlc_itlgvrnl"), new com.prirerex.lite.vibe.app.internal.dialog.SvgaCallbackAdapter(holder.animation));
            }
        }
    }

    /**
     * Looks up every card child by id once, so binds reuse the references. The ids match those
     * UserGridAdapter looks up in its own item layout.
     */
    public static final class CardViewHolder {
        public final View passOverlay;
        public final View likeOverlay;
        public final TextView extraInfo;
        public final TextView status;
        public final ImageView badge;
        public final SVGAImageView animation;
        public final ImageView backdrop;
        public final TextView address;
        public final TextView nickname;
        public final ImageView avatar;
        public final View root;

        public CardViewHolder(View rootView) {
            // root is the child with this id, not the inflated view, and onCreateView casts its
            // layout params to FrameLayout.LayoutParams, so its parent must be a FrameLayout.
            this.root = rootView.findViewById(R.id.dgj);
            this.avatar = (ImageView) rootView.findViewById(R.id.ohi);
            this.nickname = (TextView) rootView.findViewById(R.id.hsp);
            this.address = (TextView) rootView.findViewById(R.id.hsd);
            this.backdrop = (ImageView) rootView.findViewById(R.id.oha);
            this.animation = (SVGAImageView) rootView.findViewById(R.id.h8f);
            this.badge = (ImageView) rootView.findViewById(R.id.oh7);
            this.status = (TextView) rootView.findViewById(R.id.hsh);
            this.extraInfo = (TextView) rootView.findViewById(R.id.hsa);
            this.likeOverlay = rootView.findViewById(R.id.m5d);
            this.passOverlay = rootView.findViewById(R.id.m57);
        }
    }

    /**
     * Starts with an empty list, and items are added to that list through the items field.
     */
    public SwipeCardAdapter(Context context, Function2<String, UserInfo, Unit> onAction) {
        this(context, onAction, new LinkedList<>());
    }

    // The same list backs both the base card adapter and the items field
    private SwipeCardAdapter(Context context, Function2<String, UserInfo, Unit> onAction, LinkedList<UserInfo> items) {
        super(items);
        this.items = items;
        this.context = context;
        this.onAction = onAction;
        // Each adapter builds its own loader from the context it was given.
        this.svgaLoader = new com.opensource.svgaplayer.fI(this.context);
    }
}
