/*
 * Drives Facebook login for one activity and turns the resulting profile into a ThirdInfo for
 * ThirdPartyAuth. The constructor loads a stored token and user id, falling back to the service's
 * values, and writes both back to KvStore. Once the SDK reports it is ready, sdkInitListener
 * registers loginCallback, creates the profile tracker and starts a read-permission login. Each
 * profile change then calls fetchProfile, which builds and submits the profile data at most once
 * per process because of the static profileSent flag.
 */
package app.login.facebook;

import com.facebook.CallbackManager;
import com.facebook.ProfileTracker;
import com.facebook.FacebookCallback;

import com.facebook.internal.CallbackManagerImpl;

import app.media5.ComposeUtils;
import app.common.StringEncoder;

import StringDecoder.StringDecoder2;

import app.dispatch2.ActivityHost;
import app.login2.LoginSession;
import app.core4.AppLog;
import app.report2.AnalyticsReporter;
import app.ui12.KvStore;
import app.util3.AppUtils;

import android.app.Activity;
import android.util.Log;

import com.prirerex.ext.model.ThirdInfo;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import StringDecoder.StringDecoder;

public final class FacebookLogin {
    /**
     * Static, so once fetchProfile sets it to true, every later FacebookLogin in the process
     * submits nothing; no code in this class resets it.
     */
    public static boolean profileSent;
    /**
     * If this is null, onInitialized returns before any login setup.
     */
    public Activity activity;
    public final String accessToken;
    public final String userId;
    /**
     * Created in onInitialized and stays null until the SDK has initialized.
     */
    public CallbackManager loginClient;
    /**
     * Registered with LoginManager in onInitialized; onError and onCancel report under the same
     * platform tag, and only onError also calls showIfAllowed.
     */
    public final FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
        /**
         * A finished login changes the current profile; loginFlow (the profile tracker) submits it.
         */
        @Override
        public final void onSuccess(LoginResult loginResult) {
        }

        @Override
        public final void onError(FacebookException facebookException) {
            AppLog.logException(facebookException);
            facebookException.printStackTrace();
            AnalyticsReporter.reportWithExtra(-1, facebookException.getMessage(), StringDecoder.decode("fblig_no"), StringDecoder.decode(""));
            AppUtils.showIfAllowed();
        }

