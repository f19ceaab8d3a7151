/*
 * Builds and shows a centered dialog that plays an asset animation with the top five of a rank
 * popup drawn into it. createRankDialog inflates the layout and prepares three text paints that
 * share one asset typeface. It then fills a list of keyed sources: one date text, plus a name text
 * and an avatar image for each of ranks 1 to 5. The list goes to the AnimEffectView, whose clear
 * callback dismisses the dialog, and the dialog is shown before being returned.
 */
package app.live.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import app.core4.ClickUtils;
import app.core4.DensityUtils;
import app.core4.DialogFactory;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;
import attribution.Helpers;
import kotlin.Lazy;
import app.live.model2.RankPopup;
import app.live.model2.RewardRankEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import static StringDecoder.StringDecoder.decode;

public final class RankDialogFactory {
    public static final RtlDialog createRankDialog(FragmentActivity activity, RankPopup rank) {
        View dialogView = LayoutInflaterProvider.from(activity).inflate(R.layout.maw, null);
        RtlDialog dialog = DialogFactory.showCenterDialog(activity, dialogView, false, false, false, false, false, false, 0.0f, 508);
        dialog.setCanceledOnTouchOutside(true);
        Typeface typeface = StringDecoder.loadTypeface(activity.getResources().getAssets(), decode("fgttFxttBtEo-nai.oeerd/slrf"));
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The three paints differ only in colour and size, 10, 12
        // and 9 dp converted to pixels.
        TextPaint datePaint = new TextPaint(1);
        datePaint.setColor(Color.parseColor(decode("#71fdff")));
        datePaint.setTextSize(DensityUtils.toPixels(activity, 10.0f));
        datePaint.setTypeface(typeface);
        TextPaint firstPlacePaint = new TextPaint(1);
        firstPlacePaint.setColor(-1);
        firstPlacePaint.setTextSize(DensityUtils.toPixels(activity, 12.0f));
        firstPlacePaint.setTypeface(typeface);
        TextPaint otherPlacePaint = new TextPaint(1);
        otherPlacePaint.setColor(-1);
        otherPlacePaint.setTextSize(DensityUtils.toPixels(activity, 9.0f));
        otherPlacePaint.setTypeface(typeface);

        // Sources are collected in order: the date, then a name and an avatar for each rank from 1
        // to 5, 11 entries in all.
        ArrayList<AnimEffectView.ImageSource> sources = new ArrayList<>();
        AnimEffectView animEffectView = (AnimEffectView) dialogView.findViewById(R.id.d7j);
        ImageView closeButton = (ImageView) dialogView.findViewById(R.id.o1c);
        ClickUtils.setDebouncedClick(closeButton, new DismissOnTap(dialog));
        String dateKey = decode("tiem");
        String datePart = rank.getDate();
        if (datePart == null) {
            datePart = decode("");
        }
        Layout.Alignment alignCenter = Layout.Alignment.ALIGN_CENTER;
        sources.add(new AnimEffectView.TextItem(dateKey, datePart, datePaint, alignCenter, 1));
        // All five slots are filled even when the popup has fewer entries, so each slot always
        // gets its keys.
        for (int i = 1; i < 6; i++) {
            List<RewardRankEntry> items = rank.getRankItems();
            RewardRankEntry entry = null;
            // Linear search for the first entry whose rank equals i. With duplicate ranks the
            // earlier entry wins, and a null list leaves every slot empty.
            if (items != null) {
                Iterator it = items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((RewardRankEntry) next).getRank() == i) {
                        entry = (RewardRankEntry) next;
                        break;
                    }
                }
            }
            String nickname = entry == null ? null : entry.getNickname();
            // A missing entry or nickname falls back to a decoded placeholder, and a missing
            // avatar to a decoded default URL.
            if (nickname == null) {
                nickname = decode("Nbdoyo");
            }
            String avatar = entry != null ? entry.getAvatarUrl() : null;
            if (avatar == null) {
                avatar = decode("");
            }
            // Appending the slot number i gives each of the five slots a distinct name key, and
            // likewise a distinct avatar key below.
            String nameKey = Helpers.appendTagged("naem", new StringBuilder(), i);
            TextPaint paint = firstPlacePaint;
            // Only rank 1 gets the 12 dp paint; every other slot, including empty ones, uses the 9
            // dp paint.
            if (entry == null || entry.getRank() != 1) {
                paint = otherPlacePaint;
            }
            Layout.Alignment alignment = alignCenter;
            // Names for ranks 4 and 5 use ALIGN_NORMAL; all other names stay centered, and so do
            // empty slots, even at positions 4 and 5.
            if ((entry != null && entry.getRank() == 4) || (entry != null && entry.getRank() == 5)) {
                alignment = Layout.Alignment.ALIGN_NORMAL;
            }
            sources.add(new AnimEffectView.TextItem(nameKey, nickname, paint, alignment, 1));
            String avatarKey = Helpers.appendTagged("aaavrt", new StringBuilder(), i);
            sources.add(new AnimEffectView.UrlImageSource(avatarKey, avatar, R.mipmap.l5l, true));
        }
        animEffectView.setListener(new RankDialogDismissListener(dialog));
        animEffectView.setScaleType(ImageView.ScaleType.FIT_XY);
        String animationPath = decode("smalgasg__amtakan/tgver_esin.ev");
        // The id passed to loadAnimation is the decimal hashCode of the animation path, so it is
        // the same on every call.
        String str = String.valueOf(animationPath.hashCode());
        TextPaint defaultPaint = AnimEffectView.Companion.getDefaultPaint();
        String assetPath = AnimEffectView.PathUtils.withPrefix(decode("smalgasg__amtakan/tgver_esin.ev"));
        AnimEffectView.ImageSource[] sourceArray = (AnimEffectView.ImageSource[]) sources.toArray(new AnimEffectView.ImageSource[0]);
        animEffectView.loadAnimation(1, str, assetPath, true, Arrays.copyOf(sourceArray, sourceArray.length));
        dialog.show();
        return dialog;
    }
}
