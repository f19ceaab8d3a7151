package payment;

import StringDecoder.StringDecoder;

public final class ProductInfo {
    public String name;
    public String description;
    public String currency;
    public String imageUrl;
    public String type;

    /** Every field at its default (what a Kotlin caller gets from ProductInfo()). */
    public ProductInfo() {
        this(null, null, null, 31);
    }

    /** The first two fields given, the rest at their defaults. */
    public ProductInfo(String programEpisodeId, String baseUrl) {
        this(programEpisodeId, baseUrl, null, 28);
    }

    /**
     * The fields under the names the pay dialog's track info reads them by (PaymentDialog, which
     * builds it as (payTagId, wType, productId)): the pay tag, the window type, the product id, and
     * the order id kept in imageUrl once the order exists (OrderCreatedHandler writes it there).
     */
    public String getPayTagId() {
        return name;
    }

    public String getWType() {
        return description;
    }

    public String getProductId() {
        return currency;
    }

    public String getOrderId() {
        return imageUrl;
    }

    public void setOrderId(String orderId) {
        this.imageUrl = orderId;
    }

    // each set bit of the last argument replaces the matching field with its default
    public ProductInfo(String programEpisodeId, String baseUrl, String mode, int voiceEvent) {
        this.name = (voiceEvent & 1) != 0 ? StringDecoder.decode("") : programEpisodeId;
        this.description = (voiceEvent & 2) != 0 ? StringDecoder.decode("") : baseUrl;
        this.currency = (voiceEvent & 4) != 0 ? StringDecoder.decode("") : mode;
        this.imageUrl = (voiceEvent & 8) != 0 ? StringDecoder.decode("") : null;
        this.type = (voiceEvent & 0x10) != 0 ? StringDecoder.decode("tnyeocpi_") : null;
    }
}
