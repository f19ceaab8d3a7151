package com.prirerex.lite.vibe.app.lib_commons.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.junit.Test;

/** A list page as the server sends it: list and has_more, the screen's flags at their defaults. */
public class RefreshInfoGsonTest {
    @Test
    public void parsesAPageOfCountries() {
        String json = "{\"list\":[{\"name\":\"India\",\"code\":\"IN\",\"mcc\":\"+91\"}],\"has_more\":true}";
        RefreshInfo<Country> page = new Gson().fromJson(json, new TypeToken<RefreshInfo<Country>>() {}.getType());
        assertTrue(page.getHasMore());
        assertEquals(1, page.getList().size());
        assertEquals("+91", page.getList().get(0).getMcc());
        assertTrue(page.isSuccess());
        assertFalse(page.isRefreshing());
    }
}
