/*
 * Click listener for an anchor card's shapeable image. It opens the image picker and then records
 * the click event with the same two decoded values as the text listener. Further taps are blocked
 * for 600 ms.
 */
package app.live.room3;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableClickListener implements View.OnClickListener {

    public final View owner;
    public final AnchorCardHolder view;

    public ShapeableClickListener(ShapeableImageView owner, AnchorCardHolder view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        View target = this.owner;
        // Clickability is turned off before the picker opens, so a second tap inside the 600 ms
        // window produces no click event.
        target.setClickable(false);
        AnchorCardHolder holder = this.view;
        holder.openImagePicker();
        holder.trackClick(StringDecoder.StringDecoder.decode("cevro"),
                StringDecoder.StringDecoder.decode("ccikl"));
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                target.setClickable(true);
            }
        }, 600L);
    }
}
