/*
 * Runnable whose run does nothing, shared through one static instance.
 */
package app.ui;

public final class RateDialogNoOp implements Runnable {
    /**
     * Shared instance for callers that need a Runnable that does nothing.
     */
    public static final RateDialogNoOp INSTANCE = new RateDialogNoOp();
    @Override public final void run() {}
}
