/*
 * Builds, in its constructor, a fixed graph of providers for one ad render scope, drawing on the
 * parent component, the ad module, and the config and unit modules, with most nodes wrapped in
 * CachingProvider. For each event kind, listener pairs and listener sets are merged by a
 * ProviderSetFactory, and each merged set feeds one emitter provider. Later nodes such as ad
 * status, the native ad loader and the render pipeline read those emitters. The overridden
 * accessors hand out cached emitters. adRenderer and tokenSet instead assemble their results by
 * hand from module fields and providers on every call.
 */
package ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.n2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Every field is public and final and is assigned once in the constructor, so the graph cannot be
 * rewired after construction. The five overridden accessors at the bottom are the only methods
 * besides tokenSet, which the accessors also use.
 */
public final class AdRenderComponent extends BaseAdComponent {
    public final ParentComponent parentComponent;
    public final AdModule adModule;
    /**
     * Created in the constructor with a fixed argument. It is shared by the factories behind
     * sharedSignalListener, sharedTokenListener and renderOverlayListener.
     */
    public final com.google.android.gms.internal.ads.k1_2 listenerModule;
    public final com.google.android.gms.internal.ads.o3_2 adUnitModule;
    public final AdConfigModule adConfigModule;
    public final com.google.android.gms.internal.ads.j1_2 clientModule;
    public final com.google.android.gms.internal.ads.b2_2 reportingModule;
    /**
     * This provider is not wrapped in CachingProvider. Each get goes straight to
     * AdConfigurationFactory over adConfigModule. It is the most widely used input in the graph.
     */
    public final InstanceProvider<AdConfiguration> adConfigurationProvider;
    /**
     * Raw-typed. It is the cached source that both sharedSignalListener and sharedTokenListener
     * read through.
     */
    public final InstanceProvider sharedListenerProvider;
    public final InstanceProvider<ListenerPair<SignalListener>> sharedSignalListener;
    public final InstanceProvider<StateTracker> stateTrackerProvider;
    public final InstanceProvider<JSONObject> jsonProvider;
    public final InstanceProvider<ParsedAd> parsedAdProvider;
    public final InstanceProvider<ContextualAd> contextualAdProvider;
    public final InstanceProvider<AdState> adStateProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.h2_2> renderingProvider;
    public final InstanceProvider<Set<ListenerPair<SignalListener>>> renderingSignalListeners;
    public final InstanceProvider<com.google.android.gms.internal.ads.z1_2> adInfoProvider;
    public final InstanceProvider<AdInfoListener> adInfoListenerProvider;
    public final InstanceProvider<ListenerPair<SignalListener>> adInfoSignalListener;
    public final InstanceProvider<Set<ListenerPair<SignalListener>>> signalListeners;
    public final InstanceProvider<SignalCollector> signalsCollector;
    /**
     * One caching provider per component, shared by every bus-based listener factory and by
     * adComponentsProvider. adRenderer also reads the bus from it.
     */
    public final InstanceProvider<n2_2> eventBusProvider;
    public final InstanceProvider<ListenerPair<RenderListener>> rendererProvider;
    public final InstanceProvider<InputStore> inputStore;
    public final InstanceProvider<ContextSource> contextSource;
    public final InstanceProvider<AdRequestLoader> adRequestLoader;
    public final InstanceProvider<View> viewProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.g2_2> nativeAdProvider;
    public final InstanceProvider<ListenerPair<RenderListener>> nativeRenderListener;
    public final InstanceProvider<Set<ListenerPair<RenderListener>>> renderListeners;
    public final InstanceProvider<RenderEmitter> rendererCollector;
    public final InstanceProvider<PrimaryTracker> primaryTrackerProvider;
    public final InstanceProvider<SecondaryTracker> secondaryTrackerProvider;
    public final InstanceProvider<ListenerPair<AppEventListener>> trackerAppEventListener;
    public final InstanceProvider<ListenerPair<AppEventListener>> busAppEventListener;
    public final InstanceProvider<ListenerPair<AppEventListener>> nativeAppEventListener;
    public final InstanceProvider<Set<ListenerPair<AppEventListener>>> appEventListeners;
    public final InstanceProvider<AppEventEmitter> appEventEmitter;
    public final InstanceProvider<com.google.android.gms.internal.ads.j2_2> metadataProvider;
    public final InstanceProvider<ListenerPair<AdEventListener>> metadataAdEventListener;
    public final InstanceProvider<ListenerPair<AdEventListener>> trackerAdEventListener;
    public final InstanceProvider<ListenerPair<AdEventListener>> busAdEventListener;
    public final InstanceProvider<ListenerPair<com.google.android.gms.internal.ads.l2_2>> busLifecycleListener;
    public final InstanceProvider<Set<ListenerPair<com.google.android.gms.internal.ads.l2_2>>> lifecycleListeners;
    public final InstanceProvider<LifecycleEmitter> lifecycleEmitter;
    public final InstanceProvider<ListenerPair<AdEventListener>> lifecycleAdEventListener;
    public final InstanceProvider<ListenerPair<AdEventListener>> nativeAdEventListener;
    public final InstanceProvider<Set<ListenerPair<AdEventListener>>> renderingAdEventListeners;
    public final InstanceProvider<Set<ListenerPair<AdEventListener>>> adEventListeners;
    public final InstanceProvider<AdEventEmitter> adEventEmitter;
    public final InstanceProvider<VideoListener> videoListenerProvider;
    public final InstanceProvider<ListenerPair<VideoListener>> videoListener;
    public final InstanceProvider<Set<ListenerPair<VideoListener>>> videoListeners;
    public final InstanceProvider<VideoEmitter> videoEmitter;
    public final InstanceProvider<ListenerPair<ReloadListener>> busReloadListener;
    public final InstanceProvider<Set<ListenerPair<ReloadListener>>> reloadListeners;
    public final InstanceProvider<ReloadEmitter> reloadEmitter;
    public final InstanceProvider<ListenerPair<LoadListener>> busLoadListener;
    public final InstanceProvider<ListenerPair<LoadListener>> lifecycleLoadListener;
    public final InstanceProvider<Set<ListenerPair<LoadListener>>> loadListeners;
    public final InstanceProvider<LoadEmitter> loadEmitter;
    public final InstanceProvider<AdStatus> adStatusProvider;
    public final InstanceProvider<ListenerPair<TokenListener>> sharedTokenListener;
    public final InstanceProvider<RenderMonitor> renderMonitorProvider;
    public final InstanceProvider<ListenerPair<overlay.OverlayListener>> renderOverlayListener;
    public final InstanceProvider<ListenerPair<overlay.OverlayListener>> busOverlayListener;
    public final InstanceProvider<Set<ListenerPair<overlay.OverlayListener>>> overlayListeners;
    public final InstanceProvider<OverlayEmitter> overlayEmitter;
    public final InstanceProvider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> adapterListeners;
    public final InstanceProvider<com.google.android.gms.internal.ads.q2_2> adapterEmitterProvider;
    public final InstanceProvider<ListenerPair<WebViewListener>> trackerWebViewListener;
    public final InstanceProvider<Set<ListenerPair<WebViewListener>>> webViewListeners;
    public final InstanceProvider<WebViewEmitter> webViewCollector;
    public final InstanceProvider<ListenerPair<MediationListener>> busMediationListener;
    public final InstanceProvider<ListenerPair<MediationListener>> nativeMediationListener;
    public final InstanceProvider<Set<ListenerPair<MediationListener>>> mediationListeners;
    public final InstanceProvider<MediationEmitter> mediationCollector;
    public final InstanceProvider<ListenerPair<MeasurementListener>> trackerMeasurementListener;
    public final InstanceProvider<Set<ListenerPair<MeasurementListener>>> measurementListeners;
    public final InstanceProvider<MeasurementEmitter> measurementCollector;
    public final InstanceProvider<Set<ListenerPair<TokenListener>>> statusTokenListeners;
    public final InstanceProvider<ListenerPair<TokenListener>> metadataTokenListener;
    public final InstanceProvider<ListenerPair<TokenListener>> contextTokenListener;
    public final InstanceProvider<ListenerPair<TokenListener>> nativeTokenListener;
    public final InstanceProvider<Set<ListenerPair<TokenListener>>> tokenListeners;
    /**
     * Feeds adComponentsProvider only. The tokenSet method builds its set without this provider.
     */
    public final InstanceProvider<TokenSet> tokenSetProvider;
    public final InstanceProvider<String> requestIdProvider;
    public final InstanceProvider<RequestTracker> requestTracker;
    public final InstanceProvider<Set<ListenerPair<RequestListener>>> requestListeners;
    public final InstanceProvider<RequestEmitter> requestEmitter;
    public final InstanceProvider<AdComponents> adComponentsProvider;
    public final InstanceProvider<AdWrapper> adWrapperProvider;
    public final InstanceProvider<AdOptions> adOptionsProvider;
    /**
     * Created empty and bound to its real factory near the end of the constructor, after
     * adRendererProvider exists.
     */
    public final InstanceProvider<RenderPipeline> renderPipeline;
    /**
     * Raw-typed factory for renderers. adRendererProvider wraps it together with adUnitModule.
     */
    public final InstanceProvider adRendererFactory;
    public final InstanceProvider<AdRenderer> adRendererProvider;
    public final InstanceProvider<Set<ListenerPair<AdClickListener>>> statusClickListeners;
    public final InstanceProvider<ReportingConfig> reportingConfigProvider;
    public final InstanceProvider<ReportingMonitor> reportingMonitorProvider;
    public final InstanceProvider<ListenerPair<AdClickListener>> reportingClickListener;
    public final InstanceProvider<Set<ListenerPair<AdClickListener>>> renderingClickListeners;
    public final InstanceProvider<Set<ListenerPair<AdClickListener>>> clickListeners;
    public final InstanceProvider<com.google.android.gms.internal.ads.p2_2> clickEmitterProvider;
    public final InstanceProvider<AdInfoReporter> adInfoSource;
    public final InstanceProvider<com.google.android.gms.ads.internal.a_2> adInfoHandler;
    public final InstanceProvider<ListenerPair<LoggingListener>> loggerProvider;
    public final InstanceProvider<Set<ListenerPair<LoggingListener>>> loggerSet;
    public final InstanceProvider<LoggingEmitter> loggerSource;
    public final InstanceProvider<NativeAdLoader> nativeAdLoaderProvider;

