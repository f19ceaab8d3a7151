package app.whitelist;

import MkM.e2;
import MkM.fI;
import MkM.zm;

import api.ServiceBinding;
import api.ServiceType;

import kotlinx.coroutines.flow.Flow;

/**
 * 开发者白名单接口（{@link ServiceType#Dev}），表单 POST 提交。
 */
@ServiceBinding(service = ServiceType.Dev)
public interface WhitelistApi {

    /** 将 {@code did} 加入白名单（路径 {@code test/add_cn_did_while_list}）。 */
    @fI
    @zm("test/add_cn_did_while_list")
    Flow<Object> addDidToWhitelist(
            @e2("did") String did);

}
