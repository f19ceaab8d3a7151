package webpay

import payment.PaymentService

/**
 * A payment service that pays through a web page: the pay screens open the order's jumpUrl (in
 * the browser or in-app) instead of handing the order to startOrder. The services the tree builds
 * (SdkController.getSdkState: PayManager, PayProcessor) are not web ones, so the pay screens take
 * their native path.
 */
interface WebPayPresenter : PaymentService