        @Override
        public final void onCancel() {
            Log.d(StringDecoder.decode("df-bq"), StringDecoder.decode("cnealc"));
            AnalyticsReporter.reportWithExtra(-1, StringDecoder.decode("cnealc"), StringDecoder.decode("fblig_no"), StringDecoder.decode(""));
        }
    };
    /**
     * Login starts only from here, so it depends on the SDK finishing initialization while
     * activity is still set.
     */
    public final com.facebook.FacebookSdk.InitializeCallback sdkInitListener = new com.facebook.FacebookSdk.InitializeCallback() {
        @Override // com.facebook.e2.L
        public final void onInitialized() {
            FacebookLogin facebookLogin = FacebookLogin.this;
            if (facebookLogin.activity == null) {
                return;
            }
            try {
                // The callback manager is registered before logInWithReadPermissions so the login
                // result reaches loginCallback.
                facebookLogin.loginClient = new CallbackManagerImpl();
                LoginManager.getInstance().registerCallback(facebookLogin.loginClient, facebookLogin.loginCallback);
                // Constructing a ProfileTracker starts tracking, so every current-profile change
                // calls fetchProfile from then on.
                facebookLogin.loginFlow = new ProfileTracker() {
                    @Override
                    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                        fetchProfile(facebookLogin);
                    }
                };
                // NATIVE_WITH_FALLBACK uses the installed Facebook app when possible and otherwise
                // falls back to web login.
                LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
                LoginManager loginManager = LoginManager.getInstance();
                Activity activity = facebookLogin.activity;
                // Builds an unmodifiable one-element list holding the single requested read
                // permission.
                Object[] permissions = {StringDecoder.decode("prllo_cpibufie")};
                ArrayList arrayList = new ArrayList(1);
                Object obj = permissions[0];
                Objects.requireNonNull(obj);
                arrayList.add(obj);
                loginManager.logInWithReadPermissions(activity, (List) Collections.unmodifiableList(arrayList));
            } catch (Throwable th) {
                AppLog.logException(th);
                AnalyticsReporter.reportWithExtra(-1, th.getMessage(), StringDecoder.decode("fblig_no"), StringDecoder.decode(""));
            }
        }
    };
    public ProfileTracker loginFlow;

    /** The profile tracker that loginFlow holds, as the login screen stops it (null before the SDK is ready). */
    public ProfileTracker getTokenTracker() {
        return loginFlow;
    }

    public FacebookLogin(Activity activity) {
        this.activity = activity;
        if (activity instanceof ActivityHost) {
            new LoginSession((ActivityHost) activity);
        }
        // Reads the saved value from preferences, using the service's current access token as the
        // default when nothing is stored.
        this.accessToken = StringDecoder2.getPrefs(StringDecoder.decode("baes"), StringDecoder.decode("lpgegotiifo_c_nny"))
                .getString(StringDecoder.decode("f_ookdeciba"), ComposeUtils.getService().getAccessToken());
        this.userId = StringDecoder2.getPrefs(StringDecoder.decode("baes"), StringDecoder.decode("lpgegotiifo_c_nny"))
                .getString(StringDecoder.decode("f_eetookkcaobn"), ComposeUtils.getService().getUserId());
        KvStore kvStore = KvStore.instance;
        String key = StringDecoder.decode("f_ookdeciba");
        // KvStore.putValue takes the value first and the key second; both fields are mirrored so
        // the store holds either the saved values or the service defaults.
        KvStore.putValue(this.accessToken, key);
        KvStore.putValue(this.userId, StringDecoder.decode("f_eetookkcaobn"));
    }

    /**
     * Null input is ignored; otherwise the info goes to the shared ThirdPartyAuth with a fixed
     * source tag.
     */
    public static void submitThirdInfo(ThirdInfo thirdInfo) {
        if (thirdInfo == null) {
            return;
        }
        ThirdPartyAuth.AuthHolder.instance.reportThirdInfo(thirdInfo, StringDecoder.decode("cskhroeceret_"));
    }

    /**
     * Reads the SDK's current profile, not one passed in, so the argument does not affect the
     * result.
     */
    public static void fetchProfile(FacebookLogin facebookLogin) {
        Profile profile = Profile.getCurrentProfile();
        // Returns when no profile exists yet or when one has already been sent in this process.
        if (profile == null || profileSent) {
            return;
        }
        profileSent = true;
        ThirdInfo thirdInfo = new ThirdInfo();
        StringDecoder.decode("");
        // Requests a 512 by 512 picture URI; the same string is used both as the avatar and in the
        // JSON payload.
        String pictureUrl = profile.getProfilePictureUri(512, 512).toString();
        thirdInfo.setAvatar(pictureUrl);
        thirdInfo.setNickname(profile.getName());
        thirdInfo.setPlatform(StringDecoder.decode("faeoockb"));
        thirdInfo.setOpenId(profile.getId());
        thirdInfo.setAccessToken(StringDecoder.decode(""));
        JSONObject jSONObject = new JSONObject();
        String userData;
        try {
            jSONObject.put(StringDecoder.decode("id"), profile.getId());
            jSONObject.put(StringDecoder.decode("feisaNrmt"), profile.getFirstName());
            jSONObject.put(StringDecoder.decode("mmaedeliNd"), profile.getMiddleName());
            jSONObject.put(StringDecoder.decode("latmaseN"), profile.getLastName());
            jSONObject.put(StringDecoder.decode("naem"), profile.getName());
            jSONObject.put(StringDecoder.decode("piicorefrUrlutieP"), pictureUrl);
            // The JSON holds the id, all name parts and the picture URL, encoded as a whole by
            // StringEncoder; if any put throws JSONException, userData falls back to a decoded
            // constant.
            userData = StringEncoder.encode(jSONObject.toString());
        } catch (JSONException unused) {
            userData = StringDecoder.decode("");
        }
        thirdInfo.setUserData(userData);
        submitThirdInfo(thirdInfo);
    }
}
