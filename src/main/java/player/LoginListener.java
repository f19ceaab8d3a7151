/*
 * Both callbacks have empty bodies, so a subclass overrides only the one it needs, and the other
 * does nothing.
 */
package player;

import com.prirerex.ext.model.ThirdInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public abstract class LoginListener {

    public void onLogin(int resultCode, boolean isSuccess, boolean needTip, UserInfo userInfo, String message) {

    }

    public void onThirdPartyLogin(int resultCode, boolean isSuccess, int type, String userId, ThirdInfo thirdInfo, String message) {

    }
}
