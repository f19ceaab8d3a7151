/*
 * Maps the live-room configuration a part reports into a fixed set of feature switches and a chat
 * count. StrategyFactory.create picks the implementation. A room that is not live gets
 * AllEnabledStrategy. A live room gets DefaultStrategy unless its version string passes one of the
 * four versioned branches, which copy values from PartOpenInfo and its LiveFuncCtrl into an
 * immutable V2Strategy to V5Strategy value object. Callers read switches only through the
 * interface methods, while every strategy also exposes one shared integer StateFlow held by
 * CountHolder, so all instances observe the same count whichever one was created.
 */
package app.live.ctrl;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import androidx.compose.runtime.fI;

import strings.BooleanAppender;

import com.prirerex.lite.vibe.app.lib_commons.model.LiveFuncCtrl;
import com.prirerex.lite.vibe.app.lib_commons.model.PartOpenInfo;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 直播功能配置，按配置版本提供不同实现
 */
public interface LiveStrategy {
    /**
     * Each shown implementation answers every query from a constant or from a final field set in
     * its constructor, so the answers never change for a given instance.
     */
    boolean isChatEnabled();
    /**
     * DefaultStrategy reports 0 and AllEnabledStrategy reports 2147483646. The versioned
     * strategies pass partInfo.getChatCount() through with no clamping, so a zero or negative
     * value from the config reaches callers unchanged.
     */
    int getChatCount();
    boolean isBannerEnabled();
    boolean isGameEnabled();
    boolean isGameBannerEnabled();
    boolean isSuperWinEnabled();
    boolean isGiftBoxEnabled();
    boolean isCoinRankEnabled();
    boolean isWishGiftEnabled();
    /**
     * V3Strategy takes this from partInfo.getShowRealLive(). V5Strategy hardwires true, V2Strategy
     * and V4Strategy hardwire false, as does DefaultStrategy, while AllEnabledStrategy returns
     * true.
     */
    boolean isLiveVisible();

    /**
     * The shared count the live room's switching state follows (above zero while switching). It
     * starts at 0 and nothing in the tree changes it yet.
     */
    default StateFlow<Integer> countFlow() {
        // Every strategy instance returns the same static flow object, so a collector started
        // through one strategy keeps seeing updates after the factory hands out a different one.
        return CountHolder.COUNT;
    }

    /** The current value of {@link #countFlow()}. */
    default int count() {
        // This is a snapshot only, taken synchronously and unboxed from the Integer; code that
        // must react to later changes has to collect countFlow() instead.
        return CountHolder.COUNT.getValue();
    }

    /** Holds the one count state every strategy shares. */
    final class CountHolder {
        /**
         * Created once when CountHolder is first loaded. The field has package-level access, so
         * besides all strategies, any code in this package can write to it directly.
         */
        static final MutableStateFlow<Integer> COUNT = StateFlowKt.MutableStateFlow(0);
    }

