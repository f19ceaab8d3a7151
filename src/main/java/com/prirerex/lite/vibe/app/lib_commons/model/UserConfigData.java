package com.prirerex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;

import java.io.Serializable;
import java.util.List;

/**
 * The settings the server hands this user at start-up: which tabs and campaigns show, payment and
 * switch settings, level tables, decorations to fetch, the chat room to join, and so on. Screens
 * read it through UserConfigProvider. Parts that only travel on (stored as JSON or handed to a
 * view model) stay as parsed. [updateScene] says which fetch produced it; it is not sent.
 */
public final class UserConfigData implements Serializable {
    @SerializedName("tab_config")
    private TabConfig tabConfig;

    @SerializedName("activities")
    private DatingActivities activities;

    @SerializedName("switch_config")
    private SwitchConfig switchConfig;

    @SerializedName("client_pay_config")
    private ClientPayConfig clientPayConfig;

    @SerializedName("trader")
    private Trader trader;

    @SerializedName("is_lock_discover")
    private boolean lockDiscover;

    @SerializedName("cdn_domains")
    private String cdnDomains;

    @SerializedName("gift_runway_config")
    private Object giftRunwayConfig;

    @SerializedName("uni_currency")
    private UniCurrency uniCurrency;

    @SerializedName("user_level_effect_second")
    private int userLevelEffectSecond;

    @SerializedName("live_limit")
    private LiveLimit liveLimit;

    @SerializedName("decoration_config")
    private List<DecorationConfig> decorationConfig;

    @SerializedName("special_sub_conf")
    private Object specialSubConf;

    @SerializedName("package_item")
    private PersonalDecorationsData personalDecorations;

    @SerializedName("invite_reward_enable")
    private Boolean inviteRewardEnable;

    @SerializedName("money_jar")
    private MoneyJar moneyJar;

    @SerializedName("game_resources")
    private List<GameResources> gameResources;

    @SerializedName("display_level_threshold")
    private int displayLevelThreshold;

    @SerializedName("recharge_pop_config")
    private Object rechargePopConfig;

    @SerializedName("show_use_config")
    private Object showUseConfig;

    @SerializedName("rank_update_date_config")
    private RankUpdateDateConfig rankUpdateDateConfig;

    @SerializedName("specie_level_list")
    private List<LevelConfig> specieLevelList;

    @SerializedName("cash_level_list")
    private List<LevelConfig> cashLevelList;

    @SerializedName("chat_room_config")
    private ChatRoomConfig chatRoomConfig;

    @SerializedName("customer_seat_list")
    private List<Object> customerSeatList;

    @SerializedName("customer_switch")
    private Boolean customerSwitch;

    @SerializedName("im_filter_list")
    private List<String> imFilterList;

    @SerializedName("photo_wall_config")
    private List<PhotoWallConfigData> photoWallConfig;

    @SerializedName("with_draw_config")
    private WithDrawConfig withDrawConfig;

    @SerializedName("im_contacts_tag")
    private List<ImContactsTag> imContactsTag;

    /** Outbound calls (as in the anchor config): HomeActivity starts its trigger timer when enabled. */
    @SerializedName("outbound_call_config")
    private OutboundCallConfig outboundCallConfig;

    private transient String updateScene;

    public final TabConfig getTabConfig() {
        return this.tabConfig;
    }

    public final DatingActivities getActivities() {
        return this.activities;
    }

    public final OutboundCallConfig getOutboundCallConfig() {
        return this.outboundCallConfig;
    }

    public final SwitchConfig getSwitchConfig() {
        return this.switchConfig;
    }

    public final ClientPayConfig getClientPayConfig() {
        return this.clientPayConfig;
    }

    public final Trader getTrader() {
        return this.trader;
    }

    public final boolean isLockDiscover() {
        return this.lockDiscover;
    }

    public final String getCdnDomains() {
        return this.cdnDomains;
    }

    public final Object getGiftRunwayConfig() {
        return this.giftRunwayConfig;
    }

    public final UniCurrency getUniCurrency() {
        return this.uniCurrency;
    }

    public final int getUserLevelEffectSecond() {
        return this.userLevelEffectSecond;
    }

    public final LiveLimit getLiveLimit() {
        return this.liveLimit;
    }

    public final List<DecorationConfig> getDecorationConfig() {
        return this.decorationConfig;
    }

    public final Object getSpecialSubConf() {
        return this.specialSubConf;
    }

    public final PersonalDecorationsData getPersonalDecorations() {
        return this.personalDecorations;
    }

    public final Boolean getInviteRewardEnable() {
        return this.inviteRewardEnable;
    }

    public final MoneyJar getMoneyJar() {
        return this.moneyJar;
    }

    public final List<GameResources> getGameResources() {
        return this.gameResources;
    }

    public final int getDisplayLevelThreshold() {
        return this.displayLevelThreshold;
    }

