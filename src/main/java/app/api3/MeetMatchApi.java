/*
 * Declares two suspend endpoints bound to the MeetMatch service. getMeetMatchInfo posts a
 * caller-built FormBody unchanged to fetch the meet card data. getAnchorByTag posts a single tag
 * field to get matching anchors. Both resume their Continuation with an ApiResponse around the
 * named model.
 */
package app.api3;

import com.prirerex.lite.vibe.app.lib_commons.model.MeetMatchAnchorData;
import com.prirerex.lite.vibe.app.lib_commons.model.MeetMatchData;

import kotlin.coroutines.Continuation;

import okhttp3.FormBody;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceBinding(service = ServiceType.MeetMatch)
public interface MeetMatchApi {

    /**
     * 相遇card数据接口
     * @param form_body FormBody
     */
    @POST("meet_match/info")
    Object getMeetMatchInfo( @Body FormBody form_body,
                             Continuation<? super ApiResponse<MeetMatchData>> continuation );

    /**
     * 按标签获取主播
     * @param tag 标签
     */
    @POST("meet_match/get_anchor_by_tag")
    @FormUrlEncoded
    Object getAnchorByTag( @Field("tag") String tag,
                     Continuation<? super ApiResponse<MeetMatchAnchorData>> continuation );

}