    /**
     * A stateless holder for the factory method; it has no fields.
     */
    final class StrategyFactory {
        /**
         * Chooses and builds the strategy for one room, and partInfo may be null. If isLive is
         * false, AllEnabledStrategy.INSTANCE is returned even when partInfo carries a version. If
         * isLive is true and partInfo or its version is null, DefaultStrategy.INSTANCE is
         * returned. If isLive is true, the version passes the v2 branch and favoriteType is 2, the
         * result is a new V2Strategy with chat enabled.
         */
        public static LiveStrategy create(boolean isLive, PartOpenInfo partInfo, int favoriteType) {
            if (!isLive) {
                // This returns before partInfo is touched, so partInfo and favoriteType are
                // ignored entirely for rooms that are not live.
                return AllEnabledStrategy.INSTANCE;
            }
            // A null partInfo is treated like a missing version, which leaves the default strategy
            // in place below.
            String version = partInfo != null ? partInfo.getVersion() : null;
            // This starting value survives every path where no branch builds a strategy: a null
            // version, an unknown hash, a hash match whose equality check fails, and the first
            // case.
            LiveStrategy strategy = DefaultStrategy.INSTANCE;
            if (version != null) {
                // 先按版本串的 hashCode 分派，再与解码后的版本名比对
                switch (version.hashCode()) {
                    case 3707:
                        // v1 沿用默认配置
                        version.equals(StringDecoder.decode("v1"));
                        break;
                    case 3708: {
                        // A hash match can come from a different string, so this equality check is
                        // what actually gates the branch; on a mismatch the break leaves
                        // DefaultStrategy.
                        if (!version.equals(StringDecoder.decode("v2"))) {
                            break;
                        }
                        // Chat is on only when favoriteType is exactly 2, so 0, 1 or 3 all give
                        // false. The v3, v4 and v5 branches apply the same rule.
                        boolean chatEnabled = favoriteType == 2;
                        LiveFuncCtrl liveFuncCtrl = partInfo.getLiveFuncCtrl();
                        // partInfo is non-null here because version was read from it. With no
                        // LiveFuncCtrl, wish gifts default to enabled, and the other switches are
                        // fixed inside V2Strategy's constructor regardless of the config.
                        strategy = new V2Strategy(partInfo.getChatCount(), chatEnabled, liveFuncCtrl != null ? liveFuncCtrl.getWishGift() : true);
                        break;
                    }
                    case 3709: {
                        if (!version.equals(StringDecoder.decode("v3"))) {
                            break;
                        }
                        boolean chatEnabled = favoriteType == 2;
                        // This is the only branch where live visibility comes from the config
                        // rather than being fixed by the strategy class.
                        boolean showRealLiveFlag = partInfo.getShowRealLive();
                        LiveFuncCtrl liveFuncCtrl = partInfo.getLiveFuncCtrl();
                        // In this constructor liveVisible comes before wishGiftEnabled, and
                        // swapping the two booleans would still compile.
                        strategy = new V3Strategy(partInfo.getChatCount(), chatEnabled, showRealLiveFlag, liveFuncCtrl != null ? liveFuncCtrl.getWishGift() : true);
                        break;
                    }
                    case 3710: {
                        if (!version.equals(StringDecoder.decode("v4"))) {
                            break;
                        }
                        boolean chatEnabled = favoriteType == 2;
                        // getLiveFuncCtrl() is read once per switch and each result is
                        // null-checked on its own. With no LiveFuncCtrl, every switch here
                        // defaults to false except wish gifts, which default to true as in the
                        // other branches.
                        LiveFuncCtrl gameCtrl = partInfo.getLiveFuncCtrl();
                        boolean game = gameCtrl != null ? gameCtrl.getGame() : false;
                        LiveFuncCtrl superWinCtrl = partInfo.getLiveFuncCtrl();
                        boolean superWin = superWinCtrl != null ? superWinCtrl.getSuperWin() : false;
                        LiveFuncCtrl bannerCtrl = partInfo.getLiveFuncCtrl();
                        boolean banner = bannerCtrl != null ? bannerCtrl.getBanner() : false;
                        LiveFuncCtrl gameBannerCtrl = partInfo.getLiveFuncCtrl();
                        boolean gameBanner = gameBannerCtrl != null ? gameBannerCtrl.getGameBanner() : false;
                        LiveFuncCtrl giftBoxCtrl = partInfo.getLiveFuncCtrl();
                        boolean giftBox = giftBoxCtrl != null ? giftBoxCtrl.getGiftBox() : false;
                        LiveFuncCtrl wishGiftCtrl = partInfo.getLiveFuncCtrl();
                        boolean wishGift = wishGiftCtrl != null ? wishGiftCtrl.getWishGift() : true;
                        LiveFuncCtrl coinRankCtrl = partInfo.getLiveFuncCtrl();
                        // Of the nine positional arguments, eight are booleans, so their order
                        // must follow the V4Strategy constructor exactly; two swapped flags would
                        // not be caught by the compiler.
                        strategy = new V4Strategy(partInfo.getChatCount(), chatEnabled, game, superWin, banner, gameBanner, giftBox, wishGift, coinRankCtrl != null ? coinRankCtrl.getCoinRank() : false);
                        break;
                    }
                    case 3711: {
                        if (!version.equals(StringDecoder.decode("v5"))) {
                            break;
                        }
                        boolean chatEnabled = favoriteType == 2;
                        // Reads the same switches with the same null defaults as the v4 branch;
                        // the results differ only because V5Strategy fixes live visibility to
                        // true.
                        LiveFuncCtrl gameCtrl = partInfo.getLiveFuncCtrl();
                        boolean game = gameCtrl != null ? gameCtrl.getGame() : false;
                        LiveFuncCtrl superWinCtrl = partInfo.getLiveFuncCtrl();
                        boolean superWin = superWinCtrl != null ? superWinCtrl.getSuperWin() : false;
                        LiveFuncCtrl bannerCtrl = partInfo.getLiveFuncCtrl();
                        boolean banner = bannerCtrl != null ? bannerCtrl.getBanner() : false;
                        LiveFuncCtrl gameBannerCtrl = partInfo.getLiveFuncCtrl();
                        boolean gameBanner = gameBannerCtrl != null ? gameBannerCtrl.getGameBanner() : false;
                        LiveFuncCtrl giftBoxCtrl = partInfo.getLiveFuncCtrl();
                        boolean giftBox = giftBoxCtrl != null ? giftBoxCtrl.getGiftBox() : false;
                        LiveFuncCtrl wishGiftCtrl = partInfo.getLiveFuncCtrl();
                        boolean wishGift = wishGiftCtrl != null ? wishGiftCtrl.getWishGift() : true;
                        LiveFuncCtrl coinRankCtrl = partInfo.getLiveFuncCtrl();
                        strategy = new V5Strategy(partInfo.getChatCount(), chatEnabled, game, superWin, banner, gameBanner, giftBox, wishGift, coinRankCtrl != null ? coinRankCtrl.getCoinRank() : false);
                        break;
                    }
                    // Any hash not listed keeps DefaultStrategy.
                    default:
                        break;
                }
            }
            // Never null: every path ends with one of the two singletons or a freshly built
            // versioned strategy.
            return strategy;
        }
    }

