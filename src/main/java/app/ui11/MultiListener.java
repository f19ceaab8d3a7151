/*
 * Bundles several unrelated callbacks into one object: tab titles, adapter item and child clicks,
 * pull-to-refresh, a call timer tick and an adaptive track-selection factory. target holds the
 * screen or data each callback works on and is cast to the type that callback expects; only
 * onOptionClick also branches on kind. onTick drives the call banner and countdown labels from the
 * chronometer's elapsed seconds. onRefresh either stops a refresh or reports and requests one, and
 * the click handlers update selection state, post view-model or bus events and send analytics.
 */
package app.ui11;

import app.account.settings.TabbedActivity;
import app.adapter.ContentAdapterBase;
import app.analytics4.EventChain;
import app.analytics4.EventBuilder;
import app.call.dialog.PrivateCallFragment;
import app.call.state.CallState;
import app.messaging2.ViewFlags;
import Collections2.ListJoiner;
import app.contacts.list.CloseFriendItemBinder;
import app.model7.TaggedValueB;
import app.event2.AppEventBus;
import app.dialog6.GameListFragment;
import app.banner3.LiveRoomViewModel2;
import app.banner3.RankViewModel;
import app.core4.Logger;
import app.photowall.CallLauncher;
import app.photowall.PhotoWallFragment3;
import app.me.ProfileFragment;
import StringDecoder.StringDecoder;
import app.text.LongAppender;
import app.util7.AnchorCallTipsHelper;
import app.util7.UiHelper;
import app.recommend.VideoWallFragment;
import app.upload4.ProfileViewModel;
import log.api.Analytics;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.me.MyLanguageActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.SettingOption;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.MyChronometer;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public final class MultiListener implements TabLayoutMediator.TabConfigurationStrategy, ContentAdapterBase.BannerClickListener,
        ContentAdapterBase.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, MyChronometer.OnTickListener,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory {

    /**
     * Read only by onOptionClick: 2 selects a language, 4 opens a profile option, and every other
     * value handles a game pick.
     */
    public final int kind;

    /**
     * Its runtime type must match the callback that fires: a call fragment for onTick, a video
     * wall fragment for onRefresh, a list of titles for onConfigureTab, a photo wall fragment for
     * onItemChildClick, and a kind-dependent type for onOptionClick.
     */
    public final Object target;

    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // RandomTrackSelection.Factory keeps its Random private: a random selection over the same group through the public constructor.
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, new java.util.Random());
    }

    @Override
    public final void onTick(MyChronometer chronometer) {
        PrivateCallFragment callFragment = (PrivateCallFragment) target;
        // From second 8 on, the banner is reported and hidden once; clearing bannerEnabled stops
        // later ticks from reporting it again.
        if (chronometer.getSecond() >= 8L && callFragment.bannerEnabled) {
            callFragment.reportFlag(StringDecoder.decode("vedoi"), StringDecoder.decode("eciFtanelnceobDeate"), Boolean.FALSE);
            View view = callFragment.bannerLayout;
            if (view != null) {
                // 4 is View.INVISIBLE, so the banner keeps its layout space while hidden.
                view.setVisibility(4);
            }
            callFragment.bannerEnabled = false;
        }
        View titleLabel = callFragment.titleLabel;
        if (titleLabel != null) {
            CallState callState;
            CallExtraInfo extraInfo;
            ViewFlags styleCtrl;
            int visibility;
            // The title stays visible (0) only during seconds 0 to 59 and only while the call's
            // style control exists and is enabled; otherwise it and the second avatar are hidden
            // with View.GONE (8).
            if (chronometer.getSecond() < 60L && (callState = callFragment.callState) != null
                    && (extraInfo = callState.extraInfo) != null
                    && (styleCtrl = extraInfo.getStyleCtrl()) != null && styleCtrl.getEnabled()) {
                visibility = 0;
            } else {
                ImageView avatarView = callFragment.avatarView2;
                if (avatarView != null) {
                    avatarView.setVisibility(8);
                }
                visibility = 8;
            }
            titleLabel.setVisibility(visibility);
        }
        // Random-match calls skip the countdown during their first minute; from second 60 on they
        // fall through to it like other calls.
        if (chronometer.getSecond() < 60L) {
            CallState callState2 = callFragment.callState;
            CallExtraInfo extraInfo2;
            if (callState2 != null && (extraInfo2 = callState2.extraInfo) != null && extraInfo2.getRandomMatch()) {
                return;
            }
        }
        // remainingSeconds counts from call start, so the time left is that value minus the
        // elapsed seconds; 30 remaining at second 12 shows 18.
        if (callFragment.remainingSeconds > 0) {
            long leftSecond = callFragment.remainingSeconds - chronometer.getSecond();
            // Once time runs out, remainingSeconds is zeroed, so later ticks take the else branch
            // and keep both labels hidden.
            if (leftSecond < 0L) {
                callFragment.remainingSeconds = 0;
                View guideLabel = callFragment.guideLabel;
                if (guideLabel != null) {
                    guideLabel.setVisibility(8);
                }
                View secondaryLabel = callFragment.secondaryLabel;
                if (secondaryLabel != null) {
                    secondaryLabel.setVisibility(8);
                }
                return;
            }
            View statusView = callFragment.statusView;
            StringBuilder builder = new StringBuilder();
            String prefix;
            // Whether the status view is visible decides which of the two prefixes introduces the
            // countdown.
            if (statusView != null && statusView.getVisibility() == 0) {
                prefix = "T  f,tisuscudi teasu anbitp heihn sroonnd(n  igcfrrnuiee obecsnlaeit";
            } else {
                prefix = "Tecsnhw h iidldeaitce(luniern l ee   anlcllian atcea fsrtbfla f ";
            }
            // The text is the prefix, then the seconds left, then the two-character suffix.
            String str = LongAppender.build(prefix, builder, leftSecond, "s)");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            int parseColor = Color.parseColor(StringDecoder.decode("#ff0606"));
            // The span runs from the first digit to just before the last character. For 18 seconds
            // with the suffix it starts at length minus 2 digits minus 2 and ends at length minus
            // 1, covering the digits and the first suffix character. Flag 18 is
            // SPAN_INCLUSIVE_INCLUSIVE.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(parseColor),
                    spannableStringBuilder.length() - String.valueOf(leftSecond).length() - 2, spannableStringBuilder.length() - 1, 18);
            TextView guideText = callFragment.guideLabel;
            if (guideText != null) {
                guideText.setText(spannableStringBuilder);
            }
            View guideView = callFragment.guideLabel;
            if (guideView != null) {
                guideView.setVisibility(0);
            }
        } else {
            // With no countdown set, the guide and secondary labels are hidden on every tick.
            View guideLabel = callFragment.guideLabel;
            if (guideLabel != null) {
                guideLabel.setVisibility(8);
            }
            View secondaryLabel = callFragment.secondaryLabel;
            if (secondaryLabel != null) {
                secondaryLabel.setVisibility(8);
            }
        }
    }

    @Override
    public final void onRefresh() {
        VideoWallFragment videoWallFragment = (VideoWallFragment) target;
        // With discoverUnlocked set, a pull only logs and stops the spinner that the layout
        // started for the gesture, and no data is requested.
        if (videoWallFragment.discoverUnlocked) {
            Logger.INSTANCE.d(StringDecoder.decode("VFiaongbareedmTt"), StringDecoder.decode("isecrLeorintvo rDkucs"));
            SwipeRefreshLayout refreshLayout = videoWallFragment.refreshLayout;
            refreshLayout = refreshLayout == null ? null : refreshLayout;
            refreshLayout.setRefreshing(false);
        } else {
            // The refresh event carries the feed source name and is dispatched before the fragment
            // requests fresh data.
            EventBuilder refreshEvent = new EventBuilder(StringDecoder.decode("p_eevatbdgai_o"));
            refreshEvent.putParam(StringDecoder.decode("frmo"), videoWallFragment.feedSource.name());
            refreshEvent.putParam(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("fsehr"));
            Analytics.EventDispatcher.dispatch(refreshEvent, false, 3);
            videoWallFragment.requestRefresh(true);
        }
    }

    @Override
    public final void onOptionClick(ContentAdapterBase adapter, View view, int position) {
        RankViewModel noRankModel = null;
        switch (kind) {
            case 2:
                MyLanguageActivity languageActivity = (MyLanguageActivity) target;
                // selectedPosition is stored even when position lies past the adapter's data; only
                // the highlight below is guarded.
                languageActivity.selectedPosition = position;
                CloseFriendItemBinder languageAdapter = languageActivity.getLanguageAdapter();
                // The key is read only when position is at most size minus 1; selectedId then
                // drives the highlight after notifyDataSetChanged.
                if (position <= languageAdapter.data.size() - 1) {
                    languageAdapter.selectedId = ((im.message.KeyValue) languageAdapter.data.get(position)).getKey();
                    languageAdapter.notifyDataSetChanged();
                }
                TextView textView = languageActivity.getToolbarBinding().statusText;
                if (textView != null) {
                    // Choosing the position equal to the last selected language gives one colour
                    // and disables the status text; any other position gives the other colour and
                    // enables it.
                    textView.setTextColor(languageActivity.getLastSelectedLang() != position ? UiHelper.getColor(R.color.cuf) : UiHelper.getColor(R.color.cxw));
                }
                TextView textView2 = languageActivity.getToolbarBinding().statusText;
                if (textView2 != null) {
                    textView2.setEnabled(languageActivity.getLastSelectedLang() != position);
                }
                return;
            case 4:
                ProfileViewModel profileViewModel = ((ProfileFragment) target).profileViewModel;
                if (profileViewModel == null) {
                    profileViewModel = null;
                }
                List<SettingOption> options = profileViewModel.getData().getValue();
                if (options == null) {
                    return;
                }
                // getOrNull yields null for a position outside the list, which ends the handler
                // without opening anything.
                SettingOption option = (SettingOption) ListJoiner.getOrNull(position, options);
                if (option == null) {
                    return;
                }
                androidx.lifecycle.MutableLiveData<SettingOption> selectedOption = profileViewModel.getOptionDialog();
                // Observers receive the option and then null, so an observer added later gets null
                // instead of the old option.
                selectedOption.setValue(option);
                selectedOption.setValue(null);
                return;
            default:
                // Any kind other than 2 or 4 treats target as the game list and the clicked item
                // as a GameInfo.
                GameListFragment gameListFragment = (GameListFragment) target;
                int defaultIndex = GameListFragment.DEFAULT_INDEX;
                GameInfo gameInfo = (GameInfo) adapter.data.get(position);
                LiveRoomViewModel2 roomModel = gameListFragment.roomModel;
                if (roomModel == null) {
                    roomModel = null;
                }
                // The room and loading flags are set before the game model refreshes with the
                // game's id, or with a decoded fallback when the id is null.
                roomModel.hasEnded = true;
                gameListFragment.isLoading = true;
                RankViewModel gameModel = gameListFragment.gameModel;
                RankViewModel rankModel = gameModel != null ? gameModel : noRankModel;
                String gameId = gameInfo.getGameId();
                rankModel.refresh(gameId == null ? StringDecoder.decode("") : gameId);
                AppEventBus eventBus = AppEventBus.INSTANCE;
                // The chosen game is posted on the app event bus with tag 77842 and the game as
                // payload, for subscribers elsewhere.
                AppEventBus.post(new TaggedValueB(77842, gameInfo));
                String eventKey = StringDecoder.decode("cmaei_klgc");
                String gameName = gameInfo.getGameName();
                gameListFragment.trackEvent(eventKey, gameName == null ? StringDecoder.decode("") : gameName);
                EventBuilder gameEvent = new EventBuilder(StringDecoder.decode("a_ltm_nolacagie"));
                // Event parameters are added through EventChain helpers, including the game id and
                // the page index; the event is then dispatched and the fragment dismisses itself.
                gameEvent.putParam(EventChain.putAndNext("ccikl", gameEvent, StringDecoder.decode("et_netcnoavi"), "game_id"), gameInfo.getGameId());
                gameEvent.putParam(EventChain.putAndNext("lmieorvo_", gameEvent, StringDecoder.decode("frmo"), "su_orbmf"),
                        String.valueOf(gameListFragment.getPageIndex()));
                Analytics.EventDispatcher.dispatch(gameEvent, false, 3);
                gameListFragment.dismiss();
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // target is the list of tab titles; a position with no title leaves that tab's text unset.
        List list = (List) target;
        int defaultIndex = TabbedActivity.DEFAULT_INDEX;
        String title = (String) ListJoiner.getOrNull(position, list);
        if (title != null) {
            tab.setText(title);
        }
    }

    @Override
    public final void onItemChildClick(ContentAdapterBase adapter, View view, int position) {
        PhotoWallFragment3 photoWallFragment = (PhotoWallFragment3) target;
        int noPosition = PhotoWallFragment3.NO_POSITION;
        ContentAdapterBase wallAdapter = photoWallFragment.getAdapter();
        Object item = wallAdapter.getItem(position);
        UserInfo userInfo = (UserInfo) item;
        // A child click does anything only for a non-null user, on the view with id o6i, while the
        // fragment is attached to an activity.
        if (userInfo == null) {
            return;
        }
        if (view.getId() != R.id.o6i) {
            return;
        }
        FragmentActivity activity = photoWallFragment.getActivity();
        if (activity == null) {
            return;
        }
        // The call tips receive a CallLauncher built from the user, fragment and activity, which
        // they can use to start the call.
        AnchorCallTipsHelper.showExoticAnchorTips(userInfo, null, StringDecoder.decode("plalo_ohwt"), new CallLauncher(userInfo, photoWallFragment, userInfo, activity));
        EventBuilder clickEvent = new EventBuilder(StringDecoder.decode("pl_tik_cvooaoilhwed_cl"));
        clickEvent.putParam(StringDecoder.decode("tiudrtea_g"), userInfo.getUid());
        String flagKey = StringDecoder.decode("hainme_staa");
        // Flags the 1st and 4th item in each group of six: positions 0, 3, 6 and 9 give remainders
        // 1, 4, 1 and 4.
        int remain = (position + 1) % 6;
        clickEvent.putParam(EventChain.putFlag(remain == 1 || remain == 4, clickEvent, flagKey, "ty_steiaptr"), photoWallFragment.tabSource);
        Analytics.EventDispatcher.dispatch(clickEvent, false, 3);
    }
}
