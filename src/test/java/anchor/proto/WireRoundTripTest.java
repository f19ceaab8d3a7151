package anchor.proto;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import app.country2.CurrencyType;
import com.prirerex.lib.cproxy.EchoReq;

import java.io.IOException;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A message of anchor.proto goes out through its own ADAPTER and comes back equal; an
 * AndroidMessage goes through a Parcel by its CREATOR. Neither needs the app, so a plain
 * Application stands in for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WireRoundTripTest {

    @Test
    public void messageRoundTripsThroughItsAdapter() throws IOException {
        GameSpecieCurrency sent = new GameSpecieCurrency(1200L, CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND, ByteString.EMPTY);
        byte[] bytes = GameSpecieCurrency.ADAPTER.encode(sent);
        GameSpecieCurrency back = GameSpecieCurrency.ADAPTER.decode(bytes);
        assertEquals(sent, back);
        assertEquals(CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND, back.getCurrency_type());
    }

    @Test
    public void androidMessageRoundTripsThroughParcel() {
        EchoReq sent = new EchoReq(ByteString.of((byte) 1, (byte) 2, (byte) 3), ByteString.EMPTY);
        Parcel parcel = Parcel.obtain();
        try {
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            assertEquals(sent, EchoReq.CREATOR.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }
}
