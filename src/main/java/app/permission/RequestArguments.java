/*
 * Carries the rationale dialog's texts, theme, request code and permissions. It converts them to
 * and from a Bundle, so they can travel as fragment arguments. toBundle and the Bundle constructor
 * must use the same key for each field.
 */
package app.permission;

import StringDecoder.StringDecoder;

import android.os.Bundle;

public final class RequestArguments {

    public final String positiveButton;
    public final String negativeButton;
    public final String message;
    public final int themeId;
    public final int requestCode;
    public final String[] permissions;

    public RequestArguments(final String positiveButton, final String negativeButton, final String message,
                            final int themeId, final int requestCode, final String[] permissions) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.message = message;
        this.themeId = themeId;
        this.requestCode = requestCode;
        // The array is stored without copying, so later changes to the caller's array show
        // through.
        this.permissions = permissions;
    }

    /**
     * 分离变量，填充数据
     */
    public Bundle toBundle() {
        // Each key written here is read back by the Bundle constructor below. Renaming it on only
        // one side loses that field.
        final Bundle bundle = new Bundle();

        bundle.putString(StringDecoder.decode("pBiouvietsottn"), positiveButton);
        bundle.putString(StringDecoder.decode("nBaouvietgettn"), negativeButton);
        bundle.putString(StringDecoder.decode("renitolgsaaM"), message);
        bundle.putInt(StringDecoder.decode("tmeeh"), themeId);
        bundle.putInt(StringDecoder.decode("rotsCeuqdee"), requestCode);
        bundle.putStringArray(StringDecoder.decode("possismrnie"), permissions);
        return bundle;
    }

    /**
     * Missing keys give null for the strings and the array, and 0 for the theme and request code,
     * because Bundle's getters default that way.
     */
    public RequestArguments(final Bundle savedInstanceState) {
        this.positiveButton = savedInstanceState.getString(StringDecoder.decode("pBiouvietsottn"));
        this.negativeButton = savedInstanceState.getString(StringDecoder.decode("nBaouvietgettn"));
        this.message = savedInstanceState.getString(StringDecoder.decode("renitolgsaaM"));
        this.themeId = savedInstanceState.getInt(StringDecoder.decode("tmeeh"));
        this.requestCode = savedInstanceState.getInt(StringDecoder.decode("rotsCeuqdee"));
        this.permissions = savedInstanceState.getStringArray(StringDecoder.decode("possismrnie"));
    }
}