    /**
     * The fallback for live rooms with no accepted version: chat, wish gifts and live visibility
     * are off and the chat count is 0, while the other six features are on. It holds no state, so
     * one shared instance serves every caller, and it keeps Object's identity-based equals.
     */
    final class DefaultStrategy implements LiveStrategy {
        public static final DefaultStrategy INSTANCE = new DefaultStrategy();

        @Override
        public boolean isChatEnabled() { return false; }

        @Override
        public boolean isGameEnabled() { return true; }

        @Override
        public boolean isGameBannerEnabled() { return true; }

        @Override
        public boolean isSuperWinEnabled() { return true; }

        @Override
        public boolean isGiftBoxEnabled() { return true; }

        @Override
        public boolean isCoinRankEnabled() { return true; }

        @Override
        public boolean isWishGiftEnabled() { return false; }

        @Override
        public int getChatCount() { return 0; }

        @Override
        public boolean isBannerEnabled() { return true; }

        @Override
        public boolean isLiveVisible() { return false; }
    }

    /**
     * Used for every room that is not live, with all features and live visibility on. Like
     * DefaultStrategy it has no fields and a single shared instance.
     */
    final class AllEnabledStrategy implements LiveStrategy {
        public static final AllEnabledStrategy INSTANCE = new AllEnabledStrategy();

        @Override
        public boolean isChatEnabled() { return true; }

        @Override
        public boolean isGameEnabled() { return true; }

