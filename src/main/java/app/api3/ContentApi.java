/*
 * Declares the Retrofit endpoints bound to the Content service for content lists and details, user
 * search, live and user reports, action tracking, banners, guide sentences, wish gifts, resource
 * deletion, popup deletion and real-anchor join and quit. Most are suspend form POSTs whose
 * trailing Continuation resumes with an ApiResponse around the named model. getBanners and
 * provokeCall take no Continuation and return a Flow from the Retrofit call adapter instead.
 * ContentHelper gives Java callers provokeCall with an empty form body.
 */
package app.api3;

import kotlin.Unit;

import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;
import com.prirerex.lite.vibe.app.lib_commons.model.ContentDataList;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.WishGiftModel;
import com.prirerex.lite.vibe.app.lib_commons.model.chat.GuideSentenceInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.chat.VideoChatContent;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.Specie;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

import api.ApiResponse;
import api.FormBodyHolder;
import api.ServiceBinding;
import api.ServiceType;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paging fields in listContentWithAvatar, searchUsers and listContent are sent as plain decimal
 * ints, and the server decides where page numbering starts. analyseAction is the one call whose
 * Continuation takes Unit rather than an ApiResponse, so callers get no response model from it.
 */
@ServiceBinding(service = ServiceType.Content)
public interface ContentApi {

    /**
     * 获取带头像的内容列表
     */
    @FormUrlEncoded
    @POST("content/list_with_avatar")
    Object listContentWithAvatar(@Field("author_id") String authorId,
                                 @Field("page") int page,
                                 @Field("page_size") int pageSize,
                                 @Field("scene") String scene,
                                 Continuation<? super ApiResponse<ContentDataList>> continuation);

    /**
     * 获取内容详情
     * @param item_id 内容ID
     */
    @FormUrlEncoded
    @POST("content/detail")
    Object getContentDetail(@Field("item_id") String item_id,
                            Continuation<? super ApiResponse<ContentData>> continuation);

    /**
     * 搜索用户
     *
     * @param keyword 关键词
     * @param ctype 用户类型
     * @param page 页码
     * @param pageSize 每页数量
     */
    @FormUrlEncoded
    @POST("search/search_by_page")
    Object searchUsers(@Field("keyword") String keyword,
                       @Field("utype") String ctype,
                       @Field("page") int page,
                       @Field("page_size") int pageSize,
                       Continuation<? super ApiResponse<List<UserInfo>>> continuation);


    /**
     * 举报房间
     * @param live_id ：房间号
     * @param reason : 举报原因
     */
    @FormUrlEncoded
    @POST("live/report_live")
    Object reportLive(@Field("live_id") String live_id,
                      @Field("reason") String reason,
                      Continuation<? super ApiResponse<Void>> continuation);

    /**
     * 举报用户
     * @param target_uid 被举报人uid
     * @param reason 举报原因
     */
    @FormUrlEncoded
    @POST("report/post")
    Object reportPost(@Field("target_uid") String target_uid,
                      @Field("reason") String reason,
                      Continuation<? super ApiResponse<Void>> continuation);

    /**
     * 获取视频聊天内容
     *
     * @param call_type 通话类型
     */
    @FormUrlEncoded
    @POST("content/video_chat_content")
    Object getVideoChatContent( @Field("call_type") String callType,
                                Continuation<? super ApiResponse<VideoChatContent>> continuation );

    /**
     * 行为上报
     *
     * @param target_uid 目标用户的uid
     * @param action     动作
     * @param action_type   动作类型
     * @param duration   动作的时长
     */
    @FormUrlEncoded
    @POST("action/analyse")
    Object analyseAction(@Field("target_uid") String target_uid,
                         @Field("action") String action,
                         @Field("action_type") String action_type,
                         @Field("duration") long duration,
                         Continuation<? super Unit> continuation
    );

    /**
     * 回复奖励
     */
    @FormUrlEncoded
    @POST("action/reply_reward")
    Object replyReward( @Field("target_uid") String targetUid,
                   @Field("ref_id") String refId,
                   Continuation<? super ApiResponse<Specie>> continuation );

    /**
     * 上报点击
     * @param target_uid 目标用户的uid
     */
    @FormUrlEncoded
    @POST("action/click")
    Object recordClick(@Field("target_uid") String target_uid,
                       Continuation<? super ApiResponse<Void>> continuation);

    /**
     *得到banner 轮播图
     * @param position 展示位置
     */
    @POST("module/banner")
    @FormUrlEncoded
    Flow<List<CmsBannerInfo>> getBanners(@Field("position") String position );

    /**
     * 获取引导语
     */
    @POST( "yun_xin/get_guide_sentence" )
    Object getGuideSentence( @Body FormBody form_body,
                             Continuation<? super ApiResponse<GuideSentenceInfo>> continuation );

    /**
     * 得到心愿礼物
     */
    @POST("wish_gift/get_user_wish_gift")
    @FormUrlEncoded
    Object getUserWishGift( @Field("anchor_uid") String anchor_uid,
                            Continuation<? super ApiResponse<WishGiftModel>> continuation );

    /**
     * 删除资源
     * @param item_id 资源ID
     * @param token token
     */
    @FormUrlEncoded
    @POST("content/del_resource")
    Object deleteResource(@Field("item_id") String item_id,
                          @Field("token") String token,
                          Continuation<? super ApiResponse<Void>> continuation);

     /**
      * Takes a FormBody built by the caller instead of annotated fields, so the fields sent are
      * not fixed here. A caller with nothing to add can pass an empty FormBody, as ContentHelper
      * does for provokeCall.
      */
     @POST("anchor/join_real")
     Object joinRealAnchor(@Body FormBody form_body,
                           Continuation<? super ApiResponse<Void>> continuation);

    /**
     * Has the same shape as joinRealAnchor: a caller-built FormBody goes in, and an ApiResponse
     * with Void data comes out.
     */
    @POST("anchor/quit_real")
    Object quitRealAnchor(@Body FormBody form_body,
                          Continuation<? super ApiResponse<Void>> continuation);

    /**
     * This is not a suspend call because it has no Continuation. It returns a Flow of Void that
     * carries no usable value, so callers only see completion or an error.
     */
    @POST("action/provoke_call")
    Flow<Void> provokeCall(@Body FormBody body);

    /**
     * 删除弹窗
     */
    @POST( "pop/del" )
    @FormUrlEncoded
    Object deletePop( @Field("pop_ids") String pop_ids,
                      Continuation<? super ApiResponse<Void>> continuation );

    //内容列表
    @FormUrlEncoded
    @POST( "content/list" )
    Object listContent( @Field("author_id") String authorId,
                        @Field("visibility") int visibility,
                        @Field("page") int page,
                        @Field("page_size") int pageSize,
                        Continuation<? super ApiResponse<ContentDataList>> continuation );

    /**
     * Static holder for the provokeCall shortcut, reachable from Java as ContentApi.ContentHelper.
     */
    final class ContentHelper {
        /**
         * Returns provokeCall's Flow unchanged. _this must be a real ContentApi instance, because
         * a null one throws NullPointerException here.
         */
        public static Flow provokeCallFromClient( ContentApi _this ) {
            // The shared empty form body means no form fields are sent with this request.
            return _this.provokeCall( FormBodyHolder.getEmptyFormBody() );
        }
    }

}
