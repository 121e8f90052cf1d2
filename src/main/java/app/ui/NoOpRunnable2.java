package app.ui;

public final class NoOpRunnable2 implements Runnable {
    /**
     * Shared instance for callers that need a Runnable that does nothing.
     */
    public static final NoOpRunnable2 INSTANCE = new NoOpRunnable2();
    @Override public final void run() {}
}