        @Override
        public boolean isGameBannerEnabled() { return true; }

        @Override
        public boolean isSuperWinEnabled() { return true; }

        @Override
        public boolean isGiftBoxEnabled() { return true; }

        @Override
        public boolean isCoinRankEnabled() { return true; }

        @Override
        public boolean isWishGiftEnabled() { return true; }

        /**
         * Evaluates to 2147483646, one short of Integer.MAX_VALUE, so a caller that adds 1 to it
         * still stays within int range.
         */
        @Override
        public int getChatCount() { return Integer.MAX_VALUE - 1; }

        @Override
        public boolean isBannerEnabled() { return true; }

        @Override
        public boolean isLiveVisible() { return true; }
    }

    /**
     * The immutable value for the v2 configuration. Only the chat count, the chat flag and the
     * wish-gift flag vary; live visibility is fixed off and the other six features are fixed on.
     * The fields are public and final, so they can be read directly as well as through the
     * interface.
     */
    final class V2Strategy implements LiveStrategy {
        public final int chatCount;
        public final boolean chatEnabled;
        public final boolean wishGiftEnabled;
        public final boolean liveVisible;
        public final boolean gameEnabled;
        public final boolean superWinEnabled;
        public final boolean bannerEnabled;
        public final boolean gameBannerEnabled;
        public final boolean giftBoxEnabled;
        public final boolean coinRankEnabled;

        /**
         * For example, V2Strategy(5, false, true) gives a chat count of 5, chat off, wish gifts
         * on, live visibility off and everything else on.
         */
        public V2Strategy(int chatCount, boolean chatEnabled, boolean wishGiftEnabled) {
            this.chatCount = chatCount;
            this.chatEnabled = chatEnabled;
            this.wishGiftEnabled = wishGiftEnabled;
            this.liveVisible = false;
            this.gameEnabled = true;
            this.superWinEnabled = true;
            this.bannerEnabled = true;
            this.gameBannerEnabled = true;
            this.giftBoxEnabled = true;
            this.coinRankEnabled = true;
        }

