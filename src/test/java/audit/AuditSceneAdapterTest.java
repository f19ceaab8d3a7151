package audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AuditSceneAdapterTest {

    /** The wire numbers 0 to 3 come back as their scenes through the enum's adapter; others are unknown. */
    @Test
    public void wireNumbersMapBackToScenes() throws Exception {
        for (AuditScene scene : AuditScene.values()) {
            assertEquals(scene, AuditScene.ADAPTER.decode(AuditScene.ADAPTER.encode(scene)));
        }
        AuditSceneAdapter adapter = (AuditSceneAdapter) AuditScene.ADAPTER;
        assertEquals(AuditScene.SYSTEM_PUSH_AUDIT_SCENE_METRICS, adapter.fromValue(2));
        assertNull(adapter.fromValue(4));
    }
}
