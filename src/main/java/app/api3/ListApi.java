package app.api3;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user's media list submit (UserProfileViewModel2's JoinAndFetch: the ids of the photos the
 * image picker removes, comma-joined, with the user's uid). The tree names no endpoint for it: the
 * path is the method's own name, not from the tree; nothing here reaches the backend.
 */
@ServiceBinding(service = ServiceType.Upload)
public interface ListApi {
    @FormUrlEncoded
    @POST("media_writer/submit")
    Object submit(@Field("ids") String ids, @Field("uid") String uid, Continuation<? super ApiResponse<Object>> continuation);
}
