/*
 * Calls a delay helper with 2000, then fetches a resource bundle from the current account's stream
 * service. It turns the bundle's gift, private-room and game sections into cached settings, then
 * preloads gift assets through the config view model. Gift species and room themes are written as
 * JSON to preferences only when they are non-empty, and stored themes are also posted on the event
 * bus. The new-user icon pair always replaces or clears its stored entry. The state label goes 0
 * (delay), 1 (fetch), 2 (process the fetched result) and 3 (after preload). The fetched Result2 is
 * kept in a field across the preload so a NetException failure can be logged at the end.
 */
package app.upload4;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.accounts.AccountHolder;
import app.accounts.StreamService;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.LogModule;
import app.dispatch3.ErrorLog;
import app.event2.EventBus;
import app.gift.GiftSpecieInfo;
import app.gift.NewUserIcons;
import app.gift.PromoBanner;
import app.gift.ResourceBundle;
import app.gift.SuperLuckyGiftConfig;
import app.gift.ThemeInfoListMessage;
import app.gift.WinEffects;
import app.gift2.GiftSpecieType;
import app.gift3.DecorationSet;
import app.gift3.GiftCatalog;
import app.gift3.GiftProfile;
import app.gift3.GiftSpecie;
import app.gift3.GiftSpecieKind;
import app.json2.JsonHelper;
import app.privateroom.PrivateRoomThemes;
import app.proto2.RoomThemeInfo2;
import app.util5.StringPair;
import events.RoomThemesEvent;
import logging.NetErrorLog;
import prefs.PrefsStore;
import themes.ThemeConverter;

