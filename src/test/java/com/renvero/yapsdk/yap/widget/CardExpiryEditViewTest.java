package com.renvero.yapsdk.yap.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardExpiryEditViewTest {

    private CardExpiryEditView view() {
        return new CardExpiryEditView(RuntimeEnvironment.getApplication(), null);
    }

    /** Typed digits get a slash after the month and are cut to MM/YY. */
    @Test
    public void digitsFormatAsMonthSlashYear() {
        CardExpiryEditView view = view();
        view.setText("122599");
        assertEquals("12/25", view.getText().toString());
        assertEquals("12", view.getMonth());
    }

    /** With no year part yet there is no month either. */
    @Test
    public void monthWithoutYearIsNotReadYet() {
        CardExpiryEditView view = view();
        view.setText("12");
        assertEquals("12/", view.getText().toString());
        assertNull(view.getMonth());
    }
}
