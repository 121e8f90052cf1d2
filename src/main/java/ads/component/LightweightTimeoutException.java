/*
 * TimeoutException whose fillInStackTrace sets an empty trace and returns itself, so creating one
 * skips capturing the call stack.
 */
package ads.component;

import java.util.concurrent.TimeoutException;

public final class LightweightTimeoutException extends TimeoutException {
  public LightweightTimeoutException(String message) {
    super(message);
  }

  @Override
  public final synchronized Throwable fillInStackTrace() {
    this.setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
