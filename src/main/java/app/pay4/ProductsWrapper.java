/*
 * Gson-mapped wrapper that exposes the all list of wallet methods, which is null when absent, and
 * lets callers overwrite the parsed status.
 */
package app.pay4;

import com.base.paysdk.pay.model.WalletMethod;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsWrapper {
    @SerializedName("status") private int status;
    @SerializedName("all") private List<WalletMethod> all;

    public final void setStatus(int status){this.status = status;}
    public final List<WalletMethod> getAll(){return all;}
}
