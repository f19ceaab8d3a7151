/*
 * Shows a loaded bitmap by setting it on the view held by the ViewTarget base class.
 */
package app.target;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapTarget extends ViewTarget<Bitmap> {
    public BitmapTarget(View view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap bitmap) {
        this.view.setImageBitmap(bitmap);
    }
}