    // Each scoped factory is wrapped in a CachingProvider unless it already is one.
    public AdRenderComponent(ParentComponent parentComponent, AdModule adModule, AdConfigModule adConfigModule, com.google.android.gms.internal.ads.o3_2 adUnitModule) {
        // The two module references are stored first because the providers below read their fields
        // while the graph is being built.
        this.parentComponent = parentComponent;
        this.adModule = adModule;
        // The same listenerModule instance is passed to three listener factories further down, so
        // it must be created before any of them.
        this.listenerModule = new com.google.android.gms.internal.ads.k1_2(1);
        // A local module that is used only by the adInfo signal listener factory. It is never
        // stored in a field.
        modules.TrackingModule trackingModule = new modules.TrackingModule(3);
        this.adUnitModule = adUnitModule;
        this.adConfigModule = adConfigModule;
        // clientModule and reportingModule are created here but read only near the end, by the
        // adInfoHandler and adInfoSource factories.
        clientModule = new com.google.android.gms.internal.ads.j1_2(3);
        reportingModule = new com.google.android.gms.internal.ads.b2_2(2);
        // Left uncached. Every get delegates to AdConfigurationFactory, which reads from
        // adConfigModule.
        adConfigurationProvider = new AdConfigurationFactory(adConfigModule);
        InstanceProvider<Context> applicationContext = adModule.applicationContextProvider;
        InstanceProvider<time.TimeSource> timeSource = parentComponent.timeSourceProvider;
        // Combines the application context, the ad configuration and the parent's time source. The
        // result is cached next, so both shared listener factories reach it through the same
        // caching provider.
        InstanceProvider sharedListenerFactory = new factories.TripleFactory(applicationContext, adConfigurationProvider, timeSource, 18);
        Object unset = CachingProvider.UNSET;
        sharedListenerProvider = !(sharedListenerFactory instanceof CachingProvider) ? new CachingProvider<>(sharedListenerFactory) : sharedListenerFactory;
        // The signal side of the shared listener. TokenListenerFactory builds the token side from
        // the same listenerModule and sharedListenerProvider.
        InstanceProvider sharedSignalFactory = new SignalListenerFactory(this.listenerModule, sharedListenerProvider);
        this.sharedSignalListener = !(sharedSignalFactory instanceof CachingProvider) ? new CachingProvider<>(sharedSignalFactory) : sharedSignalFactory;
        InstanceProvider<com.google.android.gms.internal.ads.s0_2> sessionState = parentComponent.sessionStateProvider;
        // State tracking depends only on the parent's session state. Its cached provider feeds
        // both adState and rendering.
        SingleArgFactory stateTrackerFactory = new SingleArgFactory(sessionState, 2);
        // The cast to Object lets the instanceof compile against a concrete factory type. The
        // outcome matches the raw-type checks used elsewhere: wrap unless the factory is already a
        // CachingProvider.
        this.stateTrackerProvider = (Object) stateTrackerFactory instanceof CachingProvider ? (InstanceProvider<StateTracker>) (InstanceProvider) stateTrackerFactory : new CachingProvider<>(stateTrackerFactory);
        // Derived from the ad configuration alone. This cached JSON feeds parsedAd and the
        // rendering factories for signal, ad event and click listeners.
        InstanceProvider jsonFactory = new UnaryFactory(adConfigurationProvider, 2);
        this.jsonProvider = !(jsonFactory instanceof CachingProvider) ? new CachingProvider<>(jsonFactory) : jsonFactory;
        InstanceProvider<SdkVersionInfo> versionInfo = parentComponent.sdkVersionInfoProvider;
        ParserFactory parserFactory = ParserFactoryHolder.INSTANCE;
        QuadFactory parsedAdFactory;
        // Both locals name the same QuadFactory. It combines configuration, SDK version, the
        // cached JSON and the shared ParserFactory singleton.
        QuadFactory parsedAdSource = parsedAdFactory = new QuadFactory(adConfigurationProvider, versionInfo, this.jsonProvider, parserFactory, 0);
        parsedAdProvider = (Object) parsedAdSource instanceof CachingProvider ? parsedAdSource : new CachingProvider<>(parsedAdSource);
        InstanceProvider<Context> context = adModule.contextProvider;
        // Pairs the ad module's context with the cached parsed ad.
        TwoArgFactory contextualAdFactory = new TwoArgFactory(context, parsedAdProvider, 1);
        contextualAdProvider = (Object) contextualAdFactory instanceof CachingProvider ? (InstanceProvider<ContextualAd>) (InstanceProvider) contextualAdFactory : new CachingProvider<>(contextualAdFactory);
        DirectExecutorFactory directExecutor = DirectExecutorFactoryHolder.INSTANCE;
        // The ad state joins the parsed ad and the state tracker, and receives the singleton
        // direct executor rather than a pooled one.
        factories.TripleFactory adStateFactory = new factories.TripleFactory(parsedAdProvider, this.stateTrackerProvider, directExecutor, 4);
        this.adStateProvider = (Object) adStateFactory instanceof CachingProvider ? (InstanceProvider<AdState>) (InstanceProvider) adStateFactory : new CachingProvider<>(adStateFactory);
        InstanceProvider<Executor> executor = parentComponent.executorProvider;
        InstanceProvider<reporting.EventReporter> eventReporter = parentComponent.eventReporterProvider;
        // This one cached rendering instance is reused by the signal, ad event and click listener
        // set factories and by the native ad loader. The local rendering alias further down refers
        // to the same provider.
        InstanceProvider renderingFactory = new FiveArgFactory(this.stateTrackerProvider, contextualAdProvider, executor, this.adStateProvider, eventReporter, 1);
        this.renderingProvider = !(renderingFactory instanceof CachingProvider) ? new CachingProvider<>(renderingFactory) : renderingFactory;
        MainExecutorFactory mainExecutor = MainExecutorFactoryHolder.INSTANCE;
        // This factory's product is set-valued, so it joins the signal merge through the set list
        // rather than the individual list.
        InstanceProvider renderingSignalFactory = new factories.TripleFactory(this.renderingProvider, mainExecutor, this.jsonProvider, 6);
        this.renderingSignalListeners = !(renderingSignalFactory instanceof CachingProvider) ? new CachingProvider<>(renderingSignalFactory) : renderingSignalFactory;
        // The adInfo chain is not cached. Each get of adInfoSignalListener builds through
        // AdInfoListenerFactory from a fresh adInfoProvider get.
        this.adInfoProvider = new AdInfoFactory(adUnitModule);
        this.adInfoListenerProvider = new AdInfoListenerFactory(this.adInfoProvider);
        adInfoSignalListener = (InstanceProvider<ListenerPair<SignalListener>>) (InstanceProvider) new SignalListenerFactory(trackingModule, this.adInfoListenerProvider);
        int emptyCount = ProviderSetFactory.EMPTY_COUNT;
        // The capacities match the contents: two individual providers (shared and adInfo) and
        // three set providers (two module sets plus the rendering set). The adds are interleaved,
        // but within each list the order is fixed.
        ArrayList signalProviders = new ArrayList<>(2);
        ArrayList signalSetProviders = new ArrayList<>(3);
        signalSetProviders.add(adModule.primarySignalListeners);
        signalSetProviders.add(adModule.secondarySignalListeners);
        signalProviders.add(this.sharedSignalListener);
        signalSetProviders.add(this.renderingSignalListeners);
        signalProviders.add(adInfoSignalListener);
        // Merges the two lists into one set-valued provider. This merged provider is uncached; the
        // collector built from it is cached.
        signalListeners = new ProviderSetFactory<>(signalProviders, signalSetProviders);
        InstanceProvider signalsCollectorFactory = new SingleArgFactory(signalListeners, 4);
        // This cached collector is the one returned by signalCollector. adRenderer and
        // adComponentsProvider also use it.
        signalsCollector = !(signalsCollectorFactory instanceof CachingProvider) ? new CachingProvider<>(signalsCollectorFactory) : signalsCollectorFactory;
        InstanceProvider busFactory = BusFactoryHolder.INSTANCE;
        // A new CachingProvider wraps the singleton factory here, unless the holder's instance
        // already is one. So the cached bus belongs to this component instance, not to the holder.
        this.eventBusProvider = !(busFactory instanceof CachingProvider) ? new CachingProvider<>(busFactory) : busFactory;
        InstanceProvider<Executor> rendererExecutor = parentComponent.executorProvider;
        // The renderer listener pairs the per-component bus with the parent's executor.
        InstanceProvider rendererFactory = new PairFactory(this.eventBusProvider, rendererExecutor, 2);
        this.rendererProvider = !(rendererFactory instanceof CachingProvider) ? new CachingProvider<>(rendererFactory) : rendererFactory;
        // The input store and context source come straight from adConfigModule and are not cached.
        inputStore = new InputStoreFactory(adConfigModule);
        contextSource = new ContextSourceFactory(adConfigModule);
        InstanceProvider<RequestQueue> requestQueue = parentComponent.requestQueueProvider;
        InstanceProvider<ConfigStore> configStore = parentComponent.configStoreProvider;
        InstanceProvider<com.google.android.gms.internal.ads.z1_2> adInfo = this.adInfoProvider;
        // The request loader needs the request queue, config store, configuration and context
        // source. It is cached and later feeds the native ad factory.
        QuadFactory requestLoaderFactory = new QuadFactory(requestQueue, configStore, adConfigurationProvider, contextSource, 28);
        adRequestLoader = (Object) requestLoaderFactory instanceof CachingProvider ? (InstanceProvider<AdRequestLoader>) (InstanceProvider) requestLoaderFactory : new CachingProvider<>(requestLoaderFactory);
        viewProvider = new ViewFactory(adUnitModule);
        InstanceProvider<Context> nativeContext = adModule.contextProvider;
        InstanceProvider<Executor> nativeExecutor = parentComponent.executorProvider;
        InstanceProvider<ScheduledExecutorService> scheduledExecutor = parentComponent.scheduledExecutorProvider;
        InstanceProvider<JSONObject> json = this.jsonProvider;
        InstanceProvider<DeviceInfo> deviceInfo = adModule.deviceInfoProvider;
        InstanceProvider<com.google.android.gms.internal.ads.h2_2> rendering = this.renderingProvider;
        InstanceProvider<FeatureFlags> featureFlags = parentComponent.featureFlagsProvider;
        InstanceProvider<CookieStore> cookieStore = adModule.cookieStoreProvider;
        InstanceProvider<n2_2> eventBus = this.eventBusProvider;
        InstanceProvider<UrlPinger> urlPinger = parentComponent.urlPingerProvider;
        // Twelve inputs, including two executors, the input store, request loader, view, feature
        // flags, cookies and URL pinger. The cached result backs the native listeners for render,
        // app, ad, mediation and token events, and tokenSet.
        InstanceProvider nativeAdFactory = new TwelveArgFactory(nativeContext, mainExecutor, nativeExecutor, scheduledExecutor, inputStore, adConfigurationProvider, deviceInfo, adRequestLoader, viewProvider, featureFlags, cookieStore, urlPinger, 0);
        nativeAdProvider = !(nativeAdFactory instanceof CachingProvider) ? new CachingProvider<>(nativeAdFactory) : nativeAdFactory;
        // Not cached itself. Each get builds a new pair around the cached native ad, using the
        // main executor.
        nativeRenderListener = (InstanceProvider<ListenerPair<RenderListener>>) (InstanceProvider) new PairFactory(nativeAdProvider, mainExecutor, 1);
        // Three individual render listeners and two module sets. The capacities equal the number
        // of adds to each list.
        ArrayList renderProviders = new ArrayList<>(3);
        ArrayList renderSetProviders = new ArrayList<>(2);
        renderProviders.add(adModule.primaryRenderListener);
        renderSetProviders.add(adModule.primaryRenderListeners);
        renderSetProviders.add(adModule.secondaryRenderListeners);
        renderProviders.add(this.rendererProvider);
        renderProviders.add(nativeRenderListener);
        renderListeners = new ProviderSetFactory<>(renderProviders, renderSetProviders);
        InstanceProvider rendererCollectorFactory = new UnaryFactory(renderListeners, 5);
        // The cached render emitter is read by renderMonitor, eventHub, eventRouter and the native
        // ad loader.
        rendererCollector = !(rendererCollectorFactory instanceof CachingProvider) ? new CachingProvider<>(rendererCollectorFactory) : rendererCollectorFactory;
        InstanceProvider<Context> trackerContext = adModule.contextProvider;
        InstanceProvider<NetworkMonitor> networkMonitor = parentComponent.networkMonitorProvider;
        InstanceProvider<OfflineStore> offlineStore = parentComponent.offlineStoreProvider;
        InstanceProvider<RequestQueue> trackerQueue = parentComponent.requestQueueProvider;
        // The primary tracker depends on network state, offline storage, the input store,
        // configuration and the request queue.
        InstanceProvider primaryTrackerFactory = new SixArgFactory(trackerContext, networkMonitor, offlineStore, inputStore, adConfigurationProvider, trackerQueue, 1);
        primaryTrackerProvider = !(primaryTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(primaryTrackerFactory) : primaryTrackerFactory;
        InstanceProvider<Context> secondaryContext = adModule.contextProvider;
        InstanceProvider<NetworkMonitor> secondaryNetworkMonitor = parentComponent.networkMonitorProvider;
        InstanceProvider<RequestQueue> secondaryQueue = parentComponent.requestQueueProvider;
        InstanceProvider<TaskTracker> taskTracker = parentComponent.taskTrackerProvider;
        InstanceProvider<String> adUnitId = adModule.adUnitIdProvider;
        // The secondary tracker swaps offline storage for the task tracker and adds the ad unit
        // id.
        InstanceProvider secondaryTrackerFactory = new SevenArgFactory(secondaryContext, secondaryNetworkMonitor, inputStore, adConfigurationProvider, secondaryQueue, taskTracker, adUnitId, 2);
        secondaryTrackerProvider = !(secondaryTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(secondaryTrackerFactory) : secondaryTrackerFactory;
        // The primary tracker, main executor and secondary tracker are combined this way four
        // times, for the app event, ad event, web view and measurement listeners. Only the
        // trailing argument differs.
        InstanceProvider trackerAppEventFactory = new factories.TripleFactory(primaryTrackerProvider, mainExecutor, secondaryTrackerProvider, 15);
        trackerAppEventListener = !(trackerAppEventFactory instanceof CachingProvider) ? new CachingProvider<>(trackerAppEventFactory) : trackerAppEventFactory;
        InstanceProvider<Executor> appEventExecutor = parentComponent.executorProvider;
        InstanceProvider<n2_2> bus;
        // The inline assignment makes bus an alias of eventBusProvider. The later ad event,
        // lifecycle, reload and load bus factories use this alias.
        InstanceProvider busAppEventFactory = new DualFactory(bus = eventBus, appEventExecutor, 2);
        busAppEventListener = !(busAppEventFactory instanceof CachingProvider) ? new CachingProvider<>(busAppEventFactory) : busAppEventFactory;
        // Like nativeRenderListener, this pair is uncached over the cached native ad.
        nativeAppEventListener = (InstanceProvider<ListenerPair<AppEventListener>>) (InstanceProvider) new DualFactory(nativeAdProvider, mainExecutor, 1);
        // Five individual app event listeners and two module sets are merged into one set.
        ArrayList appEventProviders = new ArrayList<>(5);
        ArrayList appEventSetProviders = new ArrayList<>(2);
        appEventProviders.add(adModule.primaryAppEventListener);
        appEventProviders.add(adModule.secondaryAppEventListener);
        appEventSetProviders.add(adModule.primaryAppEventListeners);
        appEventSetProviders.add(adModule.secondaryAppEventListeners);
        appEventProviders.add(trackerAppEventListener);
        appEventProviders.add(busAppEventListener);
        appEventProviders.add(nativeAppEventListener);
        appEventListeners = new ProviderSetFactory<>(appEventProviders, appEventSetProviders);
        InstanceProvider appEventEmitterFactory = new SingleInputFactory(appEventListeners, 1);
        // The cached app event emitter goes to eventHub, eventRouter and the native ad loader.
        appEventEmitter = !(appEventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(appEventEmitterFactory) : appEventEmitterFactory;
        InstanceProvider<Context> metadataContext = adModule.contextProvider;
        InstanceProvider<SdkVersionInfo> metadataVersionInfo = this.parentComponent.sdkVersionInfoProvider;
        // Metadata combines context, adInfo, configuration and SDK version. The cached instance
        // serves the ad event listener, the token listener and tokenSet.
        InstanceProvider metadataFactory = new QuadFactory(metadataContext, adInfo, adConfigurationProvider, metadataVersionInfo, 3);
        metadataProvider = !(metadataFactory instanceof CachingProvider) ? new CachingProvider<>(metadataFactory) : metadataFactory;
        // Wraps metadata with adUnitModule. MetadataListenerFactory does the same for the token
        // side.
        metadataAdEventListener = (InstanceProvider<ListenerPair<AdEventListener>>) (InstanceProvider) new ModuleListenerFactory(adUnitModule, metadataProvider);
        InstanceProvider trackerAdEventFactory = new factories.TripleFactory(primaryTrackerProvider, mainExecutor, secondaryTrackerProvider, 16);
        trackerAdEventListener = !(trackerAdEventFactory instanceof CachingProvider) ? new CachingProvider<>(trackerAdEventFactory) : trackerAdEventFactory;
        InstanceProvider<Executor> adEventExecutor = this.parentComponent.executorProvider;
        InstanceProvider busAdEventFactory = new TwoArgFactory(bus, adEventExecutor, 4);
        busAdEventListener = !(busAdEventFactory instanceof CachingProvider) ? new CachingProvider<>(busAdEventFactory) : busAdEventFactory;
        InstanceProvider<Executor> lifecycleExecutor = this.parentComponent.executorProvider;
        // The lifecycle chain must be built before the ad event set. Its emitter is listed there
        // as an ad event listener.
        InstanceProvider busLifecycleFactory = new BinaryFactory(bus, lifecycleExecutor, 3);
        busLifecycleListener = !(busLifecycleFactory instanceof CachingProvider) ? new CachingProvider<>(busLifecycleFactory) : busLifecycleFactory;
        ArrayList lifecycleProviders = new ArrayList<>(1);
        ArrayList lifecycleSetProviders = new ArrayList<>(1);
        lifecycleSetProviders.add(this.adModule.primaryLifecycleListeners);
        lifecycleProviders.add(busLifecycleListener);
        lifecycleListeners = new ProviderSetFactory<>(lifecycleProviders, lifecycleSetProviders);
        // Unlike most emitters, the lifecycle emitter also takes the ad configuration alongside
        // its listener set.
        InstanceProvider lifecycleEmitterFactory = new DoubleInputFactory(lifecycleListeners, adConfigurationProvider, 5);
        lifecycleEmitter = !(lifecycleEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(lifecycleEmitterFactory) : lifecycleEmitterFactory;
        // The lifecycle emitter is itself registered as an ad event listener here and as a load
        // listener below. Ad and load events therefore reach lifecycle listeners through it.
        lifecycleAdEventListener = (InstanceProvider<ListenerPair<AdEventListener>>) (InstanceProvider) new DoubleInputFactory(lifecycleEmitter, mainExecutor, 1);
        nativeAdEventListener = (InstanceProvider<ListenerPair<AdEventListener>>) (InstanceProvider) new TwoArgFactory(nativeAdProvider, mainExecutor, 3);
        // Reuses the cached rendering instance and JSON. Because the product is set-valued, it
        // goes into the set list of the ad event merge.
        InstanceProvider renderingAdEventFactory = new factories.TripleFactory(rendering, mainExecutor, json, 5);
        renderingAdEventListeners = !(renderingAdEventFactory instanceof CachingProvider) ? new CachingProvider<>(renderingAdEventFactory) : renderingAdEventFactory;
        // Seven individual listeners (two from the module, then metadata, tracker, bus, lifecycle
        // and native) and three sets. The capacities match the adds.
        ArrayList adEventProviders = new ArrayList<>(7);
        ArrayList adEventSetProviders = new ArrayList<>(3);
        adEventProviders.add(this.adModule.primaryAdEventListener);
        adEventProviders.add(this.adModule.secondaryAdEventListener);
        adEventSetProviders.add(this.adModule.primaryAdEventListeners);
        adEventSetProviders.add(this.adModule.secondaryAdEventListeners);
        adEventProviders.add(metadataAdEventListener);
        adEventProviders.add(trackerAdEventListener);
        adEventProviders.add(busAdEventListener);
        adEventProviders.add(lifecycleAdEventListener);
        adEventProviders.add(nativeAdEventListener);
        adEventSetProviders.add(renderingAdEventListeners);
        adEventListeners = new ProviderSetFactory<>(adEventProviders, adEventSetProviders);
        InstanceProvider adEventEmitterFactory = new UnaryFactory(adEventListeners, 4);
        // The cached ad event emitter is returned by adEventCollector, passed to both event
        // objects, and fed into adStatus.
        adEventEmitter = !(adEventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(adEventEmitterFactory) : adEventEmitterFactory;
        InstanceProvider<ConfigStore> videoConfigStore = this.parentComponent.configStoreProvider;
        // The video listener depends on configuration and the config store. Its emitter later goes
        // to the renderer factory and to adRenderer.
        InstanceProvider videoListenerFactory = new PairFactory(adConfigurationProvider, videoConfigStore, 3);
        videoListenerProvider = !(videoListenerFactory instanceof CachingProvider) ? new CachingProvider<>(videoListenerFactory) : videoListenerFactory;
        videoListener = (InstanceProvider<ListenerPair<VideoListener>>) (InstanceProvider) new DoubleInputFactory(videoListenerProvider, mainExecutor, 2);
        ArrayList videoProviders = new ArrayList<>(1);
        ArrayList videoSetProviders = new ArrayList<>(1);
        videoSetProviders.add(this.adModule.primaryVideoListeners);
        videoProviders.add(videoListener);
        videoListeners = new ProviderSetFactory<>(videoProviders, videoSetProviders);
        InstanceProvider videoEmitterFactory = new OneArgFactory(videoListeners, 6);
        videoEmitter = !(videoEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(videoEmitterFactory) : videoEmitterFactory;
        InstanceProvider<Executor> reloadExecutor = this.parentComponent.executorProvider;
        // The reload chain is one bus listener plus one module set. The cached emitter feeds the
        // event objects and the native ad loader.
        InstanceProvider busReloadFactory = new TwoArgFactory(bus, reloadExecutor, 5);
        busReloadListener = !(busReloadFactory instanceof CachingProvider) ? new CachingProvider<>(busReloadFactory) : busReloadFactory;
        ArrayList reloadProviders = new ArrayList<>(1);
        ArrayList reloadSetProviders = new ArrayList<>(1);
        reloadSetProviders.add(this.adModule.primaryReloadListeners);
        reloadProviders.add(busReloadListener);
        reloadListeners = new ProviderSetFactory<>(reloadProviders, reloadSetProviders);
        InstanceProvider reloadEmitterFactory = new MonoFactory(reloadListeners, 6);
        reloadEmitter = !(reloadEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(reloadEmitterFactory) : reloadEmitterFactory;
        // The load chain is built after lifecycleEmitter because the lifecycle emitter is one of
        // its two individual listeners.
        InstanceProvider<Executor> loadExecutor = this.parentComponent.executorProvider;
        InstanceProvider busLoadFactory = new DoubleInputFactory(bus, loadExecutor, 4);
        busLoadListener = !(busLoadFactory instanceof CachingProvider) ? new CachingProvider<>(busLoadFactory) : busLoadFactory;
        // Not wrapped in CachingProvider. Each get pairs the cached lifecycle emitter with the
        // main executor anew.
        lifecycleLoadListener = new DualFactory(lifecycleEmitter, mainExecutor, 0);
        ArrayList loadProviders = new ArrayList<>(2);
        ArrayList loadSetProviders = new ArrayList<>(1);
        loadSetProviders.add(this.adModule.primaryLoadListeners);
        loadProviders.add(busLoadListener);
        loadProviders.add(lifecycleLoadListener);
        loadListeners = new ProviderSetFactory<>(loadProviders, loadSetProviders);
        InstanceProvider loadEmitterFactory = new SingleArgFactory(loadListeners, 5);
        this.loadEmitter = !(loadEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(loadEmitterFactory) : loadEmitterFactory;
        // Ad status reads both the ad event and load emitters, so it must come after both. It then
        // becomes a token listener set, a click listener set, and a member of tokenSet.
        InstanceProvider adStatusFactory = new factories.TripleFactory(adConfigurationProvider, adEventEmitter, this.loadEmitter, 11);
        this.adStatusProvider = !(adStatusFactory instanceof CachingProvider) ? new CachingProvider<>(adStatusFactory) : adStatusFactory;
        // Built from the same listenerModule and sharedListenerProvider as sharedSignalListener,
        // so both sides wrap the one cached shared listener.
        InstanceProvider sharedTokenFactory = new TokenListenerFactory(this.listenerModule, sharedListenerProvider);
        sharedTokenListener = !(sharedTokenFactory instanceof CachingProvider) ? new CachingProvider<>(sharedTokenFactory) : sharedTokenFactory;
        // The render monitor is built on the cached render emitter. It is exposed to overlay
        // listeners through renderOverlayListener.
        InstanceProvider renderMonitorFactory = new UnaryFactory(rendererCollector, 3);
        renderMonitorProvider = !(renderMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(renderMonitorFactory) : renderMonitorFactory;
        renderOverlayListener = (InstanceProvider<ListenerPair<overlay.OverlayListener>>) (InstanceProvider) new ModuleListenerFactory(this.listenerModule, renderMonitorProvider);
        InstanceProvider<Executor> overlayExecutor = this.parentComponent.executorProvider;
        InstanceProvider busOverlayFactory = new DualFactory(this.eventBusProvider, overlayExecutor, 3);
        busOverlayListener = !(busOverlayFactory instanceof CachingProvider) ? new CachingProvider<>(busOverlayFactory) : busOverlayFactory;
        ArrayList overlayProviders = new ArrayList<>(2);
        ArrayList overlaySetProviders = new ArrayList<>(1);
        overlaySetProviders.add(this.adModule.primaryOverlayListeners);
        overlayProviders.add(renderOverlayListener);
        overlayProviders.add(busOverlayListener);
        // One set from the module plus two individual overlay listeners, the monitor and the bus
        // listener.
        this.overlayListeners = new ProviderSetFactory<>(overlayProviders, overlaySetProviders);
        InstanceProvider overlayEmitterFactory = new UnaryFactory(this.overlayListeners, 6);
        this.overlayEmitter = !(overlayEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(overlayEmitterFactory) : overlayEmitterFactory;
        // The adapter merge has no individual providers, only the module set, so its contents come
        // entirely from adModule.
        List adapterProviders = Collections.emptyList();
        ArrayList adapterSetProviders = new ArrayList<>(1);
        adapterSetProviders.add(this.adModule.primaryAdapterListeners);
        this.adapterListeners = new ProviderSetFactory<>(adapterProviders, adapterSetProviders);
        InstanceProvider adapterEmitterFactory = new AdapterEmitterFactory(this.adapterListeners);
        adapterEmitterProvider = !(adapterEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(adapterEmitterFactory) : adapterEmitterFactory;
        InstanceProvider trackerWebViewFactory = new factories.TripleFactory(primaryTrackerProvider, mainExecutor, secondaryTrackerProvider, 14);
        trackerWebViewListener = !(trackerWebViewFactory instanceof CachingProvider) ? new CachingProvider<>(trackerWebViewFactory) : trackerWebViewFactory;
        // The web view merge has one tracker listener and no set providers.
        ArrayList webViewProviders = new ArrayList<>(1);
        List webViewSetProviders = Collections.emptyList();
        webViewProviders.add(trackerWebViewListener);
        webViewListeners = new ProviderSetFactory<>(webViewProviders, webViewSetProviders);
        InstanceProvider webViewEmitterFactory = new OneArgFactory(webViewListeners, 4);
        webViewCollector = !(webViewEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(webViewEmitterFactory) : webViewEmitterFactory;
        InstanceProvider<Executor> mediationExecutor = this.parentComponent.executorProvider;
        InstanceProvider busMediationFactory = new BinaryFactory(this.eventBusProvider, mediationExecutor, 2);
        busMediationListener = !(busMediationFactory instanceof CachingProvider) ? new CachingProvider<>(busMediationFactory) : busMediationFactory;
        nativeMediationListener = (InstanceProvider<ListenerPair<MediationListener>>) (InstanceProvider) new BinaryFactory(nativeAdProvider, mainExecutor, 1);
        ArrayList mediationProviders = new ArrayList<>(2);
        ArrayList mediationSetProviders = new ArrayList<>(1);
        mediationSetProviders.add(this.adModule.primaryMediationListeners);
        mediationProviders.add(busMediationListener);
        mediationProviders.add(nativeMediationListener);
        mediationListeners = new ProviderSetFactory<>(mediationProviders, mediationSetProviders);
        // The mediation emitter is left uncached. Its only consumer here is the measurement
        // factory, whose result is cached.
        mediationCollector = new MediationEmitterFactory(mediationListeners);
        InstanceProvider trackerMeasurementFactory = new factories.TripleFactory(primaryTrackerProvider, mainExecutor, secondaryTrackerProvider, 13);
        trackerMeasurementListener = !(trackerMeasurementFactory instanceof CachingProvider) ? new CachingProvider<>(trackerMeasurementFactory) : trackerMeasurementFactory;
        // One tracker listener and no set providers. The measurement emitter then also takes the
        // mediation emitter, the main executor and the parent's scheduler.
        ArrayList measurementProviders = new ArrayList<>(1);
        List measurementSetProviders = Collections.emptyList();
        measurementProviders.add(trackerMeasurementListener);
        measurementListeners = new ProviderSetFactory<>(measurementProviders, measurementSetProviders);
        InstanceProvider<ScheduledExecutorService> measurementScheduler = this.parentComponent.scheduledExecutorProvider;
        InstanceProvider measurementFactory = new QuadFactory(mediationCollector, measurementListeners, mainExecutor, measurementScheduler, 5);
        measurementCollector = !(measurementFactory instanceof CachingProvider) ? new CachingProvider<>(measurementFactory) : measurementFactory;
        // A set-valued provider built from the cached ad status, so it joins the token merge
        // through the set list.
        statusTokenListeners = new TokenListenerFactory(adUnitModule, this.adStatusProvider);
        metadataTokenListener = (InstanceProvider<ListenerPair<TokenListener>>) (InstanceProvider) new MetadataListenerFactory(adUnitModule, metadataProvider);
        InstanceProvider<Context> tokenContext = this.adModule.applicationContextProvider;
        InstanceProvider<SdkVersionInfo> tokenVersionInfo = this.parentComponent.sdkVersionInfoProvider;
        InstanceProvider<ClickSignals> tokenClickSignals = this.adModule.clickSignalsProvider;
        // This context-bound token listener takes the unit module, application context, SDK
        // version, configuration and click signals.
        contextTokenListener = new ContextBoundFactory(adUnitModule, tokenContext, tokenVersionInfo, adConfigurationProvider, tokenClickSignals);
        nativeTokenListener = (InstanceProvider<ListenerPair<TokenListener>>) (InstanceProvider) new DoubleInputFactory(nativeAdProvider, mainExecutor, 3);
        // Eight individual token listeners and four set providers (three from the module plus the
        // status set). The capacities match the adds.
        ArrayList tokenProviders = new ArrayList<>(8);
        ArrayList tokenSetProviders = new ArrayList<>(4);
        tokenProviders.add(this.adModule.primaryTokenListener);
        tokenProviders.add(this.adModule.secondaryTokenListener);
        tokenProviders.add(this.adModule.tertiaryTokenListener);
        tokenSetProviders.add(this.adModule.primaryTokenListeners);
        tokenSetProviders.add(this.adModule.secondaryTokenListeners);
        tokenSetProviders.add(this.adModule.tertiaryTokenListeners);
        tokenProviders.add(this.adModule.quaternaryTokenListener);
        tokenSetProviders.add(statusTokenListeners);
        tokenProviders.add(metadataTokenListener);
        tokenProviders.add(contextTokenListener);
        tokenProviders.add(sharedTokenListener);
        tokenProviders.add(nativeTokenListener);
        tokenListeners = new ProviderSetFactory<>(tokenProviders, tokenSetProviders);
        // Hands the merged token listeners to adUnitModule. The result feeds only
        // adComponentsProvider.
        tokenSetProvider = new ModuleSetFactory(adUnitModule, tokenListeners, 0);
        requestIdProvider = new RequestIdFactory(adConfigModule);
        InstanceProvider<RequestMonitor> requestMonitor = this.adModule.requestMonitorProvider;
        // Both the request id and the context source are read from adConfigModule. adRenderer
        // builds its own tracker from the same four inputs.
        requestTracker = new RequestTrackerFactory(adConfigurationProvider, requestIdProvider, requestMonitor, contextSource);
        ArrayList requestProviders = new ArrayList<>(1);
        ArrayList requestSetProviders = new ArrayList<>(1);
        requestSetProviders.add(this.adModule.primaryRequestListeners);
        requestProviders.add(this.adModule.primaryRequestListener);
        // The request merge holds one individual module listener and one module set.
        requestListeners = new ProviderSetFactory<>(requestProviders, requestSetProviders);
        requestEmitter = new RequestEmitterFactory(requestListeners);
        InstanceProvider<LoaderConfig> loaderConfig = this.adModule.loaderConfigProvider;
        // None of the request chain or components are cached. The argument order is the same as
        // the AdComponents constructor call in adRenderer.
        adComponentsProvider = new AdComponentsFactory(inputStore, adConfigurationProvider, signalsCollector, tokenSetProvider, loaderConfig, requestTracker, this.eventBusProvider, requestEmitter);
        adWrapperProvider = new AdWrapperFactory(adUnitModule);
        adOptionsProvider = new AdOptionsFactory(adUnitModule);
        // The render pipeline depends on the ad renderer, which in turn needs the pipeline: bound below.
        renderPipeline = new DelegatingProvider<>();
        InstanceProvider<Context> rendererContext = this.adModule.applicationContextProvider;
        InstanceProvider<SessionFactory> sessionFactory = this.adModule.sessionFactoryProvider;
        InstanceProvider<Executor> adRendererExecutor = this.parentComponent.executorProvider;
        // Takes renderPipeline while it is still unbound. The ten inputs follow the order of the
        // NativeAdRenderer constructor used in adRenderer.
        adRendererFactory = new AdRendererFactory(adComponentsProvider, rendererContext, adWrapperProvider, viewProvider, this.adInfoProvider, adOptionsProvider, sessionFactory, videoEmitter, renderPipeline, adRendererExecutor);
        adRendererProvider = new AdRendererModuleFactory(adUnitModule, adRendererFactory);
        InstanceProvider<Context> pipelineContext = this.adModule.applicationContextProvider;
        InstanceProvider<LayoutInspector> layoutInspector = this.adModule.layoutInspectorProvider;
        InstanceProvider<ClickSignals> pipelineClickSignals = this.adModule.clickSignalsProvider;
        // Binding must follow adRendererProvider, which the pipeline factory needs, and must
        // precede any get on renderPipeline. Moving this line earlier breaks the cycle's wiring.
        DelegatingProvider.setDelegate(renderPipeline, new QuadFactory(pipelineContext, layoutInspector, pipelineClickSignals, adRendererProvider, 19));
        statusClickListeners = (InstanceProvider<Set<ListenerPair<AdClickListener>>>) (InstanceProvider) new StatusListenerSetFactory(adUnitModule, this.adStatusProvider);
        InstanceProvider<Context> reportingContext = this.adModule.contextProvider;
        InstanceProvider<ClickSignals> reportingClickSignals = this.adModule.clickSignalsProvider;
        // Reporting configuration comes from the unit module, context and click signals. Its
        // monitor is cached, and the click listener wraps it on the main executor.
        reportingConfigProvider = new ReportingConfigFactory(adUnitModule, reportingContext, reportingClickSignals);
        InstanceProvider reportingMonitorFactory = new SingleArgFactory(reportingConfigProvider, 3);
        reportingMonitorProvider = !(reportingMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(reportingMonitorFactory) : reportingMonitorFactory;
        reportingClickListener = new ModuleTripleFactory(adUnitModule, reportingMonitorProvider, mainExecutor);
        InstanceProvider renderingClickFactory = new factories.TripleFactory(this.renderingProvider, mainExecutor, this.jsonProvider, 7);
        renderingClickListeners = !(renderingClickFactory instanceof CachingProvider) ? new CachingProvider<>(renderingClickFactory) : renderingClickFactory;
        // One individual click listener (reporting) and three sets (module, status, rendering).
        ArrayList clickProviders = new ArrayList<>(1);
        ArrayList clickSetProviders = new ArrayList<>(3);
        clickSetProviders.add(this.adModule.primaryClickListeners);
        clickSetProviders.add(statusClickListeners);
        clickProviders.add(reportingClickListener);
        clickSetProviders.add(renderingClickListeners);
        clickListeners = new ProviderSetFactory<>(clickProviders, clickSetProviders);
        InstanceProvider<Context> clickContext = this.adModule.applicationContextProvider;
        // The click emitter combines the application context, merged click listeners and
        // configuration. The native ad loader uses it.
        factories.TripleFactory clickEmitterFactory = new factories.TripleFactory(clickContext, clickListeners, adConfigurationProvider, 19);
        clickEmitterProvider = (Object) clickEmitterFactory instanceof CachingProvider ? (InstanceProvider<com.google.android.gms.internal.ads.p2_2>) (InstanceProvider) clickEmitterFactory : new CachingProvider<>(clickEmitterFactory);
        InstanceProvider<Context> infoContext = this.adModule.applicationContextProvider;
        InstanceProvider<SdkVersionInfo> infoVersionInfo = this.parentComponent.sdkVersionInfoProvider;
        InstanceProvider<com.google.android.gms.internal.ads.r1_2> reportingSource = this.parentComponent.reportingProvider;
        // Uses reportingModule together with the parent's reporting provider. The cached result
        // feeds both adInfoHandler and the native ad loader.
        ContextBoundFactory adInfoFactory = new ContextBoundFactory(reportingModule, infoContext, infoVersionInfo, adConfigurationProvider, reportingSource);
        this.adInfoSource = (Object) adInfoFactory instanceof CachingProvider ? (InstanceProvider<AdInfoReporter>) (InstanceProvider) adInfoFactory : new CachingProvider<>(adInfoFactory);
        InstanceProvider<Context> handlerContext = this.adModule.applicationContextProvider;
        ModuleTripleFactory adInfoHandlerFactory = new ModuleTripleFactory(clientModule, handlerContext, this.adInfoSource);
        adInfoHandler = (Object) adInfoHandlerFactory instanceof CachingProvider ? (InstanceProvider<com.google.android.gms.ads.internal.a_2>) (InstanceProvider) adInfoHandlerFactory : new CachingProvider<>(adInfoHandlerFactory);
        InstanceProvider<com.google.android.gms.internal.ads.m2_2> loggingConfig = this.adModule.loggingConfigProvider;
        // Wraps the module's logging config with adUnitModule. The logging merge adds one module
        // set and the cached emitter goes to the native ad loader.
        this.loggerProvider = (InstanceProvider<ListenerPair<LoggingListener>>) (InstanceProvider) new ModuleSetFactory(adUnitModule, loggingConfig, 1);
        ArrayList loggerProviders = new ArrayList<>(1);
        ArrayList loggerSetProviders = new ArrayList<>(1);
        loggerSetProviders.add(this.adModule.primaryLoggingListeners);
        loggerProviders.add(this.loggerProvider);
        loggerSet = new ProviderSetFactory<>(loggerProviders, loggerSetProviders);
        InstanceProvider loggerSourceFactory = new MonoFactory(loggerSet, 5);
        loggerSource = !(loggerSourceFactory instanceof CachingProvider) ? new CachingProvider<>(loggerSourceFactory) : loggerSourceFactory;
        InstanceProvider<LoadCallbacks> loadCallbacks = this.adModule.loadCallbacksProvider;
        InstanceProvider<AdSettings> adSettings = this.adModule.adSettingsProvider;
        InstanceProvider<Executor> loaderExecutor = this.parentComponent.executorProvider;
        InstanceProvider<FeatureFlags> loaderFlags = this.parentComponent.featureFlagsProvider;
        InstanceProvider<RequestQueue> loaderQueue = this.parentComponent.requestQueueProvider;
        InstanceProvider<ConfigStore> loaderConfigStore = this.parentComponent.configStoreProvider;
        InstanceProvider<OfflineStore> loaderOfflineStore = this.parentComponent.offlineStoreProvider;
        InstanceProvider<TaskTracker> loaderTaskTracker = this.parentComponent.taskTrackerProvider;
        // The native ad loader is the last node because it needs seventeen inputs, several built
        // just above: click emitter, handler, info source, logger and reload emitter.
        InstanceProvider nativeAdLoaderFactory = new SeventeenArgFactory(appEventEmitter, rendererCollector, loadCallbacks, this.overlayEmitter, adSettings, loaderExecutor, clickEmitterProvider, this.renderingProvider, adInfoHandler, this.adInfoSource, loaderFlags, loggerSource, loaderQueue, loaderConfigStore, loaderOfflineStore, loaderTaskTracker, reloadEmitter, 1);
        this.nativeAdLoaderProvider = !(nativeAdLoaderFactory instanceof CachingProvider) ? new CachingProvider<>(nativeAdLoaderFactory) : nativeAdLoaderFactory;
    }

    /**
     * Builds a new hub on every call. Emitters come from caching providers, but tokenSet rebuilds
     * its set and listener pairs each time.
     */
    @Override
    public final AdEventHub eventHub() {
        return new AdEventHub(appEventEmitter.get(), reloadEmitter.get(), adEventEmitter.get(), rendererCollector.get(), tokenSet(), adModule.adSettingsProvider.get(), overlayEmitter.get(), adapterEmitterProvider.get(), webViewCollector.get(), measurementCollector.get());
    }

    /**
     * Passes the same ten values in the same order as eventHub. The two objects share their cached
     * emitters but receive separately built token sets.
     */
    @Override
    public final AdEventRouter eventRouter() {
        return new AdEventRouter(appEventEmitter.get(), reloadEmitter.get(), adEventEmitter.get(), rendererCollector.get(), tokenSet(), adModule.adSettingsProvider.get(), overlayEmitter.get(), adapterEmitterProvider.get(), webViewCollector.get(), measurementCollector.get());
    }

    /**
     * Builds a NativeAdRenderer directly instead of through adRendererProvider. Every call creates
     * fresh AdComponents, a fresh RequestTracker and a fresh RequestEmitter.
     */
    @Override
    public final AdRenderer adRenderer() {
        InputStore store = (InputStore) adConfigModule.inputStore;
        // If the config module's input store is null, this throws a NullPointerException at once
        // rather than passing null into AdComponents.
        Objects.requireNonNull(store, "Cannot return null from a non-@Nullable @Provides method");
        AdConfiguration configuration = (AdConfiguration) adConfigModule.adConfiguration;
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
        SignalCollector signals = signalsCollector.get();
        TokenSet tokens = tokenSet();
        // Read from the base module field without a null check, unlike the neighbouring values.
        LoaderConfig loaderConfig = adModule.baseModule.loaderConfig;
        // Reads the same configuration field again for the tracker and checks it separately.
        AdConfiguration trackerConfiguration = (AdConfiguration) adConfigModule.adConfiguration;
        Objects.requireNonNull(trackerConfiguration, "Cannot return null from a non-@Nullable @Provides method");
        String requestId = adConfigModule.requestId();
        RequestMonitor monitor = adModule.requestMonitorProvider.get();
        ContextSource source = adConfigModule.contextSource();
        // Same four inputs as the requestTracker provider, but built here as a fresh instance.
        RequestTracker tracker = new RequestTracker(trackerConfiguration, requestId, monitor, source);
        n2_2 eventBus = eventBusProvider.get();
        // Sized for two additions: the base module's request listener set, then the default
        // listener paired with the default executor.
        com.google.android.gms.internal.ads.n6_2 requestListenersBuilder = new com.google.android.gms.internal.ads.n6_2<>(2);
        requestListenersBuilder.e(adModule.baseModule.requestListenerSet);
        DefaultRequestListener defaultListener = adModule.defaultRequestListenerProvider.get();
        ListeningExecutor executor = AdExecutors.defaultExecutor;
        // The shared default executor is checked before pairing, so a null one fails here instead
        // of inside the listener set.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        requestListenersBuilder.d(new ListenerPair<>(defaultListener, executor));
        com.google.android.gms.internal.ads.o6_2 requestListenerSet = requestListenersBuilder.f();
        RequestEmitter emitter = new RequestEmitter(requestListenerSet);
        // Arguments follow the same order as in adComponentsProvider. Only the signal collector
        // and bus are shared cached instances.
        AdComponents components = new AdComponents(store, configuration, signals, tokens, loaderConfig, tracker, eventBus, emitter);
        Context context = adModule.applicationContextProvider.get();
        // Fields of adUnitModule are cast to the renderer's expected types. The wrapper, view and
        // options are null-checked.
        AdWrapper wrapper = (AdWrapper) this.adUnitModule.q;
        Objects.requireNonNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        View view = (View) this.adUnitModule.p;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        com.google.android.gms.internal.ads.o3_2 unitModule = this.adUnitModule;
        // No null check is made here, so a null value reaches NativeAdRenderer as adInfo.
        com.google.android.gms.internal.ads.z1_2 adInfo = (com.google.android.gms.internal.ads.z1_2) unitModule.r;
        AdOptions options = (AdOptions) unitModule.o;
        Objects.requireNonNull(options, "Cannot return null from a non-@Nullable @Provides method");
        SessionFactory sessionFactory = (SessionFactory) adModule.measurementModule.sessionFactory;
        Objects.requireNonNull(sessionFactory, "Cannot return null from a non-@Nullable @Provides method");
        VideoEmitter videoEvents = videoEmitter.get();
        // Wrapping the pipeline lazily means building the renderer does not resolve the pipeline.
        // Resolving it would go through adRendererProvider.
        LazyValue pipeline = CachingProvider.lazy(renderPipeline);
        Executor callbackExecutor = parentComponent.executorProvider.get();
        return new NativeAdRenderer(components, context, wrapper, view, adInfo, options, sessionFactory, videoEvents, pipeline, callbackExecutor);
    }

    /**
     * Collects eight individual listener pairs and four sets into a builder sized 12, then hands
     * the built set to the unit module.
     */
    public final TokenSet tokenSet() {
        com.google.android.gms.internal.ads.o3_2 unitModule = this.adUnitModule;
        int unusedLimit = com.google.android.gms.internal.ads.o6_2.p;
        com.google.android.gms.internal.ads.n6_2 builder = new com.google.android.gms.internal.ads.n6_2<>(12);
        builder.d((ListenerPair<TokenListener>) adModule.primaryTokenListener.get());
        builder.d((ListenerPair<TokenListener>) adModule.secondaryTokenListener.get());
        builder.d((ListenerPair<TokenListener>) adModule.tertiaryTokenListener.get());
        com.google.android.gms.internal.ads.c3_2 tokenSource = adModule.tokenSourceProvider.get();
        // The default executor is used both for the token source's listener set and for the native
        // ad pair at the end.
        ListeningExecutor executor = AdExecutors.defaultExecutor;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        Set sourceListeners = com.google.android.gms.internal.ads.j1_2.a(tokenSource, executor);
        Objects.requireNonNull(sourceListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.e(sourceListeners);
        builder.e(adModule.baseModule.tokenListenerSet);
        Set emptyListeners = Collections.emptySet();
        Objects.requireNonNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.e(emptyListeners);
        builder.d((ListenerPair<TokenListener>) adModule.quaternaryTokenListener.get());
        AdStatus status = adStatusProvider.get();
        // Status runs on the tertiary executor and metadata on the secondary one, so different
        // contributors use different executors.
        Set statusListeners = Collections.singleton(new ListenerPair<>(status, AdExecutors.tertiaryExecutor));
        Objects.requireNonNull(statusListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.e(statusListeners);
        com.google.android.gms.internal.ads.j2_2 metadata = metadataProvider.get();
        builder.d(new ListenerPair<>(metadata, AdExecutors.secondaryExecutor));
        Context context = adModule.applicationContextProvider.get();
        SdkVersionInfo versionInfo = (SdkVersionInfo) parentComponent.sdkModule.versionInfo;
        Objects.requireNonNull(versionInfo, "Cannot return null from a non-@Nullable @Provides method");
        AdConfiguration configuration = (AdConfiguration) adConfigModule.adConfiguration;
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
        // Builds a listener from the application context, SDK version, configuration and the
        // unwrapped logging module. The SDK version and configuration are null-checked first.
        builder.d(com.google.android.gms.internal.ads.o3_2.v(context, versionInfo, configuration, AdModuleSupport.unwrap(adModule.loggingModule)));
        // This is the same cached shared token listener that the constructor merges into
        // tokenListeners.
        builder.d((ListenerPair<TokenListener>) sharedTokenListener.get());
        com.google.android.gms.internal.ads.g2_2 nativeAd = nativeAdProvider.get();
        builder.d(new ListenerPair<>(nativeAd, executor));
        // The unit module receives the built set, and its result is returned. A new set is built
        // on every call.
        return unitModule.t(builder.f());
    }

    @Override
    public final SignalCollector signalCollector() {
        // Returns the cached collector that adComponentsProvider and adRenderer also use.
        return signalsCollector.get();
    }

    @Override
    public final AdEventEmitter adEventCollector() {
        // Returns the cached emitter that the event objects and ad status also receive.
        return adEventEmitter.get();
    }
}