        @Override
        public boolean isChatEnabled() { return chatEnabled; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof V2Strategy)) return false;
            V2Strategy that = (V2Strategy) other;
            if (this.chatCount != that.chatCount) return false;
            if (this.chatEnabled != that.chatEnabled) return false;
            if (this.wishGiftEnabled != that.wishGiftEnabled) return false;
            if (this.liveVisible != that.liveVisible) return false;
            if (this.gameEnabled != that.gameEnabled) return false;
            if (this.superWinEnabled != that.superWinEnabled) return false;
            if (this.bannerEnabled != that.bannerEnabled) return false;
            if (this.gameBannerEnabled != that.gameBannerEnabled) return false;
            if (this.giftBoxEnabled != that.giftBoxEnabled) return false;
            return this.coinRankEnabled == that.coinRankEnabled;
        }

        @Override
        public int getChatCount() { return chatCount; }

        @Override
        public boolean isBannerEnabled() { return bannerEnabled; }

        @Override
        public boolean isGameEnabled() { return gameEnabled; }

        @Override
        public boolean isGameBannerEnabled() { return gameBannerEnabled; }

        @Override
        public boolean isSuperWinEnabled() { return superWinEnabled; }

        @Override
        public boolean isGiftBoxEnabled() { return giftBoxEnabled; }

        @Override
        public boolean isCoinRankEnabled() { return coinRankEnabled; }

        @Override
        public boolean isWishGiftEnabled() { return wishGiftEnabled; }

        @Override
        public boolean isLiveVisible() { return liveVisible; }

        @Override
        public int hashCode() {
            return ((((((((chatCount * 31 + (chatEnabled ? 1231 : 1237)) * 31
                    + (wishGiftEnabled ? 1231 : 1237)) * 31
                    + (liveVisible ? 1231 : 1237)) * 31
                    + (gameEnabled ? 1231 : 1237)) * 31
                    + (superWinEnabled ? 1231 : 1237)) * 31
                    + (bannerEnabled ? 1231 : 1237)) * 31
                    + (gameBannerEnabled ? 1231 : 1237)) * 31
                    + (giftBoxEnabled ? 1231 : 1237)) * 31
                    + (coinRankEnabled ? 1231 : 1237);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("VtupC(or=ay2rahtnCet"));
            BuilderAppender.appendInt(builder, chatCount, ",ocsu=ttPiipSah plbuCr");
            fI.appendFlagAndLabel(builder, chatEnabled, ",oiuhSGp=irsipWtft s");
            fI.appendFlagAndLabel(builder, wishGiftEnabled, ",vLli=erea ");
            fI.appendFlagAndLabel(builder, liveVisible, ",sLei=agtm ");
            fI.appendFlagAndLabel(builder, gameEnabled, ",ireW=usnp ");
            fI.appendFlagAndLabel(builder, superWinEnabled, ",= aenbrn");
            fI.appendFlagAndLabel(builder, bannerEnabled, ",nm re=aaBgne");
            fI.appendFlagAndLabel(builder, gameBannerEnabled, ",= eoBgxm");
            fI.appendFlagAndLabel(builder, giftBoxEnabled, ",nRna=ocki ");
            return BooleanAppender.appendLast(builder, coinRankEnabled, ')');
        }
    }

    /**
     * The v3 value, like V2Strategy except that live visibility is a constructor argument. The six
     * other features are still fixed on.
     */
    final class V3Strategy implements LiveStrategy {
        public final int chatCount;
        public final boolean chatEnabled;
        public final boolean liveVisible;
        public final boolean wishGiftEnabled;
        public final boolean gameEnabled;
        public final boolean superWinEnabled;
        public final boolean bannerEnabled;
        public final boolean gameBannerEnabled;
        public final boolean giftBoxEnabled;
        public final boolean coinRankEnabled;

        /**
         * For example, V3Strategy(10, true, true, false) gives a chat count of 10, chat on, the
         * room visible and wish gifts off.
         */
        public V3Strategy(int chatCount, boolean chatEnabled, boolean liveVisible, boolean wishGiftEnabled) {
            this.chatCount = chatCount;
            this.chatEnabled = chatEnabled;
            this.liveVisible = liveVisible;
            this.wishGiftEnabled = wishGiftEnabled;
            this.gameEnabled = true;
            this.superWinEnabled = true;
            this.bannerEnabled = true;
            this.gameBannerEnabled = true;
            this.giftBoxEnabled = true;
            this.coinRankEnabled = true;
        }

        @Override
        public boolean isChatEnabled() { return chatEnabled; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof V3Strategy)) return false;
            V3Strategy that = (V3Strategy) other;
            if (this.chatCount != that.chatCount) return false;
            if (this.chatEnabled != that.chatEnabled) return false;
            if (this.liveVisible != that.liveVisible) return false;
            if (this.wishGiftEnabled != that.wishGiftEnabled) return false;
            if (this.gameEnabled != that.gameEnabled) return false;
            if (this.superWinEnabled != that.superWinEnabled) return false;
            if (this.bannerEnabled != that.bannerEnabled) return false;
            if (this.gameBannerEnabled != that.gameBannerEnabled) return false;
            if (this.giftBoxEnabled != that.giftBoxEnabled) return false;
            return this.coinRankEnabled == that.coinRankEnabled;
        }

        @Override
        public int getChatCount() { return chatCount; }

        @Override
        public boolean isBannerEnabled() { return bannerEnabled; }

        @Override
        public boolean isGameEnabled() { return gameEnabled; }

        @Override
        public boolean isGameBannerEnabled() { return gameBannerEnabled; }

        @Override
        public boolean isSuperWinEnabled() { return superWinEnabled; }

        @Override
        public boolean isGiftBoxEnabled() { return giftBoxEnabled; }

        @Override
        public boolean isCoinRankEnabled() { return coinRankEnabled; }

        @Override
        public boolean isWishGiftEnabled() { return wishGiftEnabled; }

        @Override
        public boolean isLiveVisible() { return liveVisible; }

        @Override
        public int hashCode() {
            return ((((((((chatCount * 31 + (chatEnabled ? 1231 : 1237)) * 31
                    + (liveVisible ? 1231 : 1237)) * 31
                    + (wishGiftEnabled ? 1231 : 1237)) * 31
                    + (gameEnabled ? 1231 : 1237)) * 31
                    + (superWinEnabled ? 1231 : 1237)) * 31
                    + (bannerEnabled ? 1231 : 1237)) * 31
                    + (gameBannerEnabled ? 1231 : 1237)) * 31
                    + (giftBoxEnabled ? 1231 : 1237)) * 31
                    + (coinRankEnabled ? 1231 : 1237);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("VtupC(or=ay3rahtnCet"));
            BuilderAppender.appendInt(builder, chatCount, ",ocsu=ttPiipSah plbuCr");
            fI.appendFlagAndLabel(builder, chatEnabled, ",vLli=erea ");
            fI.appendFlagAndLabel(builder, liveVisible, ",oiuhSGp=irsipWtft s");
            fI.appendFlagAndLabel(builder, wishGiftEnabled, ",sLei=agtm ");
            fI.appendFlagAndLabel(builder, gameEnabled, ",ireW=usnp ");
            fI.appendFlagAndLabel(builder, superWinEnabled, ",= aenbrn");
            fI.appendFlagAndLabel(builder, bannerEnabled, ",nm re=aaBgne");
            fI.appendFlagAndLabel(builder, gameBannerEnabled, ",= eoBgxm");
            fI.appendFlagAndLabel(builder, giftBoxEnabled, ",nRna=ocki ");
            return BooleanAppender.appendLast(builder, coinRankEnabled, ')');
        }
    }

    /**
     * The v4 value, in which every feature switch comes from the constructor and only live
     * visibility is fixed, to false.
     */
    final class V4Strategy implements LiveStrategy {
        public final int chatCount;
        public final boolean chatEnabled;
        public final boolean gameEnabled;
        public final boolean superWinEnabled;
        public final boolean bannerEnabled;
        public final boolean gameBannerEnabled;
        public final boolean giftBoxEnabled;
        public final boolean wishGiftEnabled;
        public final boolean coinRankEnabled;
        public final boolean liveVisible;

        /**
         * Stores each argument as given, with no defaults applied; in the factory, a missing
         * LiveFuncCtrl has already been replaced by false, or by true for wish gifts.
         */
        public V4Strategy(int chatCount, boolean chatEnabled, boolean gameEnabled,
                          boolean superWinEnabled, boolean bannerEnabled, boolean gameBannerEnabled,
                          boolean giftBoxEnabled, boolean wishGiftEnabled, boolean coinRankEnabled) {
            this.chatCount = chatCount;
            this.chatEnabled = chatEnabled;
            this.gameEnabled = gameEnabled;
            this.superWinEnabled = superWinEnabled;
            this.bannerEnabled = bannerEnabled;
            this.gameBannerEnabled = gameBannerEnabled;
            this.giftBoxEnabled = giftBoxEnabled;
            this.wishGiftEnabled = wishGiftEnabled;
            this.coinRankEnabled = coinRankEnabled;
            this.liveVisible = false;
        }

        @Override
        public boolean isChatEnabled() { return chatEnabled; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof V4Strategy)) return false;
            V4Strategy that = (V4Strategy) other;
            if (this.chatCount != that.chatCount) return false;
            if (this.chatEnabled != that.chatEnabled) return false;
            if (this.gameEnabled != that.gameEnabled) return false;
            if (this.superWinEnabled != that.superWinEnabled) return false;
            if (this.bannerEnabled != that.bannerEnabled) return false;
            if (this.gameBannerEnabled != that.gameBannerEnabled) return false;
            if (this.giftBoxEnabled != that.giftBoxEnabled) return false;
            if (this.wishGiftEnabled != that.wishGiftEnabled) return false;
            if (this.coinRankEnabled != that.coinRankEnabled) return false;
            return this.liveVisible == that.liveVisible;
        }

        @Override
        public int getChatCount() { return chatCount; }

        @Override
        public boolean isBannerEnabled() { return bannerEnabled; }

        @Override
        public boolean isGameEnabled() { return gameEnabled; }

        @Override
        public boolean isGameBannerEnabled() { return gameBannerEnabled; }

        @Override
        public boolean isSuperWinEnabled() { return superWinEnabled; }

        @Override
        public boolean isGiftBoxEnabled() { return giftBoxEnabled; }

        @Override
        public boolean isCoinRankEnabled() { return coinRankEnabled; }

        @Override
        public boolean isWishGiftEnabled() { return wishGiftEnabled; }

        @Override
        public boolean isLiveVisible() { return liveVisible; }

        @Override
        public int hashCode() {
            return ((((((((chatCount * 31 + (chatEnabled ? 1231 : 1237)) * 31
                    + (gameEnabled ? 1231 : 1237)) * 31
                    + (superWinEnabled ? 1231 : 1237)) * 31
                    + (bannerEnabled ? 1231 : 1237)) * 31
                    + (gameBannerEnabled ? 1231 : 1237)) * 31
                    + (giftBoxEnabled ? 1231 : 1237)) * 31
                    + (wishGiftEnabled ? 1231 : 1237)) * 31
                    + (coinRankEnabled ? 1231 : 1237)) * 31
                    + (liveVisible ? 1231 : 1237);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("VtupC(or=ay4rahtnCet"));
            BuilderAppender.appendInt(builder, chatCount, ",ocsu=ttPiipSah plbuCr");
            fI.appendFlagAndLabel(builder, chatEnabled, ",sLei=agtm ");
            fI.appendFlagAndLabel(builder, gameEnabled, ",ireW=usnp ");
            fI.appendFlagAndLabel(builder, superWinEnabled, ",= aenbrn");
            fI.appendFlagAndLabel(builder, bannerEnabled, ",nm re=aaBgne");
            fI.appendFlagAndLabel(builder, gameBannerEnabled, ",= eoBgxm");
            fI.appendFlagAndLabel(builder, giftBoxEnabled, ",oiuhSGp=irsipWtft s");
            fI.appendFlagAndLabel(builder, wishGiftEnabled, ",nRna=ocki ");
            fI.appendFlagAndLabel(builder, coinRankEnabled, ",vLli=erea ");
            return BooleanAppender.appendLast(builder, liveVisible, ')');
        }
    }

    /**
     * The v5 value, identical in fields and construction to V4Strategy except that live visibility
     * is fixed to true. That is the only thing that makes a v5 room visible where a v4 room with
     * the same switches is not.
     */
    final class V5Strategy implements LiveStrategy {
        public final int chatCount;
        public final boolean chatEnabled;
        public final boolean gameEnabled;
        public final boolean superWinEnabled;
        public final boolean bannerEnabled;
        public final boolean gameBannerEnabled;
        public final boolean giftBoxEnabled;
        public final boolean wishGiftEnabled;
        public final boolean coinRankEnabled;
        public final boolean liveVisible;

        /**
         * Parameters map to fields in the same order as in V4Strategy, so the factory can pass the
         * same argument list to either.
         */
        public V5Strategy(int chatCount, boolean chatEnabled, boolean gameEnabled,
                          boolean superWinEnabled, boolean bannerEnabled, boolean gameBannerEnabled,
                          boolean giftBoxEnabled, boolean wishGiftEnabled, boolean coinRankEnabled) {
            this.chatCount = chatCount;
            this.chatEnabled = chatEnabled;
            this.gameEnabled = gameEnabled;
            this.superWinEnabled = superWinEnabled;
            this.bannerEnabled = bannerEnabled;
            this.gameBannerEnabled = gameBannerEnabled;
            this.giftBoxEnabled = giftBoxEnabled;
            this.wishGiftEnabled = wishGiftEnabled;
            this.coinRankEnabled = coinRankEnabled;
            this.liveVisible = true;
        }

        @Override
        public boolean isChatEnabled() { return chatEnabled; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof V5Strategy)) return false;
            V5Strategy that = (V5Strategy) other;
            if (this.chatCount != that.chatCount) return false;
            if (this.chatEnabled != that.chatEnabled) return false;
            if (this.gameEnabled != that.gameEnabled) return false;
            if (this.superWinEnabled != that.superWinEnabled) return false;
            if (this.bannerEnabled != that.bannerEnabled) return false;
            if (this.gameBannerEnabled != that.gameBannerEnabled) return false;
            if (this.giftBoxEnabled != that.giftBoxEnabled) return false;
            if (this.wishGiftEnabled != that.wishGiftEnabled) return false;
            if (this.coinRankEnabled != that.coinRankEnabled) return false;
            return this.liveVisible == that.liveVisible;
        }

        @Override
        public int getChatCount() { return chatCount; }

        @Override
        public boolean isBannerEnabled() { return bannerEnabled; }

        @Override
        public boolean isGameEnabled() { return gameEnabled; }

        @Override
        public boolean isGameBannerEnabled() { return gameBannerEnabled; }

        @Override
        public boolean isSuperWinEnabled() { return superWinEnabled; }

        @Override
        public boolean isGiftBoxEnabled() { return giftBoxEnabled; }

        @Override
        public boolean isCoinRankEnabled() { return coinRankEnabled; }

        @Override
        public boolean isWishGiftEnabled() { return wishGiftEnabled; }

        @Override
        public boolean isLiveVisible() { return liveVisible; }

        @Override
        public int hashCode() {
            return ((((((((chatCount * 31 + (chatEnabled ? 1231 : 1237)) * 31
                    + (gameEnabled ? 1231 : 1237)) * 31
                    + (superWinEnabled ? 1231 : 1237)) * 31
                    + (bannerEnabled ? 1231 : 1237)) * 31
                    + (gameBannerEnabled ? 1231 : 1237)) * 31
                    + (giftBoxEnabled ? 1231 : 1237)) * 31
                    + (wishGiftEnabled ? 1231 : 1237)) * 31
                    + (coinRankEnabled ? 1231 : 1237)) * 31
                    + (liveVisible ? 1231 : 1237);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("VtupC(or=ay5rahtnCet"));
            BuilderAppender.appendInt(builder, chatCount, ",ocsu=ttPiipSah plbuCr");
            fI.appendFlagAndLabel(builder, chatEnabled, ",sLei=agtm ");
            fI.appendFlagAndLabel(builder, gameEnabled, ",ireW=usnp ");
            fI.appendFlagAndLabel(builder, superWinEnabled, ",= aenbrn");
            fI.appendFlagAndLabel(builder, bannerEnabled, ",nm re=aaBgne");
            fI.appendFlagAndLabel(builder, gameBannerEnabled, ",= eoBgxm");
            fI.appendFlagAndLabel(builder, giftBoxEnabled, ",oiuhSGp=irsipWtft s");
            fI.appendFlagAndLabel(builder, wishGiftEnabled, ",nRna=ocki ");
            fI.appendFlagAndLabel(builder, coinRankEnabled, ",vLli=erea ");
            return BooleanAppender.appendLast(builder, liveVisible, ')');
        }
    }
}
