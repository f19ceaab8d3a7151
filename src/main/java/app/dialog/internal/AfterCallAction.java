package app.dialog.internal;

import app.error.ErrorInfo;

import com.prirerex.lib.frame.network.model.NetException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error observer DialogPresenter.completeFlow registers: an error caused by a NetException is
 * reported through DialogPresenter.handleErrorCode; other errors are ignored.
 */
public final class AfterCallAction implements Function1<ErrorInfo, Unit> {
  public static final AfterCallAction INSTANCE = new AfterCallAction();

  private AfterCallAction() {}

  @Override
  public Unit invoke(ErrorInfo errorInfo) {
    Throwable cause = errorInfo == null ? null : errorInfo.getCause();
    if (cause instanceof NetException) {
      NetException netException = (NetException) cause;
      DialogPresenter.handleErrorCode(netException.getCode(), netException.getMessage());
    }
    return Unit.INSTANCE;
  }
}
