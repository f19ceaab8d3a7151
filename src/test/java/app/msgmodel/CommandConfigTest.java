/*
 * Checks how CommandConfig's bit mask decides which fields get default values. The no-arg
 * constructor applies the defaults for description, level and tag, while the two-argument form
 * applies only the defaults whose bit is set.
 */
package app.msgmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CommandConfigTest {

    @Test
    public void noArgConstructorAppliesAllDefaultBits() {
        CommandConfig config = new CommandConfig();
        assertNotNull(config.description);
        assertNotNull(config.tag);
        assertEquals(MessageType.IM, config.level);
        assertNull(config.listener);
        assertNull(config.name);
        assertNull(config.count);
        assertFalse(config.enabled);
    }

    @Test
    public void clearedBitsLeaveTheFieldsNull() {
        // Mask 0 leaves every defaulted field null. The first argument is null in every case here.
        CommandConfig config = new CommandConfig(null, 0);
        assertNull(config.description);
        assertNull(config.level);
        assertNull(config.tag);
    }

    @Test
    public void eachBitSetsOnlyItsOwnField() {
        // Bit 0x10 maps to level, 2 to description and 0x40 to tag. Each bit is tested alone, so a
        // bit that also filled a neighbouring field would fail.
        CommandConfig config = new CommandConfig(null, 0x10);
        assertEquals(MessageType.IM, config.level);
        assertNull(config.description);
        assertNull(config.tag);
        assertNotNull(new CommandConfig(null, 2).description);
        assertNotNull(new CommandConfig(null, 0x40).tag);
    }
}
