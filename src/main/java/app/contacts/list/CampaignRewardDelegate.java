/*
 * Fills one campaign reward cell made of a background image, an icon and a name. The badge URL is
 * fixed for the life of the delegate, and on each bind it decides between two setups. With a badge
 * URL, the background gets one drawable resource and the URL is loaded as its image. Without one,
 * it gets another drawable resource and its image is cleared. The icon always loads from the
 * reward's icon URL with a fixed fallback mipmap.
 */
package app.contacts.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CampaignReward;

import app.image4.ImageLoaderKt;
import app.ui14.SingleLayoutAdapter;

/**
 * 活动奖励项展示委托。
 * - 展示：圆形背景 + 奖励图标 + 奖励名称
 */
public final class CampaignRewardDelegate extends SingleLayoutAdapter<CampaignReward> {

    /** 外层圆环背景图片地址 */
    public final String badgeUrl;
    /** 图标为空或加载失败时的占位图 */
    public final int fallbackRes;

    public CampaignRewardDelegate() {
        this(null);
    }

    /**
     * A null or empty badgeUrl selects the no-badge branch in bind. The no-argument constructor
     * passes null.
     */
    public CampaignRewardDelegate(String badgeUrl) {
        super(null);
        this.badgeUrl = badgeUrl;
        this.fallbackRes = R.mipmap.sss;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.sas;
    }

    @Override
    public final void bind(View holder, Object item) {
        CampaignReward reward = (CampaignReward) item;

        ImageView ivBg = (ImageView) holder.findViewById(R.id.dhv);
        ImageView ivIcon = (ImageView) holder.findViewById(R.id.odz);
        TextView tvName = (TextView) holder.findViewById(R.id.hts);

        // 有 badgeUrl → 用圆环背景 + 图标；无 badgeUrl → 清空背景图
        if (!(badgeUrl == null || badgeUrl.length() == 0)) {
            ivBg.setBackgroundResource(R.drawable.bkj);
            ImageLoaderKt.loadImage(ivBg, badgeUrl, null);
        } else {
            ivBg.setBackgroundResource(R.drawable.bqz);
            // Clearing the image matters because cells are reused. Without this, a badge loaded
            // for an earlier item would stay on the view.
            ivBg.setImageDrawable(null);
        }

        ImageLoaderKt.loadImage(
                ivIcon, reward.getIconUrl(), fallbackRes);

        tvName.setText(reward.getName());
    }
}
