/*
 * Wire enum adapter that turns the integer wire value of ActivationGiftbagType into its constant
 * while decoding; the constructor only forwards its three arguments to EnumAdapter.
 */
package app.feedback;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ActivationGiftbagTypeAdapter extends EnumAdapter {
    public ActivationGiftbagTypeAdapter(KClass kClass, Syntax syntax, WireEnum activationGiftbagType) {
        super(kClass, syntax, activationGiftbagType);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Values 0 through 3 map one-to-one to the four constants; any other value, including a
        // negative one, yields null.
        switch (value) {
            case 0:
                return ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE;
            case 1:
                return ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_PROMOTE;
            case 2:
                return ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_ACTIVE;
            case 3:
                return ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NEW_USER;
            default:
                return null;
        }
    }
}
