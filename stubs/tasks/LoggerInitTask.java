// Stand-in for the mobile ads SDK's Clearcut logger start-up task: does nothing: declaration only.
package tasks;

import ads.component.ClearcutLogger;

public class LoggerInitTask implements Runnable {
    public LoggerInitTask(ClearcutLogger logger) {}

    @Override
    public void run() {}
}
