/*
 * Lists the day's awards of a monthly card, one cell per entry of the card's today award list.
 * Each cell gets a title and an icon chosen by the award's item type. Three known types get their
 * own title text, and two of them show a bundled mipmap instead of a remote image. Any other type
 * gets the fallback title and the item's display URL. The cell's badge background is then chosen
 * from the card type, with a default mipmap when the type matches none of three known values.
 */
package app.contacts.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList;
import com.prirerex.lite.vibe.app.lib_commons.model.TotalGet;

import app.image5.ImageLoader;
import app.ui14.ItemAdapter;

/**
 * Adapter for the monthly card's daily award list.
 */
public final class MonthlyAwardAdapter extends ItemAdapter {

    /**
     * Kept so bindItem can hand a context to the image loader.
     */
    public final Context context;
    public final MonthlyCardList cardList;

    public MonthlyAwardAdapter(Context context, MonthlyCardList cardList) {
        super(context);
        this.context = context;
        this.cardList = cardList;
    }

    @Override
    public final int getItemCount() {
        // The award list is read afresh on every call, so the count follows its current size.
        return cardList.getTodayAwardList().size();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.sav;
    }

    /**
     * No per-view setup is done here, because all lookups happen in bindItem through the cached
     * finder.
     */
    @Override
    public final void initViews(View view) {
    }

    @Override
    public final void bindItem(ItemAdapter.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        ImageView icon = (ImageView) ItemAdapter.ViewFinder.findViewCached(R.id.o8b, itemView);
        TextView rewardTitle = (TextView) ItemAdapter.ViewFinder.findViewCached(R.id.hfm, itemView);
        View rewardBadge = ItemAdapter.ViewFinder.findViewCached(R.id.hzk, itemView);

        // Guards against a position past the end of the list, which can occur if the list shrank
        // after the count was read. Such a cell keeps whatever it showed before.
        if (cardList.getTodayAwardList().size() > position) {
            TotalGet item = (TotalGet) cardList.getTodayAwardList().get(position);

            String str = item.getItemType();
            // Branches first on the string's hash code and then confirms with equals. A different
            // string with the same hash falls into the else branch and is handled like an unknown
            // type.
            switch (str.hashCode()) {
                case -810698576:
                    if (str.equals(StringDecoder.StringDecoder.decode("doincareto"))) {
                        // The title is a fixed text, then the item amount, then another fixed
                        // text, and the icon comes from the remote display URL.
                        rewardTitle.setText(StringDecoder.StringDecoder.decode("VioI \nx ftPtu") + item.getItemAmount() + StringDecoder.StringDecoder.decode("dya"));
                        kotlin.Lazy loaderLazy = ImageLoader.lazyInstance;
                        ImageLoader.loadImageWithDefaults(context, icon, item.getItemDisplayURL(), null, null, null, null, 120);
                        break;
                    } else {
                        rewardTitle.setText(StringDecoder.StringDecoder.decode(""));
                        kotlin.Lazy loaderLazy2 = ImageLoader.lazyInstance;
                        ImageLoader.loadImageWithDefaults(context, icon, item.getItemDisplayURL(), null, null, null, null, 120);
                        break;
                    }
                case -433962749:
                    if (str.equals(StringDecoder.StringDecoder.decode("fdreacer_"))) {
                        rewardTitle.setText(StringDecoder.StringDecoder.decode("Fdcee rx ar\n") + item.getItemAmount());
                        // This type shows a bundled mipmap, so no network load is started.
                        icon.setImageResource(R.mipmap.llr);
                        break;
                    } else {
                        rewardTitle.setText(StringDecoder.StringDecoder.decode(""));
                        kotlin.Lazy loaderLazy3 = ImageLoader.lazyInstance;
                        ImageLoader.loadImageWithDefaults(context, icon, item.getItemDisplayURL(), null, null, null, null, 120);
                        break;
                    }
                case 3059345:
                    if (str.equals(StringDecoder.StringDecoder.decode("coni"))) {
                        rewardTitle.setText(StringDecoder.StringDecoder.decode("Gems\n x") + item.getItemAmount());
                        icon.setImageResource(R.mipmap.le2);
                        break;
                    } else {
                        rewardTitle.setText(StringDecoder.StringDecoder.decode(""));
                        kotlin.Lazy loaderLazy4 = ImageLoader.lazyInstance;
                        ImageLoader.loadImageWithDefaults(context, icon, item.getItemDisplayURL(), null, null, null, null, 120);
                        break;
                    }
                default:
                    // Unknown types get the fallback title text and the remote display image.
                    rewardTitle.setText(StringDecoder.StringDecoder.decode(""));
                    kotlin.Lazy loaderLazy5 = ImageLoader.lazyInstance;
                    ImageLoader.loadImageWithDefaults(context, icon, item.getItemDisplayURL(), null, null, null, null, 120);
                    break;
            }

            // The badge starts as R.mipmap.sos and changes only when the card type matches one of
            // three strings, again checked by hash and then by equals.
            String cardType = cardList.getCardType();
            int bg = R.mipmap.sos;
            switch (cardType.hashCode()) {
                case -1160978874:
                    if (cardType.equals(StringDecoder.StringDecoder.decode("snrodheclm_t_puyra"))) {
                        bg = R.mipmap.so0;
                        break;
                    }
                    break;
                case 517847028:
                    if (cardType.equals(StringDecoder.StringDecoder.decode("loa_cmdhru_yrutnxly"))) {
                        bg = R.mipmap.sow;
                        break;
                    }
                    break;
                case 1141373529:
                    if (cardType.equals(StringDecoder.StringDecoder.decode("n_csyu_rdkw_weeraeel"))) {
                        bg = R.mipmap.soo;
                        break;
                    }
                    break;
            }
            // Set on every bind within the size check, so a reused cell does not keep an earlier
            // card's badge.
            rewardBadge.setBackgroundResource(bg);
        }
    }
}
