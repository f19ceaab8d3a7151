/*
 * Builds a centered reward dialog from a RewardInfo and returns it. It inflates a layout, renders
 * the title and body as HTML with inline images scaled differently, and loads the remote images.
 * It then attaches debounced click actions for the select button, the link and the close icon, and
 * sends two status requests before returning.
 */
package app.dialogs;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core4.ClickUtils;
import app.core4.DialogFactory;
import app.elbeto.RewardInfo;
import app.image5.ImageLoader;
import app.message2.RequestSender;
import app.ui14.RtlDialog;
import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.bumptech.glide.Glide;
import kotlin.collections.MapsKt;
import StringDecoder.StringDecoder;
import unnamed.HtmlJobUtil;

import java.util.Map;

public final class CoinInfoDialogs {
    /**
     * A single-entry map, built once at class load, that pairs a decoded key with a mipmap
     * resource id.
     */
    public static final Map<String, Integer> iconResources = MapsKt.mapOf(new kotlin.Pair<>(StringDecoder.decode("ic_coin"), Integer.valueOf(R.mipmap.ljw)));

    public static final RtlDialog createInfoDialog(FragmentActivity activity, RewardInfo rewardInfo, kotlin.jvm.functions.Function1 callback) {
        View view = LayoutInflaterProvider.from(activity).inflate(R.layout.mhm, null);
        RtlDialog dialog = DialogFactory.showCenterDialog(activity, view, false, false, false, false, false, false, 0.0f, 508);
        // A touch outside the dialog does not close it, so the close icon and the click actions
        // are the ways out.
        dialog.setCanceledOnTouchOutside(false);
        TextView titleText = (TextView) view.findViewById(R.id.hkw);
        TextView infoText = (TextView) view.findViewById(R.id.haw);
        ImageView topIcon = (ImageView) view.findViewById(R.id.o4e);
        ImageView bgImage = (ImageView) view.findViewById(R.id.o5o);
        TextView selectBtn = (TextView) view.findViewById(R.id.hek);
        TextView goldenLink = (TextView) view.findViewById(R.id.hfo);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.o1c);

        String title = rewardInfo.getTitle();
        ScaledImageGetter g = new ScaledImageGetter(1.0f);
        // From API 24 the helper is used; older releases fall back to the three-argument
        // Html.fromHtml with no tag handler, sharing the same image getter.
        if (Build.VERSION.SDK_INT >= 24) {
            titleText.setText(HtmlJobUtil.fromHtml(title, g));
        } else {
            titleText.setText(Html.fromHtml(title, g, null));
        }
        String textContent = rewardInfo.getText();
        final ScaledImageGetter imageGetter = new ScaledImageGetter(0.75f);
        if (Build.VERSION.SDK_INT >= 24) {
            infoText.setText(HtmlJobUtil.fromHtml(textContent, imageGetter));
        } else {
            infoText.setText(Html.fromHtml(textContent, imageGetter, null));
        }
        selectBtn.setText(rewardInfo.getButton_text());
        kotlin.Lazy imageLoaderHolder = ImageLoader.lazyInstance;
        ImageLoader.loadImageWithDefaults(activity, topIcon, rewardInfo.getTheme_image(), R.mipmap.s06, null, null, null, 112);
        ImageLoader.loadImageWithDefaults(activity, bgImage, rewardInfo.getBg_image(), null, null, null, null, 120);
        // The button image is loaded through Glide as a Drawable into a target wrapping the
        // TextView, since the button is a TextView rather than an ImageView.
        Glide.with(activity).as(Drawable.class).load(rewardInfo.getButton_image()).into(new ImageTargetView(selectBtn));
        // The select action receives the callback and the dialog, so the caller's callback runs
        // from this click.
        ClickUtils.setDebouncedClick(selectBtn, new SelectRewardAction(rewardInfo, callback, dialog));
        ClickUtils.setDebouncedClick(goldenLink, new OpenRewardLinkAction(activity, rewardInfo));
        ClickUtils.setDebouncedClick(closeBtn, new CloseDialogAction(dialog));
        // Both requests are sent as the dialog is built, before the caller gets it back.
        RequestSender.sendStatusSixteen(StringDecoder.decode("shwo"));
        RequestSender.sendStatusFifteen(StringDecoder.decode("shwo"));
        return dialog;
    }
}
