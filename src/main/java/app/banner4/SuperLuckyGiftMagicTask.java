/*
 * Starts a super lucky gift magic animation for one slot. It records the gift as lastGift, stores
 * a count for the slot in indexCounts, shows the view, and logs the inputs when
 * AppPrefs.isAutoPlay() is true. It then starts the animation at the given coordinates and, when
 * AudioCache reports audio is on, logs and plays a cached sound file picked from the user config.
 */
package app.banner4;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift;
import com.prirerex.lite.vibe.app.live.view.SuperLuckyGiftMagicAnimView;

import java.io.File;

import app.chat.session.MessageUtils;
import app.core4.AudioCache;
import app.core4.Logger;
import app.dialog.internal.ViewUtils;
import app.gift3.GiftProfile;
import app.util.log.LogHelper;
import app.prefs3.AppPrefs;

public final class SuperLuckyGiftMagicTask implements Runnable {
    public final SuperLuckyGiftMagicAnimView view;
    public final StreamerGift gift;
    public final int slot;
    public final int comboLevel;
    public final int[] coordinates;
    public SuperLuckyGiftMagicTask(SuperLuckyGiftMagicAnimView view, StreamerGift gift, int slot, int comboLevel, int[] coordinates) { this.view = view; this.gift = gift; this.slot = slot; this.comboLevel = comboLevel; this.coordinates = coordinates; }
    @Override
    public final void run() {
        SuperLuckyGiftMagicAnimView v = this.view;
        StreamerGift g = this.gift;
        v.lastGift = g;
        int s = this.slot;
        // The slot's count is 10 for a comboLevel above 1 and 5 otherwise; put replaces any count
        // already stored for that slot.
        v.indexCounts.put(Integer.valueOf(s), Integer.valueOf(this.comboLevel > 1 ? 10 : 5));
        ViewUtils.show(v);
        kotlin.Lazy lazyInstance = AppPrefs.prefsLazy;
        if (AppPrefs.isAutoPlay()) {
            Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("SkgiuaeyAeMutpccVnfiimLriGw"),
                    StringDecoder.StringDecoder.decode("sp=ottaDnoetisai ") + s + StringDecoder.StringDecoder.decode(" stiPa=nsttiroo") + this.coordinates
                    + StringDecoder.StringDecoder.decode(" eidle=vLeevc") + this.comboLevel + StringDecoder.StringDecoder.decode(" aad=t") + g + "}");
        }
        // lastGift was just set to g, so this skips the animation only when the gift is null.
        if (v.lastGift != null) {
            v.startMagicAnim(s, this.coordinates, g, true);
            if (AudioCache.isAudioEnabled()) {
                GiftProfile d = AppResourceUtils.loadUserConfig();
                // A null config passes null to getCacheFile; the raw resource R.raw.lvr is passed
                // to playFile alongside that file.
                File soundFile = MessageUtils.getCacheFile(d == null ? null : d.getDescription());
                Logger logger = Logger.ErrorLogger;
                String tag = StringDecoder.StringDecoder.decode("SkoecouonuMLaSrPureydganpl");
                LogHelper.appendAndSend(new StringBuilder().append(StringDecoder.StringDecoder.decode("pruuucopn nSWgidoSlninycAate")),
                        d == null ? null : d.getDescription(), logger, tag);
                AudioCache.playFile(soundFile, R.raw.lvr);
            }
        }
    }
}