    public final Object getRechargePopConfig() {
        return this.rechargePopConfig;
    }

    public final Object getShowUseConfig() {
        return this.showUseConfig;
    }

    public final RankUpdateDateConfig getRankUpdateDateConfig() {
        return this.rankUpdateDateConfig;
    }

    public final List<LevelConfig> getSpecieLevelList() {
        return this.specieLevelList;
    }

    public final List<LevelConfig> getCashLevelList() {
        return this.cashLevelList;
    }

    public final ChatRoomConfig getChatRoomConfig() {
        return this.chatRoomConfig;
    }

    public final List<Object> getCustomerSeatList() {
        return this.customerSeatList;
    }

    public final Boolean getCustomerSwitch() {
        return this.customerSwitch;
    }

    public final List<String> getImFilterList() {
        return this.imFilterList;
    }

    public final List<PhotoWallConfigData> getPhotoWallConfig() {
        return this.photoWallConfig;
    }

    public final WithDrawConfig getWithDrawConfig() {
        return this.withDrawConfig;
    }

    public final List<ImContactsTag> getImContactsTag() {
        return this.imContactsTag;
    }

    public final String getUpdateScene() {
        return this.updateScene;
    }

    public final void setUpdateScene(String scene) {
        this.updateScene = scene;
    }

    /** Currency settings; imPrice is the price of a chat message. */
    public static final class UniCurrency implements Serializable {
        @SerializedName("im_price")
        private int imPrice;

        public final int getImPrice() {
            return this.imPrice;
        }
    }

    /** Limits in live rooms; chat is the sort order the room chat uses. */
    public static final class LiveLimit implements Serializable {
        @SerializedName("chat")
        private int chat;

        public final int getChat() {
            return this.chat;
        }
    }

    /** Whether the party and game rooms show the money jar. */
    public static final class MoneyJar implements Serializable {
        @SerializedName("is_show_party_room_money_jar")
        private boolean showPartyRoomMoneyJar;

        @SerializedName("is_show_game_room_money_jar")
        private boolean showGameRoomMoneyJar;

        public final boolean isShowPartyRoomMoneyJar() {
            return this.showPartyRoomMoneyJar;
        }

        public final boolean isShowGameRoomMoneyJar() {
            return this.showGameRoomMoneyJar;
        }
    }

    /**
     * Payment screen settings: the pay tab that opens first, whether the recharge history shows
     * (1), the new pay interaction, and how many seconds must pass between two orders.
     */
    public static final class ClientPayConfig implements Serializable {
        @SerializedName("default_tab")
        private int defaultTab;

        @SerializedName("show_recharge_history")
        private int showRechargeHistory;

        @SerializedName("new_interaction")
        private int newInteraction;

        @SerializedName("create_order_interval")
        private int createOrderInterval;

        /** Whether the pay functions are locked (the discover walls show their lock state from it). */
        @SerializedName("pay_function_lock")
        private boolean payFunctionLock;

        /**
         * 1 when two orders of the same product and tab must be create_order_interval seconds apart
         * (the purchase view model's debounce). No key of the server's config is known to carry it,
         * so nothing sets it: 0, every order allowed.
         */
        private int isCreateOrder;

        /**
         * Whether payments open as a direct pay (the coin payment bridge then shows the payment
         * panel in the live room, elsewhere the half-screen payment). No key of the server's config
         * is known to carry it, so it stays false unless the config holds this field.
         */
        private boolean directPay;

        public final int getDefaultTab() {
            return this.defaultTab;
        }

        public final int getShowRechargeHistory() {
            return this.showRechargeHistory;
        }

        public final int getNewInteraction() {
            return this.newInteraction;
        }

        public final int getCreateOrderInterval() {
            return this.createOrderInterval;
        }

        public final boolean getPayFunctionLock() {
            return this.payFunctionLock;
        }

        public final int getIsCreateOrder() {
            return this.isCreateOrder;
        }

        public final boolean getDirectPay() {
            return this.directPay;
        }
    }

    /** App-wide switches: how many videos may be browsed while locked, and how often live status refreshes (seconds). */
    public static final class SwitchConfig implements Serializable {
        @SerializedName("video_browse_limit")
        private Integer videoBrowseLimit;

        @SerializedName("refresh_live_status_interval")
        private Integer refreshLiveStatusInterval;

        public final Integer getVideoBrowseLimit() {
            return this.videoBrowseLimit;
        }

        public final Integer getRefreshLiveStatusInterval() {
            return this.refreshLiveStatusInterval;
        }

        /**
         * Whether the live room shows its content view. No key in the tree names it, so it stays
         * null (off) unless the config carries this field.
         */
        private Boolean showContentInLive;

        public final Boolean getShowContentInLive() {
            return this.showContentInLive;
        }
    }
}
