/*
 * Turns one notification message, given as JSON text, into a typed command object. The single
 * static method parses the text with Gson and reads an integer command id from one field of the
 * object. It then walks an if-else chain, comparing that id with the type values of AuditScene
 * entries, and binds the whole object through JsonHelper to the class paired with the first match.
 * A parse failure is logged and sent as an analytics event, and an unreadable id is logged; both
 * end in null, while an id that matches no entry still yields a bare command. The class keeps no
 * fields, so nothing carries over from one call to the next.
 */
package app.live.notice;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.msg.nimsdk.clientcmd.CallWaitCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AccountBlockCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorLiveEndCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorMoneyCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PelraTroCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorPunishCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorRewardCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorTipCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AuditPassCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.BeAnchorCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CoinUpdateCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CustomDialogCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.FixedDurationCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.FollowedCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.InviteLiveRoomCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.KickOutRoomCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LastMinuteGuidePayCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LevelUpdateCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LiveHighlightsCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.OnlineCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.OnlineSignalCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.RefreshGameRecoCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.RefreshSearchEntranceCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.RejectCallEnableGuideCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.SystemCallCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.TraderCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.WantGiftCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.user.CallEndToLiveRoomCmd;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.analytics4.EventBuilder;
import app.core4.Logger;
import app.json2.JsonHelper;
import app.live.cmd.LiveRewardCmd;
import app.live.cmd.LiveUserCmd;
import app.pk.cmd.PkAnchorStatusCmd;
import app.pk.cmd.PkGiftRankCmd;
import app.pk.cmd.PkMatchCmd;
import app.pk.cmd.PkResultCmd;
import app.pk.cmd.PkScoreCmd;
import app.pk.cmd.PkStatusCmd;
import app.util.layout.LayoutMeasureHelper;
import log.api.Analytics;

/**
 * Holds only the static parser: it declares no fields or constructor of its own, and final keeps
 * it from being subclassed.
 */
