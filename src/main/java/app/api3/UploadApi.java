/*
 * Declares two suspend form POSTs bound to the Upload service for user media. uploadFromUser
 * registers a file by type, visibility, name and machine_audit flag, and resumes with an
 * ItemIdEntity directly rather than inside an ApiResponse. uploadByMetaUser sends a file's md5 and
 * byte size as a decimal long, and resumes with CheckUpload inside an ApiResponse.
 */
package app.api3;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.ItemIdEntity;

import kotlin.coroutines.Continuation;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceBinding(service = ServiceType.Upload)
public interface UploadApi {
    @FormUrlEncoded
    @POST("media_writer/upload_from_user")//上传用户资源文件
    Object uploadFromUser(@Field("ctype") String ctype,
                          @Field("visibility") int visibility,
                          @Field("filename") String filename,
                          @Field("machine_audit") String machineAudit,
                          Continuation<? super ItemIdEntity> continuation);

    @FormUrlEncoded
    @POST("media_writer/upload_by_meta_user")//按文件md5和大小上传
    Object uploadByMetaUser( @Field("ctype") String ctype,
                             @Field("filemd5") String md5,
                             @Field("filesize") long length,
                             Continuation<? super ApiResponse<CheckUpload>> continuation );


}
