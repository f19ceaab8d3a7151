/*
 * Reads two payment replies with Gson. The first is a pay config whose rows are ordered by their
 * own comparison and report whether they are enabled. The second is an order reply whose success
 * and error checks follow its status field.
 */
package com.renvero.yapsdk.yap.network.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renvero.fcweb.network.FCWebOdrResponse;
import com.renvero.yapsdk.yap.model.NativeListData;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ConfigResponseTest {

    /** The pay config reply: its rows sort by priority, and only enable 1 counts as enabled. */
    @Test
    public void configRowsSortByPriority() {
        // Row b has priority 9 and enable 1; row a has priority 2 and enable 0. After the sort, a
        // comes first, so the order is by ascending priority.
        String json = "{\"status\":1,\"ui_type\":\"list\",\"default_sdk_pay_type\":\"web\",\"default_p_mid_group\":\"g\","
                + "\"config\":[{\"type\":5,\"code\":\"b\",\"priority\":9,\"enable\":1},"
                + "{\"type\":7,\"code\":\"a\",\"priority\":2,\"enable\":0}],\"ext_obj\":{\"kyc\":1}}";
        ConfigResponse response = new Gson().fromJson(json, ConfigResponse.class);

        assertEquals(Integer.valueOf(1), response.getStatus());
        List<NativeListData> rows = response.getConfigList();
        // The list from getConfigList is sorted in place by NativeListData's own compareTo.
        Collections.sort(rows);
        assertEquals("a", rows.get(0).code);
        assertFalse(rows.get(0).isEnable());
        assertTrue(rows.get(1).isEnable());
        // type in the JSON is read into the viewType field, so row b's type 5 shows up here.
        assertEquals(5, rows.get(1).viewType);
    }

    /** A failed order reply keeps the server's status and message; a created order is status 1. */
    @Test
    public void orderReplyStatus() {
        // Status 3 reads as an order error and not as success, and the message "no" is kept.
        FCWebOdrResponse failed = new Gson().fromJson("{\"status\":3,\"msg\":\"no\"}", FCWebOdrResponse.class);
        assertFalse(failed.isSuc());
        assertTrue(failed.isOdrError());
        assertEquals("no", failed.getMsg());

        // No status is sent, so this reply reads as neither an order error nor a success until
        // setStatus(1) below.
        FCWebOdrResponse created = new Gson().fromJson("{\"order_id\":\"o1\",\"jump_url\":\"u\"}", FCWebOdrResponse.class);
        assertFalse(created.isOdrError());
        created.setStatus(1);
        assertTrue(created.isSuc());
        assertEquals("o1", created.getOdrId());
    }
}
