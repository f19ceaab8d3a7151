package app.whitelist;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import api.ServiceBinding;
import api.ServiceType;

import kotlinx.coroutines.flow.Flow;

/**
 * 开发者白名单接口（{@link ServiceType#Dev}），表单 POST 提交。
 */
@ServiceBinding(service = ServiceType.Dev)
public interface WhitelistApi {

    /** 将 {@code did} 加入白名单（路径 {@code test/add_cn_did_while_list}）。 */
    @FormUrlEncoded
    @POST("test/add_cn_did_while_list")
    Flow<Object> addDidToWhitelist(
            @Field("did") String did);

}
