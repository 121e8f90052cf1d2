package ads.component;

import java.util.concurrent.Executor;

public class ParentComponent {
    public StubProvider adInfoSignalProvider, adStateProvider, cacheSettingsProvider, cacheSourceProvider,
            clockProvider, collectorSettingsProvider, configSourceProvider, configStoreProvider, contextProvider,
            dispatchSettingsProvider, eventReporterProvider, extraSignalProvider, featureFlagsProvider,
            loaderInfoProvider, networkMonitorProvider, offlineStoreProvider, policySettingsProvider,
            queueProvider, queueSettingsProvider, reportingProvider, requestIdProvider, requestQueueProvider,
            scheduledExecutorProvider, sdkInfoProvider, sdkVersionInfoProvider, sessionStateProvider,
            settingsProvider, sharedSettingsProvider, signalCacheProvider, signalDefaultsProvider,
            storeSettingsProvider, taskTrackerProvider, timeSourceProvider, urlPingerProvider,
            workerSettingsProvider;
    public StubProvider<Executor> executorProvider;
    public Sdk sdkModule;

    public static class Sdk {
        public Object versionInfo;
    }
}
