/*
 * Binds one daily task to a recycled list row: it shows the task icon, rebuilds the row of reward
 * chips, colours the description and its "(current/total)" progress suffix, and styles the action
 * button by task status. Everything happens in convert, which the base adapter calls once for each
 * row being bound. The shared data list from the base class decides whether the row's divider
 * shows. Button taps are handed to TaskButtonClickListener together with the button, this adapter,
 * the holder and the task.
 */
package app.task4;

import app.adapter.ContentAdapterBase;
import app.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import app.core4.AppResources;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.adapter.task.DailyTasksRewardItem;
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInReward;
import com.prirerex.lite.vibe.app.lib_commons.model.task.DailyTask;
import com.google.android.flexbox.FlexboxLayout;

import app.image5.ImageLoader;

import java.util.Iterator;
import java.util.List;

import app.dialog.internal.ViewUtils;

public final class DailyTaskAdapter extends ContentAdapterBase {
    /**
     * Callback taking an Integer and the task; it is never called here, but the adapter itself is
     * passed to each button listener.
     */
    public Function2<? super Integer, ? super DailyTask, Unit> onTaskClickListener;

    public DailyTaskAdapter() {
        // Each row is inflated from layout s7z; the base class gets null as its second argument.
        super(R.layout.s7z, null);
    }

    @Override
    public final void convert(ItemViewHolder helper, Object data) {
        DailyTask item = (DailyTask) data;
        // A null holder or null task leaves the row exactly as it was.
        if (helper != null) {
            if (item == null) {
                return;
            }
            ImageView ivIcon = (ImageView) helper.getView(R.id.obg);
            TextView tvTaskName = (TextView) helper.getView(R.id.hkb);
            Button button = (Button) helper.getView(R.id.dfa);
            View vDivider = helper.getView(R.id.h3c);
            FlexboxLayout llReward = (FlexboxLayout) helper.getView(R.id.dov);
            ConstraintLayout clTaskItem = (ConstraintLayout) helper.getView(R.id.dnd);
            // Shows mipmap lmv as the default image for the task's image URL.
            ImageLoader.loadImageWithDefaults(
                    ivIcon.getContext(),
                    ivIcon,
                    item.getImg(),
                    R.mipmap.lmv,
                    null,
                    null,
                    null,
                    112
            );
            if (llReward != null) {
                // Rows are recycled, so chips left over from an earlier binding must be removed
                // before new ones are added, or rewards would pile up.
                llReward.removeAllViews();
                List<SignInReward> rewardList = item.getRewardList();
                if (rewardList != null) {
                    Iterator<SignInReward> iterator = rewardList.iterator();

                    while (iterator.hasNext()) {
                        SignInReward reward = iterator.next();
                        DailyTasksRewardItem rewardItem = new DailyTasksRewardItem(llReward.getContext(), null);
                        String rewardIcon = reward.getRewardIcon();
                        // When a reward has no icon URL, a value from StringDecoder is passed to
                        // the chip instead of null.
                        if (rewardIcon == null) {
                            rewardIcon = StringDecoder.decode("");
                        }

                        rewardItem.setRewardImageUrl(rewardIcon);
                        rewardItem.setAmountText(reward.getAmountText());
                        llReward.addView(rewardItem);
                    }
                }
            }

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(item.getDescription() != null ? item.getDescription() : "");
            String description = item.getDescription();
            // Despite its name, this is the character offset where the progress suffix begins, or
            // 0 when there is no description.
            int color = description != null ? description.length() : 0;
            StringBuilder progressBuilder = new StringBuilder();
            StringBuilder progressText = progressBuilder.append('(').append(item.getCurProgress()).append('/').append(item.getTotalProgress()).append(')');

            builder.append(progressText.toString());
            // The whole suffix gets colour cgp; with description "Watch", current 3 and total 10,
            // the text is "Watch(3/10)" and the span covers offsets 5 to 11.
            builder.setSpan(new ForegroundColorSpan(AppResources.getResourceValue(R.color.cgp)), color, builder.length(), 34);
            int curProgress = item.getCurProgress();
            // Only a positive current count is highlighted; start skips the '(' so, in the
            // example, offsets 6 to 7 cover the "3".
            if (curProgress > 0) {
                int start  = color + 1;
                builder.setSpan(new ForegroundColorSpan(AppResources.getResourceValue(R.color.csh)), start, start + String.valueOf(item.getCurProgress()).length(), 34);
            }

            tvTaskName.setText(builder);
            // Status 0 and 1 give enabled buttons with different looks, and 2 disables it; other
            // values leave the button's styling unchanged.
            switch (item.getStatus()) {
                case 0:
                    button.setBackground(AppResources.getDrawable(R.mipmap.lxf));
                    button.setText(AppResources.getString5(R.string.jli));
                    button.setTextColor(AppResources.getResourceValue(R.color.cvx));
                    button.setEnabled(true);
                    break;
                case 1:
                    button.setBackground(AppResources.getDrawable(R.mipmap.lxa));
                    button.setText(AppResources.getString5(R.string.jlj));
                    button.setTextColor(AppResources.getResourceValue(R.color.fmb));
                    button.setEnabled(true);
                    break;
                case 2:
                    button.setBackground(AppResources.getDrawable(R.mipmap.lxh));
                    button.setText(AppResources.getString5(R.string.jll));
                    button.setTextColor(AppResources.getResourceValue(R.color.cgp));
                    button.setEnabled(false);
                    break;
            }

            // A new listener is set on every binding, so it always refers to this row's current
            // holder and task.
            button.setOnClickListener(new TaskButtonClickListener(button, this, helper, item));
            // Compares the holder's position with the last index of data, so only the final row
            // loses its divider.
            if (helper.getBindingAdapterPosition() == this.data.size() - 1) {
                ViewUtils.hide(vDivider);
            } else {
                ViewUtils.show(vDivider);
            }

            // Highlighted tasks get background colour f2_, all others fmb.
            clTaskItem.setBackgroundResource(item.isHighLight() ? R.color.f2_ : R.color.fmb);
        }
    }

}