public final class RoomConfigSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ConfigViewModel store;
    /**
     * Holds the fetched Result2 across the preloadAssets suspension, because the local variable is
     * lost when invokeSuspend returns. The state-3 branch reads it back.
     */
    public Result2 result;
    public int state;

    public RoomConfigSync(ConfigViewModel configViewModel, kotlin.coroutines.Continuation<? super RoomConfigSync> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.store = configViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoomConfigSync(this.store, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RoomConfigSync) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        Result2 result3;
        // The labelled blocks let each resume point join the flow midway. Label 3 breaks to the
        // final failure check, label 2 breaks to result processing with the resumed value, and
        // label 1 falls through to the fetch.
        done: {
            Object fetched;
            process: {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                String m = StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
                                throw new IllegalStateException(m);
                            }
                            result3 = this.result;
                            kotlin.ResultKt.throwOnFailure(result);
                            break done;
                        }
                        kotlin.ResultKt.throwOnFailure(result);
                        fetched = result;
                        break process;
                    }
                    kotlin.ResultKt.throwOnFailure(result);
                } else {
                    kotlin.ResultKt.throwOnFailure(result);
                    // Label 1 is set before the delay, so a suspended delay resumes straight into
                    // the fetch without waiting again.
                    this.state = 1;
                    if (StringDecoder.TabItem.delay(2000L, this) == suspended) {
                        return suspended;
                    }
                }
                // The holder's account is cast to StreamService, and the cast throws if the
                // account is another type.
                StreamService streamService = (StreamService) AccountHolder.INSTANCE.getAccount();
                this.state = 2;
                fetched = streamService.fetchFirst(this);
                if (fetched == suspended) {
                    return suspended;
                }
            }
            // A Failure skips every cache update and the preload, and goes straight to the
            // NetException check at the end.
            result3 = (Result2) fetched;
            if (result3 instanceof Success) {
                ResourceBundle resourceBundle = (ResourceBundle) ((Success) result3).value;
                LogModule.log(StringDecoder.StringDecoder.decode("MMVaedlnweioi"), StringDecoder.StringDecoder.decode("rLuets oecsir") + resourceBundle);
                SuperLuckyGiftConfig giftConfig;
                GiftCatalog party;
                // A null bundle or a missing gift section leaves party null. In that case no
                // species are cached and preloadAssets receives null.
                if (resourceBundle != null && (giftConfig = resourceBundle.getGift()) != null) {
                    Iterable<GiftSpecieInfo> specieInfos = giftConfig.getSpecieIcon();
                    ArrayList<GiftSpecie> species = new ArrayList<>(Collections2.CollectionUtils.collectionSizeOrDefault(specieInfos));
                    for (GiftSpecieInfo specieInfo : specieInfos) {
                        GiftSpecieType specieType = specieInfo.getSpecie_type();
                        int value = specieType.getValue();
                        GiftSpecieKind kind;
                        // 0 and 1 both map to gold beans, 2 to silver beans
                        if (value != 0) {
                            if (value != 1) {
                                if (value != 2) {
                                    kind = null;
                                } else {
                                    kind = GiftSpecieKind.GIFT_SPECIE_TYPE_SILVER_BEANS;
                                }
                            } else {
                                kind = GiftSpecieKind.GIFT_SPECIE_TYPE_GOLD_BEANS;
                            }
                        } else {
                            kind = GiftSpecieKind.GIFT_SPECIE_TYPE_GOLD_BEANS;
                        }
                        // Any other type value, such as 3, falls back to the first GiftSpecieKind
                        // constant. The entry is not dropped, so species keeps one entry per
                        // specie info.
                        if (kind == null) {
                            kind = GiftSpecieKind.values()[0];
                        }
                        String icon = specieInfo.getIcon();
                        species.add(new GiftSpecie(kind, icon));
                    }
                    Iterable<PromoBanner> banners = giftConfig.getBanners();
                    ArrayList<DecorationSet> decorations = new ArrayList<>(Collections2.CollectionUtils.collectionSizeOrDefault(banners));
                    for (PromoBanner banner : banners) {
                        String bannerImgUrl = banner.getBanner_img_url();
                        String bannerUpgradeUrl = banner.getBanner_upgrade_url();
                        List<String> giftSpecieIds = banner.getGift_ids();
                        decorations.add(new DecorationSet(bannerImgUrl, bannerUpgradeUrl, giftSpecieIds));
                    }
                    WinEffects winEffects = giftConfig.getSound();
                    GiftProfile giftProfile;
                    // A missing sound section gives a null profile, while species and decorations
                    // are still built.
                    if (winEffects != null) {
                        giftProfile = new GiftProfile(
                            winEffects.getWon_sound_url(),
                            winEffects.getBig_won_sound_url(),
                            winEffects.getCoins_entry_sound_url(),
                            winEffects.getWon_animation_url(),
                            winEffects.getBig_won_animation_url()
                        );
                    } else {
                        giftProfile = null;
                    }
                    party = new GiftCatalog(species, decorations, giftProfile);
                } else {
                    party = null;
                }
                ThemeInfoListMessage themeMessage;
                PrivateRoomThemes roomThemes;
                if (resourceBundle != null && (themeMessage = resourceBundle.getPrivateRoom()) != null) {
                    Iterable<RoomThemeInfo2> themeInfos = themeMessage.getTheme_info_list();
                    ArrayList<PrivateRoomThemeInfo> themeList = new ArrayList<>(Collections2.CollectionUtils.collectionSizeOrDefault(themeInfos));
                    for (RoomThemeInfo2 themeInfo : themeInfos) {
                        themeList.add(ThemeConverter.toThemeInfo(themeInfo));
                    }
                    roomThemes = new PrivateRoomThemes(themeList);
                } else {
                    roomThemes = null;
                }
                NewUserIcons newUserIcons;
                StringPair iconPair;
                if (resourceBundle != null && (newUserIcons = resourceBundle.getGame()) != null) {
                    String primary = newUserIcons.getNew_user_short_icon();
                    String secondary = newUserIcons.getNew_user_long_icon();
                    // StringPair receives the long icon first and the short icon second. Anything
                    // that reads the cached pair depends on that order.
                    iconPair = new StringPair(secondary, primary);
                } else {
                    iconPair = null;
                }
                List<GiftSpecie> list = party != null ? party.getSpecies() : null;
                ConfigViewModel store = this.store;
                // An empty or absent species list leaves the previously stored species JSON and
                // appResourceList untouched. Only a non-empty list clears the in-memory list and
                // rewrites the stored JSON.
                if (list != null && !list.isEmpty()) {
                    try {
                        AppResourceUtils.appResourceList = null;
                        String json = JsonHelper.toJson(list);
                        String key = StringDecoder.StringDecoder.decode("aue_proecspr");
                        PrefsStore.putString(json, key);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                List<PrivateRoomThemeInfo> themes = roomThemes != null ? roomThemes.getThemes() : null;
                // Like species, themes are only replaced when the new list is non-empty. Otherwise
                // the old stored themes stay.
                if (themes != null && !themes.isEmpty()) {
                    try {
                        AppResourceUtils.privateRoomThemes = null;
                        String json = JsonHelper.toJson(themes);
                        String key = StringDecoder.StringDecoder.decode("prmreecorvhrti__ue_meotasoe");
                        PrefsStore.putString(json, key);
                        LogModule.log(StringDecoder.StringDecoder.decode("MMVaedlnweioi"), StringDecoder.StringDecoder.decode("neaeeEvfttiEvLv RieotttnhrirssyfePn"));
                        // Observers are notified only after the themes are stored. If toJson or
                        // putString throws, no event is posted.
                        EventBus.post(new RoomThemesEvent(themes));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // Unlike species and themes, the icon pair is always assigned. A missing game
                // section sets cachedConfig to null and removes the stored entry.
                AppResourceUtils.cachedConfig = iconPair;
                if (iconPair == null) {
                    String key = StringDecoder.StringDecoder.decode("ggrmuaer_aosce_emei");
                    PrefsStore.getStorage().remove(key);
                    LogModule.INSTANCE.d(StringDecoder.StringDecoder.decode("ArpeelUuociRptss"), StringDecoder.StringDecoder.decode("sR Grvueeelnosclmauea"));
                } else {
                    Object encoded;
                    // Serialization is wrapped into a result-like value: the JSON string on
                    // success, or a Failure wrapper holding the Throwable.
                    try {
                        encoded = JsonHelper.toJson(iconPair);
                    } catch (Throwable throwable) {
                        encoded = new basics.Result.Failure(throwable);
                    }
                    boolean success = !(encoded instanceof basics.Result.Failure);
                    if (success) {
                        String json = (String) encoded;
                        String key = StringDecoder.StringDecoder.decode("ggrmuaer_aosce_emei");
                        PrefsStore.putString(json, key);
                    }
                    // When serialization fails, the stored entry is removed. This keeps an older
                    // pair in storage from disagreeing with the new pair now in cachedConfig.
                    if (basics.Result.exceptionOrNull(encoded) != null) {
                        String key = StringDecoder.StringDecoder.decode("ggrmuaer_aosce_emei");
                        PrefsStore.getStorage().remove(key);
                    }
                    LogModule logger = LogModule.INSTANCE;
                    String logTag = StringDecoder.StringDecoder.decode("ArpeelUuociRptss");
                    // The success flag is logged on both outcomes.
                    ErrorLog.logResult("sR  euersosuvseGecamecacs", new StringBuilder(), success, logger, logTag);
                }
                // The result and label are saved before preloadAssets is called. A suspended
                // preload resumes at label 3 and needs result3 back from the field.
                this.result = result3;
                this.state = 3;
                if (ConfigViewModel.preloadAssets(store, party, this) == suspended) {
                    return suspended;
                }
            }
        }
        // Only NetException failures are logged. Other failures, and every Success, end with Unit
        // and no further action.
        if (result3 instanceof Failure) {
            Throwable error = ((Failure) result3).error;
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                LogModule logger = LogModule.INSTANCE;
                String logTag = StringDecoder.StringDecoder.decode("MMVaedlnweioi");
                NetErrorLog.log("rLorrure  iosct:rsee", new StringBuilder(), netException, logger, logTag);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
