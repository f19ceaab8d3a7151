package app.payment.tran;

// 标记接口，由 TranController.PaymentErrorCallback 实现
public interface TranCallback {
}
