/*
 * Base call-type labels: by default every type is supported, and subclasses override either method
 * to narrow support or swap strings.
 */
package app.mediatype;

import com.prirerex.lite.vibe.app.R;

import app.settings4.CallType;
import StringDecoder.StringDecoder;
import app.util7.UiHelper;

/**
 * Supplies the text shown for each call type, in a short and a long form.
 */
public abstract class LabelProvider {

    public boolean isSupported(CallType item) {
        return true;
    }

    /**
     * In long form every call type maps to the same string resource; only the short form tells
     * VIDEO from AUDIO.
     */
    public String getLabel(CallType item, boolean isShortLabel) {
        if (isShortLabel) {
            switch (item) {
                case VIDEO:
                    return UiHelper.getString4(R.string.lys);
                case AUDIO:
                    return UiHelper.getString4(R.string.lyt);
                default:
                    break;
            }
            return StringDecoder.decode("");
        }
        return UiHelper.getString4(R.string.lyw);
    }
}
