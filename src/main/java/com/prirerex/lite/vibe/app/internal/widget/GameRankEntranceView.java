/*
 * Shows the avatars of up to three ranked users in three fixed image slots inflated from a layout.
 * The constructor collects the slots into icons in order. setData pairs each of the first three
 * users with its position, drops null entries, and loads each avatar into the slot at the same
 * position. Because the position is taken before filtering, a null user leaves its slot unchanged
 * instead of shifting later users left. Slots with no user, and every slot when the list is null,
 * keep whatever image they already had.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import kotlin.Lazy;
import kotlin.Pair;

import Collections2.ListJoiner;

import app.dispatch2.AppUtils;

import android.content.Context;
import android.util.AttributeSet;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.game.model.RankUser;
import app.image5.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameRankEntranceView extends ConstraintLayoutWrapper {
    public final ShapeableImageView icon1;
    public final ShapeableImageView icon2;
    public final List<? extends ShapeableImageView> icons;

    public GameRankEntranceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflaterProvider.from(context).inflate(R.layout.snn, this, true);
        this.icon1 = findViewById(R.id.o2u);
        this.icon2 = findViewById(R.id.o52);
        ShapeableImageView shapeableImageView3 = findViewById(R.id.o55);
        // This order fixes the mapping: ranking positions 0, 1 and 2 go to these three slots in
        // turn.
        ShapeableImageView[] shapeableImageViewArr = new ShapeableImageView[3];
        ShapeableImageView shapeableImageView = this.icon1;
        shapeableImageViewArr[0] = shapeableImageView == null ? null : shapeableImageView;
        ShapeableImageView shapeableImageView2 = this.icon2;
        shapeableImageViewArr[1] = shapeableImageView2 == null ? null : shapeableImageView2;
        shapeableImageViewArr[2] = shapeableImageView3;
        this.icons = AppUtils.listOf(shapeableImageViewArr);
    }

    public final void setData(List<RankUser> list) {
        if (list != null) {
            // A list of five users is cut to its first three; a shorter list is kept whole, so
            // only that many slots are touched.
            List<RankUser> topThreeUsers = ListJoiner.take(list, 3);
            List listResult = new ArrayList(Collections2.CollectionUtils.collectionSizeOrDefault(topThreeUsers));
            int i2 = 0;
            Iterator<RankUser> users = topThreeUsers.iterator();
            while (users.hasNext()) {
                int indexObj = i2 + 1;
                // Guards against index overflow; with at most three items the counter never goes
                // negative.
                if (i2 < 0) {
                    AppUtils.throwIndexOverflow();
                    throw null;
                }
                listResult.add(new Pair(Integer.valueOf(i2), (RankUser) users.next()));
                i2 = indexObj;
            }
            List<Pair> withUser = new ArrayList<>();
            for (Object item : listResult) {
                if (((Pair) item).getSecond() != null) {
                    withUser.add((Pair) item);
                }
            }
            for (Pair pair2 : withUser) {
                int intValue = ((Number) pair2.getFirst()).intValue();
                RankUser userv2 = (RankUser) pair2.getSecond();
                Lazy lazyProvider = ImageLoader.lazyProvider;
                Context context = getContext();
                List<? extends ShapeableImageView> views = this.icons;
                if (views == null) {
                    views = null;
                }
                // icons has exactly three entries, so intValue, which runs from 0 to 2, is always
                // a valid index.
                ImageLoader.loadImageWithDefaults(context, views.get(intValue), userv2.getAvatarUrl(), R.mipmap.st_, null, null, null, 112);
            }
        }
    }
}
