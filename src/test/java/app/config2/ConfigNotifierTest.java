package app.config2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A config change reaches the listeners as one posted task: with both kinds of change every
 * listener hears onEnabled before any hears onDisabled; an unset kind is not announced.
 */
public class ConfigNotifierTest {
    private static ConfigListener recording(final String name, final List<String> calls) {
        return new ConfigListener() {
            @Override
            public void onDisabled() {
                calls.add(name + ".disabled");
            }

            @Override
            public void onEnabled() {
                calls.add(name + ".enabled");
            }
        };
    }

    @Test
    public void enabledCallsAllComeBeforeDisabledCalls() {
        List<String> calls = new ArrayList<>();
        ArrayList<ConfigListener> listeners = new ArrayList<>(Arrays.asList(recording("a", calls), recording("b", calls)));

        new ConfigNotifier(listeners, true, true).run();
        assertEquals(Arrays.asList("a.enabled", "b.enabled", "a.disabled", "b.disabled"), calls);

        calls.clear();
        new ConfigNotifier(listeners, false, true).run();
        assertEquals(Arrays.asList("a.disabled", "b.disabled"), calls);
    }
}
