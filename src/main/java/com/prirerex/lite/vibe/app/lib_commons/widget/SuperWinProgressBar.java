/*
 * Inflates a layout holding a RoundCornerProgressBar and two text views into this FrameLayout. It
 * hooks the bar's listener so that on every bar redraw the percent text moves to sit centered over
 * the filled edge and shows the progress followed by "%". setProgress only forwards to the inner
 * bar; the text moves on the bar's next draw.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import app.core4.Logger;
import logfmt.LogFormat;
import logmsg.LogMessages;
import StringDecoder.StringDecoder;

public final class SuperWinProgressBar extends FrameLayoutWrapper {
    public final RoundCornerProgressBar progressBar;
    public final TextView percentText;

    public final View contentView;
    // label文本视图
    public final TextView labelText;

    /**
     * A max equal to this value skips the update, which avoids dividing by zero.
     */
    public static final int defaultIndex = 0;

    public SuperWinProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SuperWinProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载布局文件，并将其作为内容视图添加到当前容器
        final LayoutInflater inflater = LayoutInflaterProvider.from(context);
        // With attachToRoot true, the inflated children are added to this view and the returned
        // view is this container.
        contentView = inflater.inflate(R.layout.sgk, this, true);
        // The layout must contain these ids with matching view types.
        progressBar = contentView.findViewById(R.id.dur);
        percentText = contentView.findViewById(R.id.ooq);
        labelText = contentView.findViewById(R.id.oom);

        // 设置进度变化监听器，用于更新进度文本
        progressBar.setOnProgressChangeListener((progress, max) -> {
            Logger.INSTANCE.d(StringDecoder.decode("SPBisnrgruseaeorprW"),
                    LogMessages.build("osdsressrrgnnPpeeoah rgogC=", new StringBuilder(), progress, ",mx =a", max));
            if (max != defaultIndex) {
                // 获取进度条长度和进度发生变化的位置
                int progressLength = progressBar.getWidth();
                // E.g. bar width 500, progress 40, max 100 gives 200f.
                float progressPosition = (float) progressLength * progress / max;

                // percentText's layout params must be FrameLayout.LayoutParams, or this cast
                // fails.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) percentText.getLayoutParams();
                int percentTextWidth = percentText.getWidth();
                // Centers the text on the fill edge in this container's coordinates; e.g. bar left
                // 20, position 200, text width 60 gives 20 + 200 - 30 = 190. Before layout the
                // text width is 0, so the text's left edge sits on the fill edge.
                int leftMargin = (int) (progressBar.getLeft() + progressPosition - percentTextWidth/2);
                params.leftMargin = leftMargin;

                percentText.setLayoutParams(params);
                percentText.setText(progress + "%");
                String tag = StringDecoder.decode("SPBisnrgruseaeorprW");
                StringBuilder builder = new StringBuilder();
                LogFormat.appendLabeled("osdsressrrgnnPpeeoah rgogC=", builder, progress, ",mx =a", max);
                Logger.INSTANCE.d(tag, builder.append(StringDecoder.decode(" srdeo=hpriWgts")).append(progressPosition)
                        .append(StringDecoder.decode(" gMfetr=nali")).append(leftMargin).toString());
            }
        });
    }

    // 更新进度
    public final void setProgress(int newProgress) {
        // Changing the value leads to a redraw, which runs the listener above.
        progressBar.setProgress(newProgress);
    }



}
