/*
 * Shows a swipeable banner of CMS entries inside a ViewController and reports impressions.
 * onViewBound must run first: it finds the banner and its optional container, builds an adapter
 * over an empty list, styles the indicator, ties auto-play to the owner's lifecycle, routes item
 * taps to ActionRouter and logs a show event when a visible page is selected. updateBanners
 * supplies the data: a non-empty list shows the section and hands the list to the banner, while a
 * null or empty list hides the section and empties the adapter. onDetached unregisters the
 * lifecycle observer.
 */
package app.selnorel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import app.analytics4.EventLogger;
import cms.CmsBannerAdapter;
import kotlin.collections.CollectionsKt;
import StringDecoder.StringDecoder;
import app.text.LogChain;
import app.core4.DensityUtils;
import app.core4.Logger;
import app.ui14.ViewController;
import app.util7.UiHelper;
import app.dialog.internal.ViewUtils;

public final class BannerSection extends ViewController {
    public Banner banner;
    /**
     * Kept in a field so onDetached can remove this same instance from the owner's lifecycle.
     */
    public DefaultLifecycleObserver lifecycleObserver;
    /**
     * Optional wrapper around the banner; when the layout lacks it, updateBanners shows and hides
     * the banner view itself.
     */
    public ConstraintLayout bannerContainer;
    public CmsBannerAdapter adapter;
    /**
     * Page label for log lines and show events; this class never sets it, and a null value is
     * replaced by a fallback string before an event is sent.
     */
    public String pageName;

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onViewBound(View view) {
        // The adapter starts empty, and its items field points at the same list so updateBanners
        // can clear it in place.
        ArrayList<CmsBannerInfo> bannerList = new ArrayList<>();
        CmsBannerAdapter cmsBannerAdapterNew = new CmsBannerAdapter(bannerList);
        cmsBannerAdapterNew.items = bannerList;
        this.adapter = cmsBannerAdapterNew;
        this.bannerContainer = (ConstraintLayout) view.findViewById(R.id.m4_);
        Banner bannerBanner = (Banner) view.findViewById(R.id.dpo);
        this.banner = bannerBanner;
        LifecycleOwner lifecycleOwner = this.owner;
        // Registers the banner with the owner's lifecycle and attaches the adapter and a circle
        // indicator. The selected dot is opaque white (-1 is 0xFFFFFFFF) and the other dots use a
        // resource colour. Spacing is 4 dp, both dot widths are 4 dp and the corners are rounded
        // at 12 dp, each converted to pixels with the context.
        bannerBanner.addBannerLifecycleObserver(lifecycleOwner).setAdapter(this.adapter == null ? null : this.adapter).setIndicator(new CircleIndicator(this.context == null ? null : this.context)).setIndicatorSelectedColor(-1).setIndicatorNormalColor(UiHelper.getColor(R.color.cxq)).setIndicatorSpace(DensityUtils.dp(this.context == null ? null : this.context, 4.0f)).setIndicatorWidth(DensityUtils.dp(this.context == null ? null : this.context, 4.0f), DensityUtils.dp(this.context == null ? null : this.context, 4.0f)).setBannerRound(DensityUtils.dp(this.context == null ? null : this.context, 12.0f));
        // Auto-play runs only while the owner is resumed.
        this.lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public final void onResume(LifecycleOwner owner) {
                Banner banner = BannerSection.this.banner;
                if (banner == null) {
                    banner = null;
                }
                banner.start();
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
                Banner banner = BannerSection.this.banner;
                if (banner == null) {
                    banner = null;
                }
                banner.stop();
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
            }

            @Override
            public final void onStart(LifecycleOwner owner) {
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
            }

            @Override
            public final void onCreate(LifecycleOwner owner) {
            }
        };
        // An observer added to a lifecycle that is already resumed still receives onResume at
        // once, so auto-play starts even when binding happens late.
        lifecycleOwner.getLifecycle().addObserver(this.lifecycleObserver);
        CmsBannerAdapter cmsBannerAdapter = this.adapter;
        if (cmsBannerAdapter == null) {
            cmsBannerAdapter = null;
        }
        cmsBannerAdapter.setOnBannerListener((com.youth.banner.listener.OnBannerListener) new app.banner.ActionRouter(this));
        Banner banner = this.banner;
        (banner != null ? banner : null).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int i) {
            }

            @Override
            public final void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public final void onPageSelected(int i) {
                CmsBannerAdapter cmsBannerAdapter2 = BannerSection.this.adapter;
                if (cmsBannerAdapter2 == null) {
                    cmsBannerAdapter2 = null;
                }
                CmsBannerInfo cmsBannerInfo = (CmsBannerInfo) cmsBannerAdapter2.getData(i);
                Banner banner2 = BannerSection.this.banner;
                if (ViewUtils.isBannerVisible(banner2 != null ? banner2 : null)) {
                    Logger.INSTANCE.d(StringDecoder.decode("BnareeooCtlnnlrr"), StringDecoder.decode("bhrnaw-r tFs-:er erm-rnnaoeopnbo") + BannerSection.this.pageName + StringDecoder.decode(" no:otipis") + i);
                    String sWF = StringDecoder.decode("shwo");
                    String str = BannerSection.this.pageName;
                    EventLogger.logFullEvent(sWF, str == null ? StringDecoder.decode("") : str, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(cmsBannerInfo.getBannerId()));
                }
            }
        });
    }

    @Override
    public final void onDetached() {
        try {
            DefaultLifecycleObserver observer = this.lifecycleObserver;
            if (observer != null) {
                this.owner.getLifecycle().removeObserver(observer);
            }
        } catch (Throwable unused) {
        }
    }

    public final void updateBanners(final List<CmsBannerInfo> list) {
        if (list != null && !list.isEmpty()) {
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decode("BnareeooCtlnnlrr");
            LogChain.appendAndLog(new StringBuilder().append(StringDecoder.decode("rbfnhr:resnaee ")), this.pageName, logger, tag);
            ConstraintLayout constraintLayout = this.bannerContainer;
            if (constraintLayout != null) {
                ViewUtils.show(constraintLayout);
            } else {
                Banner banner = this.banner;
                View view = banner == null ? null : banner;
                ViewUtils.show(view);
            }
            Banner banner2 = this.banner;
            ViewUtils.show(banner2 != null ? banner2 : null);
            if (banner2 == null) {
                banner2 = null;
            }
            banner2.setDatas(list);
            String sWF = StringDecoder.decode("shwo");
            String str = this.pageName;
            if (str == null) {
                str = StringDecoder.decode("");
            }
            String category = StringDecoder.decode("");
            String label = StringDecoder.decode("");
            // The event carries the banner id of the first entry. A null first element turns into
            // the text null through String.valueOf.
            Object bannerId = null;
            if (list != null) {
                CmsBannerInfo firstInfo = CollectionsKt.firstOrNull(list);
                if (firstInfo != null) {
                    bannerId = firstInfo.getBannerId();
                }
            }
            EventLogger.logFullEvent(sWF, str, category, label, String.valueOf(bannerId));
            return;
        }
        // Empty or null input hides the container, or the banner itself when there is no
        // container.
        ConstraintLayout constraintLayout2 = this.bannerContainer;
        if (constraintLayout2 != null) {
            ViewUtils.hide(constraintLayout2);
        } else {
            Banner banner3 = this.banner;
            View view2 = banner3 == null ? null : banner3;
            ViewUtils.hide(view2);
        }
        CmsBannerAdapter cmsBannerAdapter = this.adapter;
        if (cmsBannerAdapter == null) {
            cmsBannerAdapter = null;
        }
        // The list is cleared in place and the adapter is notified, so no stale pages remain if
        // the section is shown again.
        cmsBannerAdapter.items.clear();
        CmsBannerAdapter cmsBannerAdapter2 = this.adapter;
        CmsBannerAdapter cmsBannerAdapter3 = cmsBannerAdapter2 != null ? cmsBannerAdapter2 : null;
        cmsBannerAdapter3.notifyDataSetChanged();
    }

    /**
     * The view, owner and autoBind flag pass straight to ViewController; all wiring happens later
     * in onViewBound.
     */
    public BannerSection(View view, LifecycleOwner owner, boolean autoBind) {
        super(view, owner, autoBind);
    }
}
