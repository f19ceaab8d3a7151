/*
 * Cycles through PK mission progress cards with a ViewFlipper. setData rebuilds everything from
 * scratch: it stops flipping, drops the old children, copies the missions into items and adds one
 * RoomAnchorTaskItemView per mission. Each card shows the mission's icon, a progress/target label
 * and a percentage bar. Automatic flipping starts only when there is more than one card, using the
 * in and out animations loaded in the constructor.
 */
package com.prirerex.lite.vibe.app.live.view;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.context5.App;
import app.core4.Logger;
import format.AppUtils;
import app.live.ctrl.PkMissionInfo;

import com.prirerex.lite.vibe.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ScrollingAnchorTaskView extends ViewFlipper {
    /**
     * Copy of the last list passed to setData, cleared and refilled on each call.
     */
    public final ArrayList items;

    public ScrollingAnchorTaskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.items = new ArrayList();
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.cw));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.c0));
    }

    public final void setData(List<PkMissionInfo> list) {
        Logger logger = Logger.ErrorLogger;

        logger.d(StringDecoder.decode("SgarcinkiVncThllArweoos"), StringDecoder.decode("seDatt a") + list.size());
        final ArrayList arrayList = this.items;
        arrayList.clear();
        // Flipping stops before the children are removed, so the flipper does not keep advancing
        // over the old cards; an empty list leaves the view blank and still.
        stopFlipping();
        removeAllViews();
        arrayList.addAll((Collection) list);
        if (true ^ arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                PkMissionInfo pkMissionInfo = (PkMissionInfo) it.next();
                logger.d(StringDecoder.decode("SgarcinkiVncThllArweoos"), StringDecoder.decode("soLtaatrkr i lstcSslt") + pkMissionInfo);
                RoomAnchorTaskItemView roomAnchorTaskItemView = new RoomAnchorTaskItemView(getContext(), null, 0);
                logger.d(StringDecoder.decode("RoemswTeaothAiVocIknmr"), StringDecoder.decode("utrmaTpaIDsek =ontaahetcda") + pkMissionInfo);
                Application appContext = App.instance;
                Application appContext2 = appContext == null ? null : appContext;

                // Glide is given the application instance here rather than this view's context.
                RequestBuilder<Drawable> type = Glide.with(appContext2).load(pkMissionInfo.getIconUrl());

                ImageView imageView = roomAnchorTaskItemView.coverImage;
                if (imageView == null) {
                    imageView = null;
                }
                type.into(imageView);

                TextView textView = roomAnchorTaskItemView.progressText;
                if (textView == null) {
                    textView = null;
                }
                // Both numbers go through AppUtils.formatCompactCount before being joined with a
                // slash.
                textView.setText(AppUtils.formatCompactCount(Integer.valueOf(pkMissionInfo.getProgress())) + "/" + AppUtils.formatCompactCount(Integer.valueOf(pkMissionInfo.getTarget())));
                // Integer percentage, truncated: a progress of 30 against a target of 120 gives
                // 3000 / 120 = 25.
                int progress = (pkMissionInfo.getProgress() * 100) / pkMissionInfo.getTarget();
                ProgressBar progressBar = roomAnchorTaskItemView.progressBar;
                if (progressBar == null) {
                    progressBar = null;
                }
                progressBar.setProgress(progress);
                addView(roomAnchorTaskItemView);
            }
            // A single card stays shown without animation.
            if (arrayList.size() > 1) {
                startFlipping();
            }
        }
    }
}
