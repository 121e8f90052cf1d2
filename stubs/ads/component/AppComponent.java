package ads.component;

public class AppComponent {
    public StubProvider activityLog, adClientProvider, adLoaderProvider, adObserverProvider, appInfoProvider,
            appStateProvider, clientStateProvider, clockProvider, connectionPool, environmentInfoProvider,
            eventReporter, executor, executorProvider, networkClientProvider, networkState, parameterStore,
            renderState, requestContext, requestQueue, requestTrackerProvider, runtimeInfo, scheduledExecutor,
            scheduledExecutorProvider, signalCache, taskRunnerProvider, timeSource, urlOpenerProvider,
            workScheduler;
}
