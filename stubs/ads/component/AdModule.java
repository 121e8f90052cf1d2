package ads.component;

import android.content.Context;

public class AdModule {
    public StubProvider adSettingsProvider, adUnitIdProvider, clickSignalsProvider, contextProvider,
            cookieStoreProvider, deviceInfoProvider, layoutInspectorProvider, loadCallbacksProvider,
            loaderConfigProvider, loggingConfigProvider, primaryAdEventListener, primaryAdEventListeners,
            primaryAdapterListeners, primaryAppEventListener, primaryAppEventListeners, primaryClickListeners,
            primaryLifecycleListeners, primaryLoadListeners, primaryLoggingListeners, primaryMediationListeners,
            primaryOverlayListeners, primaryReloadListeners, primaryRenderListener, primaryRenderListeners,
            primaryRequestListener, primaryRequestListeners, primarySignalListeners, primaryTokenListener,
            primaryTokenListeners, primaryVideoListeners, quaternaryTokenListener, secondaryAdEventListener,
            secondaryAdEventListeners, secondaryAppEventListener, secondaryAppEventListeners,
            secondaryRenderListeners, secondarySignalListeners, secondaryTokenListener, secondaryTokenListeners,
            sessionFactoryProvider, tertiaryTokenListener, tertiaryTokenListeners;
    public StubProvider<Context> applicationContextProvider;
    public Base baseModule;
    public StubProvider<DefaultRequestListener> defaultRequestListenerProvider;
    public Object loggingModule;
    public Measurement measurementModule;
    public StubProvider<RequestMonitor> requestMonitorProvider;
    public StubProvider<com.google.android.gms.internal.ads.c3_2> tokenSourceProvider;

    public static class Base {
        public LoaderConfig loaderConfig;
        public Object requestListenerSet, tokenListenerSet;
    }

    public static class Measurement {
        public Object sessionFactory;
    }
}
