package com.renvero.yapsdk.yap.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardNumberEditViewTest {

    /** A dash goes after every fourth digit, but never at the end; the number read back has none. */
    @Test
    public void digitsGroupInFours() {
        CardNumberEditView view = new CardNumberEditView(RuntimeEnvironment.getApplication(), null);
        view.setText("123456789");
        assertEquals("1234-5678-9", view.getText().toString());
        assertEquals("123456789", view.getTextTrim());
        view.setText("1234");
        assertEquals("1234", view.getText().toString());
    }
}
