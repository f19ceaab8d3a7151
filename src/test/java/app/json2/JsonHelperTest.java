package app.json2;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class JsonHelperTest {

    /** The map Gson keeps whole numbers as Long and nests objects and arrays as maps and lists. */
    @Test
    public void mapAdapterKeepsWholeNumbers() {
        Map<?, ?> map = JsonHelper.MapAdapterGson.gson.fromJson("{\"a\":1,\"b\":1.5,\"c\":[2,{\"d\":null}]}", Map.class);
        assertEquals(1L, map.get("a"));
        assertEquals(1.5, map.get("b"));
        List<?> list = (List<?>) map.get("c");
        assertEquals(2L, list.get(0));
        assertEquals(true, ((Map<?, ?>) list.get(1)).containsKey("d"));
    }
}
