/*
 * Label provider that treats every call type except VIDEO as supported. It gives VIDEO and AUDIO
 * their own short labels and its own long label for VIDEO, and otherwise defers to LabelProvider.
 */
package app.mediatype;

import com.prirerex.lite.vibe.app.R;

import app.settings4.CallType;
import StringDecoder.StringDecoder;
import app.util7.UiHelper;

public final class AudioOnlyLabelProvider extends LabelProvider {
    @Override
    public boolean isSupported(CallType item) {
        // Any type other than VIDEO, AUDIO included, returns true; only VIDEO returns false.
        if (item!=CallType.VIDEO)
        return true;
        return false;
    }

    @Override
    public String getLabel(CallType item, boolean isShortLabel) {
        if(isShortLabel) {
            switch (item) {
                case VIDEO:
                    return UiHelper.getString4(R.string.lyj);
                case AUDIO:
                    return UiHelper.getString4(R.string.lyt);
                default:
                    break;
            }
            return StringDecoder.decode("");
        }
        switch (item) {
            case VIDEO:
                return UiHelper.getString4(R.string.lyp);
            default:
                // Long labels for every type except VIDEO come from LabelProvider, which returns
                // one shared long string.
                return super.getLabel(item, isShortLabel);
        }
    }
}
