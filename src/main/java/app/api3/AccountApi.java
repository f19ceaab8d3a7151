/*
 * Declares the account service's HTTP calls as a Retrofit interface, where each method names a
 * POST path and how its arguments become the request body. Most methods are suspend functions seen
 * from Java: they take a trailing Continuation and return either the decoded ApiResponse or the
 * coroutine suspension marker, while checkToken returns a Flow instead. Form methods send each
 * @Field argument as one name=value pair, while sendWelcome, getYunXinAccessToken and
 * queryViolationStat take a ready-built FormBody. DefaultImpls supplies the empty body for
 * sendWelcome.
 */
package app.api3;

import api.ApiResponse;
import api.FormBodyHolder;
import api.ServiceBinding;
import api.ServiceType;

import com.prirerex.lite.vibe.app.lib_commons.model.BindGoogleAccountResult;
import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.CashData;
import com.prirerex.lite.vibe.app.lib_commons.model.FastLoginUserData;
import com.prirerex.lite.vibe.app.lib_commons.model.FollowInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.PunishData;
import com.prirerex.lite.vibe.app.lib_commons.model.SayHiData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

@ServiceBinding(service = ServiceType.Account)
public interface AccountApi {
    @POST("yun_xin/send_greeting")
    @FormUrlEncoded
    Object sendGreeting(@Field("from") String from, @Field("anchor_uid") String anchorUid, @Field("is_client_send") int isClientSend, Continuation<? super ApiResponse<SayHiData>> continuation);

    @POST("yun_xin/send_welcome")
    Object sendWelcome(@Body FormBody formBody, Continuation<? super ApiResponse<Void>> continuation);

    /**
     * The signed-in user's account: the account/detail call of AccountApi2.getAccountDetail, which
     * UserManager.fetchUser makes through this interface (its argument is sent as switch_from, empty
     * by default). The returned UserData carries the user under userInfo.
     */
    @POST("account/detail")
    @FormUrlEncoded
    Object getUserData(@Field("switch_from") String switchFrom, Continuation<? super ApiResponse<UserData>> continuation);

    @POST("yun_xin/access_token")
    Object getYunXinAccessToken(@Body FormBody formBody, Continuation<? super ApiResponse<UserInfo>> continuation);

    @POST("anchor/query_violation_stat")
    Object queryViolationStat(@Body FormBody formBody, Continuation<? super ApiResponse<PunishData>> continuation);

    @POST("login/fast_login")
    @FormUrlEncoded
    Object fastLogin(@Field("scene") String scene, @Field("did_client") String didClient, Continuation<? super ApiResponse<FastLoginUserData>> continuation);

    /**
     * info_json is JSON text packed into a single form field, and it is encoded like any other
     * string value.
     */
    @POST("login/bind_account")
    @FormUrlEncoded
    Object bindGoogleAccount(@Field("email") String email, @Field("info_json") String infoJson, @Field("auth_type") String authType, @Field("third_token") String thirdToken, Continuation<? super ApiResponse<BindGoogleAccountResult>> continuation);

    /**
     * This is the only method here without a Continuation: the response body is delivered as a
     * Flow of FastLoginUserData, not wrapped in ApiResponse.
     */
    @POST("login/check_token")
    @FormUrlEncoded
    Flow<FastLoginUserData> checkToken(@Field("check_token") String checkToken, @Field("target_uid") String targetUid);

    /**
     * is_spec is a String, not a boolean, so the caller chooses its exact wire text.
     */
    @POST("user_relation/follow")
    @FormUrlEncoded
    Object followUser(@Field("target_uid") String targetUid, @Field("is_spec") String isSpec, @Field("scene") String scene, @Field("from") String from, Continuation<? super ApiResponse<Void>> continuation);

    @POST("user_relation/unfollow")
    @FormUrlEncoded
    Object unfollowUser(@Field("target_uid") String targetUid, Continuation<? super ApiResponse<Void>> continuation);

    @POST("user_relation/block")
    @FormUrlEncoded
    Object blockUser(@Field("target_uid") String targetUid, Continuation<? super ApiResponse<Void>> continuation);

    @POST("user_relation/unblock")
    @FormUrlEncoded
    Object unblockUser(@Field("target_uid") String targetUid, Continuation<? super ApiResponse<Void>> continuation);

    /**
     * The four list calls share one paging shape: size is an int that is always sent, last_item is
     * a string sent as given, and each returns a List inside ApiResponse.
     */
    @POST("user_relation/following_list")
    @FormUrlEncoded
    Object getFollowingList(@Field("size") int size, @Field("last_item") String lastItem, Continuation<? super ApiResponse<List<FollowInfo>>> continuation);

    @POST("user_relation/friend_list")
    @FormUrlEncoded
    Object getFriendList(@Field("size") int size, @Field("last_item") String lastItem, Continuation<? super ApiResponse<List<FollowInfo>>> continuation);

    @POST("user_relation/follower_list")
    @FormUrlEncoded
    Object getFollowerList(@Field("size") int size, @Field("last_item") String lastItem, Continuation<? super ApiResponse<List<FollowInfo>>> continuation);

    @POST("user_relation/block_list")
    @FormUrlEncoded
    Object getBlockList(@Field("size") int size, @Field("last_item") String lastItem, Continuation<? super ApiResponse<List<BlockInfo>>> continuation);

    /**
     * The payload type is Object, so callers get whatever the JSON converter yields for an untyped
     * target.
     */
    @POST("charging/pull_charge_detail")
    @FormUrlEncoded
    Object pullChargeDetail(@Field("channel_id") String channelId, Continuation<? super ApiResponse<Object>> continuation);

    @POST("income/specie_exchange")
    @FormUrlEncoded
    Object exchangeSpecie(@Field("specie_num") String specieNum, Continuation<? super ApiResponse<CashData>> continuation);

    /**
     * Static helper holding a default form of sendWelcome; it takes the interface instance as its
     * first argument instead of being called on it.
     */
    final class DefaultImpls {
        public static Object sendWelcome(AccountApi accountApi, Continuation continuation) {
            return accountApi.sendWelcome(FormBodyHolder.getEmptyFormBody(), continuation);
        }
    }
}
