package payment;

import StringDecoder.StringDecoder;

public final class RequestParams {
    public final ProductInfo product;
    public int pageIndex;
    public String tag;
    public boolean forceRefresh;

    /**
     * Mask 15 sets all four bits, so every field takes its default: defaulted product, page 0,
     * default tag, no refresh.
     */
    public RequestParams() {
        this(null, 0, null, false, 15);
    }

    /** The product and page the recharge dialogs ask for; default tag, no forced refresh. */
    public RequestParams(ProductInfo productInfo, int page) {
        this(productInfo, page, null, false, 12);
    }

    // each set bit of the last argument replaces the matching argument with its default
    public RequestParams(ProductInfo productInfo, int page, String replyId, boolean replyOnly, int recStart) {
        // The default product uses mask 31, so all of its fields are defaulted too.
        this.product = (recStart & 1) != 0 ? new ProductInfo(null, null, null, 31) : productInfo;
        this.tag = (recStart & 4) != 0 ? StringDecoder.decode("") : replyId;
        this.pageIndex = (recStart & 2) != 0 ? 0 : page;
        this.forceRefresh = (recStart & 8) != 0 ? false : replyOnly;
    }
}
