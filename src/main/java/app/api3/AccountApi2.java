/*
 * Declares the Retrofit endpoints bound to the LoginAccount service for guest, third-party and
 * map-based sign-in, SMS codes, captcha, logout, avatar, phone binding and account updates. From
 * Kotlin each method is a suspend call. The trailing Continuation carries the coroutine, and the
 * call resumes with an ApiResponse around the named model. Most calls send url-encoded form
 * fields, and a few take a FormBody or RequestBody built by the caller. AccountHelper applies
 * bit-mask defaults to sendSmsCode before delegating to it.
 */
package app.api3;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.RecaptchaModel;
import com.prirerex.lite.vibe.app.lib_commons.model.ThirdLoginModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UploadAvatarModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceBinding(service = ServiceType.LoginAccount)
public interface AccountApi2 {

    //游客登录
    @FormUrlEncoded
    @POST("account/guest_login")
    Object guestLogin(@Field("scene") String scene,
                      @Field("did_client") String didClient,
                      Continuation<? super ApiResponse<UserData>> continuation);

    /**
     * Each map entry becomes its own form field, so the caller decides every field name. Retrofit
     * rejects a null map or a null key or value in it.
     */
    @FormUrlEncoded
    @POST("account/third_login")
    Object thirdLogin(@FieldMap HashMap<String, String> params,
                         Continuation<? super ApiResponse<ThirdLoginModel>> continuation);

    /**
     * A null argument for any of these string fields is left out of the form rather than sent
     * empty. sendSmsCodeWithDefaults relies on this when it passes a null sms_hash.
     */
    @FormUrlEncoded
    @POST("sms/send_code")
    Object sendSmsCode(@Field("phone") String phone,
                         @Field("national_code") String nationalCode,
                         @Field("recaptcha_token") String recaptchaToken,
                         @Field("recaptcha") String recaptcha,
                         @Field("sms_hash") String smsHash,
                         Continuation<? super ApiResponse<ThirdLoginModel>> continuation);

    /**
     * Static helper that lets Java callers apply default arguments to sendSmsCode through the bits
     * of one int.
     */
    final class AccountHelper {

        // flag 的每一位表示对应参数使用默认值
        public static Object sendSmsCodeWithDefaults( AccountApi2 account2, String phone, String nationalCode,
                                     String recaptchaToken, String recaptcha, Continuation cont, int flag ) {
            // Bit 1 replaces phone with the decoded default, and the caller's phone is then
            // ignored. For example, flag 0x05 sets bits 1 and 4, so phone and recaptchaToken are
            // replaced while nationalCode and recaptcha are kept as passed.
            if( (flag & 1) != 0 )
                phone = StringDecoder.decode("");

            if( (flag & 2) != 0 )
                nationalCode = StringDecoder.decode("");

            if( (flag & 4) != 0 )
                recaptchaToken = StringDecoder.decode("");

            if( (flag & 8) != 0 )
                recaptcha = StringDecoder.decode("");

            // Bit 0x10 works the other way from the others. When it is clear, smsHash stays null
            // and the sms_hash field is omitted. When it is set, the field is sent with the
            // decoded value. For example, flag 0x10 keeps all four caller strings and adds
            // sms_hash.
            String smsHash = (flag & 0x10) != 0 ? StringDecoder.decode("1") : null;


            // The raw Continuation is passed straight through. The result is whatever the suspend
            // call returns: either the coroutine suspension marker or the ApiResponse itself.
            return account2.sendSmsCode( phone, nationalCode, recaptchaToken, recaptcha, smsHash, cont );
        }

    }

    /**
     * Sends switch_from as a single form field. It returns the same UserData model as guest login.
     */
    @POST("account/detail")
    @FormUrlEncoded
    Object getAccountDetail(@Field("switch_from") String switch_from,
                      Continuation<? super ApiResponse<UserData>> continuation
    );

    /**
     * Builds its form from the map in the same way as thirdLogin and returns the same
     * ThirdLoginModel, so both sign-in paths can be handled alike.
     */
    @FormUrlEncoded
    @POST( "account/login" )
    Object login( @FieldMap HashMap<String, String> params,
                        Continuation<? super ApiResponse<ThirdLoginModel>> continuation );

    /**
     * The signed-in user's YunXin (chat) token, read from the returned user's yxToken: the
     * yun_xin/access_token call of AccountApi.getYunXinAccessToken, which UserManager.fetchUser makes
     * through this interface when the loaded user has no token.
     */
    @POST("yun_xin/access_token")
    Object fetchYXToken(@Body FormBody formBody, Continuation<? super ApiResponse<UserInfo>> continuation);

    /**
     * 得到验证码
     */
    @POST("recaptcha/get_recaptcha")
    Object getRecaptcha( @Body FormBody form_body,
                         Continuation<? super ApiResponse<RecaptchaModel>> continuation );



    /**
     * Identifies the session by both token and uid. The response data is typed only as Object, so
     * callers look at the ApiResponse wrapper.
     */
    @POST("account/logout")
    @FormUrlEncoded
    Object logout( @Field("token") String token,
                   @Field("uid") String uid,
                   Continuation<? super ApiResponse<Object>> cont );

    /**
     * The avatar_b64 field carries the whole image payload as one form string, alongside token and
     * scene.
     */
    @POST("account/update_avatar")
    @FormUrlEncoded
    Object updateAvatar(
            @Field( "token" ) String token,
            @Field( "avatar_b64" ) String avatar_b64,
            @Field( "scene" ) String scene,
            Continuation<? super ApiResponse<UploadAvatarModel>> continuation );

    /**
     * 绑定手机号
     *
     * @param phone_no
     * @param national_code
     * @param vcode         验证码
     */
    @POST( "account/bind_phone" )
    @FormUrlEncoded
    Object bindPhone(@Field("phone") String phone_no,
                              @Field("national_code") String national_code,
                              @Field("sms_code") String vcode,
                              @Field("token") String token,
                              Continuation<? super ApiResponse<ThirdLoginModel>> continuation );

    /**
     * Posts to the same account/update path as updateAccount, but as one url-encoded install_time
     * field with the long written in decimal.
     */
    @POST("account/update")
    @FormUrlEncoded
    Object updateInstallTime(
            @Field( "install_time" ) long installTime,
            Continuation<? super ApiResponse<UserData>> continuation );


    @POST("account/update")
    Object updateAccount(@Body RequestBody body,
                         Continuation<? super ApiResponse<UserData>> continuation);

    /**
     * Like updateAccount, this sends a caller-built RequestBody unchanged and resumes with
     * UserData.
     */
    @POST("account/set_phone")
    Object setPhone(@Body RequestBody body,
                               Continuation<? super ApiResponse<UserData>> continuation);
}