public final class NotificationParser {
    /**
     * Parses a notification JSON and maps its command id to the matching command type.
     * Returns null when the JSON or its command id can't be read.
     */
    public static NotificationCmd parseCmd(String str) {
        // Declared before the try so the catch can set it to null, and the checks below read one
        // variable on both paths.
        JsonElement jsonElement;
        // Runs on the raw input before any parsing, so it sees text that later fails to parse; it
        // gets a literal key, the input, the error logger and a decoded tag.
        LayoutMeasureHelper.putPrefixedValue("jno:s", str, Logger.ErrorLogger, StringDecoder.decode("CtoufamittoPirracneoNsis"));
        try {
            // Any exception here, such as Gson's syntax error for malformed text, is caught below
            // rather than thrown to the caller.
            jsonElement = JsonParser.parseString(str);
        } catch (Exception e) {
            // The exception is appended by string concatenation, so its toString text goes into
            // the log line.
            Logger.ErrorLogger.d(StringDecoder.decode("CtoufamittoPirracneoNsis"), StringDecoder.decode("Cto1ufarNnror:aei crPmsreooittsi") + e);
            // Only this parse-failure path builds an analytics event; a failure to read the id
            // below is logged but not reported this way.
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("ismgnerg_o"));
            // The event carries the exception text in one parameter, so the cause travels with the
            // event as well as the log.
            eventBuilder.putParam(StringDecoder.decode("raoens"), StringDecoder.decode("pr_srer:reao") + e);
            Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
            // Clearing the element routes this path into the null return below.
            jsonElement = null;
        }
        // parseString never hands back a Java null, so null here means the catch above ran.
        // Text that parses but is not an object (an array, a bare value, empty text) also ends here.
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            return null;
        }
        // After the isJsonObject check this conversion succeeds, so the rest of the method works
        // on one JsonObject for both the id and the binding.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        if (asJsonObject == null) {
            return null;
        }
        // Boxed so that null can mean no usable id, kept apart from every real int value, 0
        // included.
        Integer cmdId = null;
        try {
            // get gives Java null for an absent key but JsonNull for a key set to JSON null;
            // JsonNull throws on getAsInt and lands in the catch, so both cases leave the id null.
            JsonElement cmdIdElement = asJsonObject.get(StringDecoder.decode("cdimd_"));
            if (cmdIdElement != null) {
                // getAsInt accepts numbers and numeric strings: 12 and "12" both give 12, the
                // number 12.7 truncates to 12, the string "12.7" throws NumberFormatException, and
                // 4294967297 is read through a long and wraps to 1. An object throws, while an
                // array throws unless it holds exactly one element, whose value is then used.
                cmdId = Integer.valueOf(cmdIdElement.getAsInt());
            }
        } catch (Exception e) {
            // Only logged, with no analytics event; the id stays null and the next check returns
            // null.
            Logger.ErrorLogger.d(StringDecoder.decode("CtoufamittoPirracneoNsis"), StringDecoder.decode("Cto sirria:crmPtnoefoeitsroNrau") + e);
        }
        // A missing key and a failed read both end here; an id of 0 passes, since only null is
        // rejected.
        if (cmdId == null) {
            return null;
        }
        // Unboxed once so each comparison below is a plain int compare.
        int intValue = cmdId.intValue();
        NotificationCmd cmd;
        // Branches are tested top to bottom and the first match wins, so if two AuditScene entries
        // returned the same type, only the earlier branch would ever run. In every branch the
        // whole object, not a sub-field, is handed to JsonHelper.
        if (intValue == AuditScene.LiveHighLights.getType()) {
            // The cast is checked at run time: a bound class that is not a NotificationCmd would
            // throw ClassCastException here, and nothing in this method catches that or any
            // exception from JsonHelper.
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LiveHighlightsCmd.class);
        } else if (intValue == AuditScene.ServerCall.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, ServerCallCmd.class);
        } else if (intValue == AuditScene.SpFollowOnline.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PelraTroCmd.class);
        } else if (intValue == AuditScene.FollowPelraTro.getType() || intValue == AuditScene.FollowAnchorOffline.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, OnlineCmd.class);
        } else if (intValue == AuditScene.AnchorGetMoney.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, AnchorMoneyCmd.class);
        } else if (intValue == AuditScene.FixedCallDuration.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, FixedDurationCmd.class);
        } else if (intValue == AuditScene.FreeCallNotification.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PlaceholderCmd.class);
        } else if (intValue == AuditScene.CustomizeDialog.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CustomDialogCmd.class);
        } else if (intValue == AuditScene.Followed.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, FollowedCmd.class);
        } else if (intValue == AuditScene.BeAnchor.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, BeAnchorCmd.class);
        } else if (intValue == AuditScene.CallWaiting.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CallWaitCmd.class);
        } else if (intValue == AuditScene.AccountBlock.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, AccountBlockCmd.class);
        } else if (intValue == AuditScene.CallBack.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CallBackCmd.class);
        } else if (intValue == AuditScene.AnchorTip.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, AnchorTipCmd.class);
        } else if (intValue == AuditScene.AnchorPunishment.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, AnchorPunishCmd.class);
        } else if (intValue == AuditScene.AnchorLiveEnd.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, AnchorLiveEndCmd.class);
        } else if (intValue == AuditScene.KickOutRoom.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, KickOutRoomCmd.class);
        } else if (intValue == AuditScene.KickOutThemePartyRoom.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, KickOutThemePartyRoomCmd.class);
        } else if (intValue == AuditScene.AnchorLevelUpdate.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LevelUpdateCmd.class);
        } else if (intValue == AuditScene.AnchorExtraBonus.getType()) {
            // This scene type is bound to an empty command class, so whatever payload fields
            // arrive, only what that class declares is kept.
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, EmptyCmd.class);
        } else if (intValue == AuditScene.AnchorReward.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, AnchorRewardCmd.class);
        } else if (intValue == AuditScene.PaySuccess.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PaySuccessCmd.class);
        } else if (intValue == AuditScene.AuditPass.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, AuditPassCmd.class);
        } else if (intValue == AuditScene.WantGift.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, WantGiftCmd.class);
        } else if (intValue == AuditScene.CallLastMinuteGuidePay.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LastMinuteGuidePayCmd.class);
        } else if (intValue == AuditScene.RefreshRank.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, RankUidsCmd.class);
        } else if (intValue == AuditScene.LuckyGiftFloat.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LuckyGiftCmd.class);
        } else if (intValue == AuditScene.ShowNewVersionDialog.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, TextCmd.class);
        } else if (intValue == AuditScene.RewardFreeCard.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, NumCmd.class);
        } else if (intValue == AuditScene.RefreshLiveTab.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LiveTabRefreshCmd.class);
        } else if (intValue == AuditScene.FruitPartyFloat.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LiveRoomInfo2.class);
        } else if (intValue == AuditScene.AnchorRankBonus.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, HighlightCmd.class);
        } else if (intValue == AuditScene.AnchorPKApply.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PkMatchCmd.class);
        } else if (intValue == AuditScene.AnchorPKMatchResult.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PkStatusCmd.class);
        } else if (intValue == AuditScene.PKRoomScoreChange.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PkScoreCmd.class);
        } else if (intValue == AuditScene.PKRoomChangeContributionList.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PkGiftRankCmd.class);
        } else if (intValue == AuditScene.RoomAnchorStatusChange.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PkAnchorStatusCmd.class);
        } else if (intValue == AuditScene.PKRoomEnd.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PkResultCmd.class);
        } else if (intValue == AuditScene.UserLevelUpdate.getType()) {
            // Same target class as the anchor level branch above, so both level ids produce a
            // LevelUpdateCmd.
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LevelUpdateCmd.class);
        } else if (intValue == AuditScene.RejectCallEnableGuide.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, RejectCallEnableGuideCmd.class);
        } else if (intValue == AuditScene.RefreshGameListRecommend.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, RefreshGameRecoCmd.class);
        } else if (intValue == AuditScene.RefreshSearchEntrance.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, RefreshSearchEntranceCmd.class);
        } else if (intValue == AuditScene.RedDot.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, RedDotCmd.class);
        } else if (intValue == AuditScene.PersonalFrame.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, BagItemCmd.class);
        } else if (intValue == AuditScene.FansLevelUpdate.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, MemberLevelInfo.class);
        } else if (intValue == AuditScene.GameWinShareGift.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, GiftInfo2.class);
        } else if (intValue == AuditScene.TraderNotify.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, TraderCmd.class);
        } else if (intValue == AuditScene.SuperWinWinning.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LiveRewardCmd.class);
        } else if (intValue == AuditScene.SuperWinJoined.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LiveUserCmd.class);
        } else if (intValue == AuditScene.CoinUpdate.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CoinUpdateCmd.class);
        } else if (intValue == AuditScene.GameCampaignReward.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CampaignRewardCmd.class);
        } else if (intValue == AuditScene.RoomAnchorTaskUpdate.getType()) {
            // Shares CampaignRewardCmd with the branch just above, so these two ids also bind to
            // one class.
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CampaignRewardCmd.class);
        } else if (intValue == AuditScene.PayActUpdate.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, PayActUpdateCmd.class);
        } else if (intValue == AuditScene.CommonCampaignReward.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CommonCampaignDialogCmd.class);
        } else if (intValue == AuditScene.CallEndToLiveRoom.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CallEndToLiveRoomCmd.class);
        } else if (intValue == AuditScene.IntimacyUpdate.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LevelBonusCmd.class);
        } else if (intValue == AuditScene.IntimacyLevelUp.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, LevelAvatarInfo.class);
        } else if (intValue == AuditScene.InviteLiveRoom.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, InviteLiveRoomCmd.class);
        } else if (intValue == AuditScene.CommonCampaignReward2.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CommonCampaignDialogCmd.class);
        } else if (intValue == AuditScene.EarnTaskRefresh.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, EarnTaskList.class);
        } else if (intValue == AuditScene.PBNotify.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, OnlineSignalCmd.class);
        } else if (intValue == AuditScene.CrushButtonRefresh.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, TargetCmd.class);
        } else if (intValue == AuditScene.CallOffRefresh.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, CallOffRefreshCmd.class);
        } else if (intValue == AuditScene.SystemCall.getType()) {
            cmd = (NotificationCmd) JsonHelper.fromJsonObject(asJsonObject, SystemCallCmd.class);
        } else {
            cmd = new NotificationCmd();
            cmd.setCmdId(intValue);
        }
        // Every id that got past the null checks returns through here; the bound result is not
        // checked for null, so a null from JsonHelper would reach the caller as is.
        return cmd;
    }
}
