/*
 * Declares one suspend form POST, bound to the IpAddress service, that sends s_time as a decimal
 * long and resumes with IpAddressData inside an ApiResponse.
 */
package app.api3;

import com.prirerex.lite.vibe.app.lib_commons.model.IpAddressData;

import kotlin.coroutines.Continuation;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceBinding(service = ServiceType.IpAddress)
public interface IpAddressApi {

    //获取客户端ip对应的一些地址信息
    @FormUrlEncoded
    @POST("ipserver/ip/whois")
    Object getIpWhois(@Field("s_time") long serverTime,
                      Continuation<? super ApiResponse<IpAddressData>> continuation);
}
