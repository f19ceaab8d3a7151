package token;

/**
 * The id PaymentUtils.bindAndFetchToken reads from the device's advertising-id service; AdvertisingIds keeps
 * {@link #token} as the device's advertising id.
 */
public final class TokenInfo {
    public final String token;

    public TokenInfo(String token) {
        this.token = token;
    }
}
