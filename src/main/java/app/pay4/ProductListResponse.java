/*
 * Gson-mapped product listing with popular and all payment-method lists. Either list is null when
 * its key is absent, and setStatus overwrites the parsed status.
 */
package app.pay4;

import com.base.paysdk.pay.model.PayMethod2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {
    @SerializedName("status") private int status;
    @SerializedName("popular") private List<PayMethod2> popular;
    @SerializedName("all") private List<PayMethod2> all;

    public final List<PayMethod2> getPopular(){return popular;}
    public final void setStatus(int status){this.status = status;}
    public final List<PayMethod2> getAll(){return all;}
}
