/*
 * Retrofit callback that resumes a suspended coroutine with the outcome of an ApiResponse call.
 * HTTP failures and API-level failures resume with a NetException as the failure, and transport
 * errors resume with the original Throwable. Only an HTTP success whose body reports success
 * resumes with the body's data.
 */
package app.network6;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import StringDecoder.StringDecoder;

import app.error.ApiResponse;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import com.prirerex.lib.frame.network.model.NetException;

public final class ResponseCallback implements Callback<ApiResponse<Object>> {
    public final CancellableContinuation cont;

    public ResponseCallback(CancellableContinuation continuation2) {
        cont = continuation2;
    }

    @Override
    public final void onResponse(Call<ApiResponse<Object>> invoke, Response<ApiResponse<Object>> info) {

        var response = info.raw();

        // raw() is the OkHttp response, and isSuccessful is true for codes 200 to 299.
        boolean done = response.isSuccessful();
        var cont1 = cont;
        if (!done) {
            // For example, a 500 reply becomes NetException("500", reason phrase).
            String c = String.valueOf(response.code());
            String m = response.message();
            var exception = new NetException(c, m);
            var result1 = new Result.Failure(exception);
            cont1.resumeWith(result1);

        } else {
            ApiResponse<Object> response1 = info.body();
            Object value = null;
            // A missing body counts as failure; success means status equals 1.
            boolean status = response1 == null ? false : response1.isSuccess();
            done = status;

            if (done) {
                // Data may be null, and that null is what the coroutine receives.
                Object data = response1 == null ? value : response1.getData();
                var result1 = data;
                cont1.resumeWith(result1);
            } else {
                String c = null;
                if (response1 != null) {
                    // For example, status 3 with msg "bad" gives NetException("3", "bad"). With no
                    // body or no status the decoded fallback code is used, and the message is null
                    // when there is no body.
                    var status1 = response1.getStatus();
                    if (status1 != null) {
                        c = String.valueOf(status1);
                    }
                }
                if (c == null) {
                    c = StringDecoder.decode("0");
                }

                String m = null;
                if (response1 == null) {
                    m = null;

                } else {
                    m = response1.getMsg();
                }

                var exception = new NetException(c, m);
                var result1 = new Result.Failure(exception);
                cont1.resumeWith(result1);
            }
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<Object>> call, Throwable exception) {
        // Transport errors pass through unchanged, so BaseViewModel can still recognise a
        // ConnectException.
        var result1 = new Result.Failure(exception);
        cont.resumeWith(result1);
    }
}
