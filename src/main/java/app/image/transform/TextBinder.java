package app.image.transform;

import android.view.View;
import android.widget.TextView;

import app.skin.resources.StringResources;

import StringDecoder.StringDecoder;

import java.util.List;

/**
 * The skin attributes of one inflated view ([entries], recorded by FontViewFactory), applied again
 * to [view] from the skin's string resources: the two attributes the attribute parser
 * (ImageTransformer) supports, its first one as the text and its second as the hint of a TextView.
 */
public final class TextBinder {
    public final int kind;
    public View view;
    public List<TextEntry> entries;

    public TextBinder(int kind) {
        this.kind = kind;
    }

    public final void apply() {
        if (!(view instanceof TextView) || entries == null) {
            return;
        }
        TextView textView = (TextView) view;
        for (TextEntry entry : entries) {
            if (entry.name.equals(StringDecoder.decode("tetx"))) {
                textView.setText(StringResources.getString(entry.resId));
            } else if (entry.name.equals(StringDecoder.decode("hitn"))) {
                textView.setHint(StringResources.getString(entry.resId));
            }
        }
    }
}
