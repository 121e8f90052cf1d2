/*
 * Builds, in one constructor, a graph of value providers for an ad request by wiring providers
 * from the parent component, the request config and the passed-in factories into one another. Most
 * factories are wrapped in CachingProvider unless they already are one. Many results are then
 * gathered into ProviderSet collections: one merges single listener entries with listener sets,
 * and one holds 32 signal providers. The signal set feeds a SignalCollector, then ManagerProvider,
 * and finally the sessions provider that requestSession reads.
 */
package ads.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every field is final, so the compiler rejects reading one before it is assigned. The
 * constructor's order therefore follows the dependency graph: each provider is created after every
 * provider it receives as an argument. Moving a line above one of its inputs will not compile.
 */
public final class AdComponent {
    /**
     * Parent component that supplies the shared inputs read during construction, such as context,
     * clock, settings, executors, sdk info and ad state providers.
     */
    public final ParentComponent module;
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<String> nameProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.v_2> configProvider;
    public final ValueProvider<String> resourceProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.u_2> requestProvider;
    public final ValueProvider<AdStage> signalsProvider;
    public final ValueProvider<AdStage> rendererProvider;
    public final ValueProvider<Map<com.google.android.gms.internal.ads.z4_2, AdStage>> rendererMapProvider;
    public final ValueProvider<StageRegistry> signalSourceProvider;
    public final ValueProvider<Set<ListenerEntry<SignalEvent>>> signalSetProvider;
    public final ValueProvider<ExecutorHolder> executorProvider;
    public final ValueProvider<ConfigList> configListProvider;
    public final ValueProvider listProvider;
    public final ValueProvider<AdapterConfig> adapterProvider;
    public final ValueProvider componentListProvider;
    public final ValueProvider<ListenerSettings> listenerProvider;
    public final ValueProvider<ListenerList> listenerListProvider;
    public final ValueProvider<ListenerEntry<SignalEvent>> sessionProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.c3_2> cacheManagerProvider;
    public final ValueProvider<Set<ListenerEntry<SignalEvent>>> listenersSetProvider;
    public final ValueProvider<ClockSettings> clockProvider;
    public final ValueProvider<Router> routerProvider;
    public final ValueProvider<ListenerEntry<SignalEvent>> interceptorProvider;
    public final ValueProvider<Set<ListenerEntry<SignalEvent>>> interceptorSetProvider;
    public final ValueProvider interceptorListProvider;
    public final ValueProvider<ScheduledTask> scheduledProvider;
    public final ValueProvider<Storage> storageProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.k3_2> dispatcherProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.o3_2> channelProvider;
    public final ValueProvider<adrequest.ChannelHolder> channelHolderProvider;
    public final ValueProvider<Context> contextHolderProvider;
    public final ValueProvider<ApplicationInfo> factoryProvider;
    public final ValueProvider<PackageInfo> factoryListProvider;
    public final ValueProvider<PendingResult<String>> sinkProvider;
    public final ValueProvider<logging.AdLogger> logProvider;
    public final ValueProvider<AdRequestInfo> clockHelperProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.l1_2> loaderProvider;
    public final ValueProvider<LoaderSettings> loaderListProvider;
    public final ValueProvider<String> handlerProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.t4_2> handleProvider;
    public final ValueProvider<SourceSignal> sourceProvider;
    public final ValueProvider<SignalSource> sourceListProvider;
    public final ValueProvider<StateSignal> stateProvider;
    public final ValueProvider<Set<String>> pluginProvider;
    public final ValueProvider<PluginSignal> pluginSetProvider;
    public final ValueProvider<SignalSource> pluginListProvider;
    public final ValueProvider<WrapperSignal> wrapperSetProvider;
    public final ValueProvider wrapperProvider;
    public final ValueProvider<Bundle> bundleProvider;
    public final ValueProvider<StateSignal> eventProvider;
    public final ValueProvider<EventSignal> eventListProvider;
    public final ValueProvider<EventSourceSignal> eventSourceProvider;
    public final ValueProvider<PreloadSignals> eventSetProvider;
    public final ValueProvider<HolderSignal> eventHolderProvider;
    public final ValueProvider<SignalSource> eventMapProvider;
    public final ValueProvider<EventSignal> eventRouterProvider;
    public final ValueProvider<PendingResult<String>> eventListenerProvider;
    public final ValueProvider<BusSignal> eventBusProvider;
    public final ValueProvider<PluginSignal> eventDispatcherProvider;
    public final ValueProvider<QueueSignal> eventQueueProvider;
    public final ValueProvider<TaskSignal> eventTaskProvider;
    public final ValueProvider<PluginSignal> eventLoopProvider;
    public final ValueProvider<HandlerSignal> eventHandlerProvider;
    public final ValueProvider<StateSignal> eventStoreProvider;
    public final ValueProvider<WrapperSignal> eventFilterProvider;
    public final ValueProvider<String> eventNameProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.r3_2> eventPolicyProvider;
    public final ValueProvider<PipelineSignal> eventPipelineProvider;
    public final ValueProvider<StateSignal> eventSinkProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.g4_2> eventTrackerProvider;
    public final ValueProvider<CounterSignal> eventCounterProvider;
    public final ValueProvider<String> eventClockProvider;
    public final ValueProvider<BusSignal> eventSchedulerProvider;
    public final ValueProvider<SignalSource> eventCollectorProvider;
    public final ValueProvider<CacheSignal> eventCacheProvider;
    public final ValueProvider<WriterSignal> eventWriterProvider;
    public final ValueProvider<ReaderSignal> eventReaderProvider;
    public final ValueProvider<CounterSignal> eventGroupProvider;
    public final ValueProvider<Set<SignalProducer<? extends SignalResult<Bundle>>>> eventListProvider2;
    public final ValueProvider<collection.CollectedSignals> eventInvokerProvider;
    public final ValueProvider<AdManager> eventManagerProvider;
    public final ValueProvider<PendingResult<adrequest.Session>> sessionsProvider;

    /**
     * The config supplies three derived providers: type, keys and name. preloadSignals and
     * userActionFactory become instance providers. networkAdOkFactory, clockAdOkFactory and
     * contextModule are handed to individual providers below.
     */
    public AdComponent(ParentComponent module, adrequest.RequestConfig config, ReceivedAdFactory receivedAdFactory,
            com.google.android.gms.internal.ads.j1_2 networkAdOkFactory, AdRequestModule clockAdOkFactory,
            modules.ContextModule contextModule, PreloadSignals preloadSignals,
            com.google.android.gms.internal.ads.g4_2 userActionFactory) {
        this.module = module;
        // Context is built from the context module combined with the parent's context provider.
        // nameProvider, the request context, handleProvider and many signal providers all derive
        // from this one provider.
        this.contextProvider = new ModuleContextProvider(contextModule, module.contextProvider);
        this.nameProvider = new NameProvider(this.contextProvider);
        adrequest.ConfigTypeProvider configTypeProvider = new adrequest.ConfigTypeProvider(config);
        Object empty = CachingProvider.EMPTY;
        // This is the wrap-unless-cached idiom used throughout the constructor. A provider already
        // of type CachingProvider is used as is, and any other is wrapped once, so no provider is
        // wrapped twice. The (Object) cast keeps the instanceof legal even if ConfigTypeProvider
        // could not be cast to CachingProvider.
        this.configProvider = (Object) configTypeProvider instanceof CachingProvider ? configTypeProvider
                : new CachingProvider<>(configTypeProvider);
        ValueProvider resourceSource = ResourceSource.INSTANCE;
        this.resourceProvider = !(resourceSource instanceof CachingProvider) ? new CachingProvider<>(resourceSource) : resourceSource;
        // Five inputs (parent context, name, parent settings, config and resource) combine into
        // requestProvider. requestProvider is one of the two inputs of signalSourceProvider below.
        ValueProvider requestFactory = new QuintFactory(module.contextProvider, this.nameProvider, module.settingsProvider,
                this.configProvider, this.resourceProvider, 6);
        this.requestProvider = !(requestFactory instanceof CachingProvider) ? new CachingProvider<>(requestFactory) : requestFactory;
        ValueProvider signalsSource = SignalsSource.INSTANCE;
        // SignalsSource and RendererSource are shared singletons. Each is wrapped once here, so
        // the map below holds the wrapped forms.
        this.signalsProvider = !(signalsSource instanceof CachingProvider) ? new CachingProvider<>(signalsSource) : signalsSource;
        ValueProvider rendererSource = RendererSource.INSTANCE;
        this.rendererProvider = !(rendererSource instanceof CachingProvider) ? new CachingProvider<>(rendererSource) : rendererSource;
        int mapCapacity = ProviderMap.defaultCapacity;
        // The map is keyed by z4_2.SIGNALS and z4_2.RENDERER, and LinkedHashMap keeps that
        // insertion order when iterating. ProviderMap wraps it, and StageRegistryProvider pairs it
        // with requestProvider.
        LinkedHashMap map = new LinkedHashMap<>(com.google.android.play.core.assetpacks.a_2.i(2));
        map.put(com.google.android.gms.internal.ads.z4_2.SIGNALS, this.signalsProvider);
        map.put(com.google.android.gms.internal.ads.z4_2.RENDERER, this.rendererProvider);
        this.rendererMapProvider = new ProviderMap<>(map);
        this.signalSourceProvider = new StageRegistryProvider(this.requestProvider, this.rendererMapProvider);
        StaticProvider loaderSource = LoaderSource.INSTANCE;
        // loaderSource is one static instance shared as an input by many providers below. Here it
        // joins signalSourceProvider to form signalSetProvider, the first listener set.
        ValueProvider signalFactory = new SignalFactory(loaderSource, this.signalSourceProvider, 7);
        this.signalSetProvider = !(signalFactory instanceof CachingProvider) ? new CachingProvider<>(signalFactory) : signalFactory;
        // The executor comes from contextModule and the parent's sdk info. It feeds
        // configListProvider, loaderProvider, handleProvider and eventMapProvider.
        this.executorProvider = new ModuleExecutorProvider(contextModule, module.sdkInfoProvider);
        ValueProvider configFactory = new ComponentFactory(module.configSourceProvider, this.executorProvider, 9);
        this.configListProvider = !(configFactory instanceof CachingProvider) ? new CachingProvider<>(configFactory) : configFactory;
        int setCapacity = ProviderSet.defaultCapacity;
        // This one-element list holds DefaultConfigSource and has no set contributors.
        // TripleFactory then joins the result with configListProvider and the parent clock to
        // build adapterProvider.
        ArrayList list = new ArrayList<>(1);
        List emptyList = Collections.emptyList();
        list.add(DefaultConfigSource.INSTANCE);
        this.listProvider = new ProviderSet<>(list, emptyList);
        ValueProvider adapterFactory = new TripleFactory(this.configListProvider, this.listProvider, module.clockProvider, 1);
        this.adapterProvider = !(adapterFactory instanceof CachingProvider) ? new CachingProvider<>(adapterFactory) : adapterFactory;
        // Same shape for components: DefaultComponentSource alone, later paired with
        // listenerProvider (built from resourceProvider) into listenerListProvider.
        ArrayList componentList = new ArrayList<>(1);
        List emptyComponentList = Collections.emptyList();
        componentList.add(DefaultComponentSource.INSTANCE);
        this.componentListProvider = new ProviderSet<>(componentList, emptyComponentList);
        ValueProvider listenerFactory = new SingleFactory(this.resourceProvider, 10);
        this.listenerProvider = !(listenerFactory instanceof CachingProvider) ? new CachingProvider<>(listenerFactory) : listenerFactory;
        ValueProvider listenerListFactory = new PairedFactory(this.componentListProvider, this.listenerProvider, 11);
        this.listenerListProvider = !(listenerListFactory instanceof CachingProvider) ? new CachingProvider<>(listenerListFactory)
                : listenerListFactory;
        // sessionProvider is a single listener entry that needs adapterProvider, loaderSource and
        // listenerListProvider. All three chains above must therefore exist before this line.
        ValueProvider sessionFactory = new TripleFactory(this.adapterProvider, loaderSource, this.listenerListProvider, 0);
        this.sessionProvider = !(sessionFactory instanceof CachingProvider) ? new CachingProvider<>(sessionFactory) : sessionFactory;
        ValueProvider cacheManagerFactory = new ComponentFactory(module.cacheSourceProvider, module.sharedSettingsProvider, 10);
        this.cacheManagerProvider = !(cacheManagerFactory instanceof CachingProvider) ? new CachingProvider<>(cacheManagerFactory)
                : cacheManagerFactory;
        // The double cast through raw ValueProvider compiles as an unchecked conversion. A wrong
        // element type would only show up when the set is read, not here. The same cast pattern
        // retypes most signal providers further down.
        this.listenersSetProvider = (ValueProvider<Set<ListenerEntry<SignalEvent>>>) (ValueProvider) new ListenerFactory(
                networkAdOkFactory, this.cacheManagerProvider, loaderSource, 8);
        ValueProvider clockSettingsSource = ClockSource.INSTANCE;
        this.clockProvider = !(clockSettingsSource instanceof CachingProvider) ? new CachingProvider<>(clockSettingsSource)
                : clockSettingsSource;
        this.routerProvider = new RouterProvider(this.clockProvider);
        // interceptorProvider is built from the router (itself built on the cached clock settings)
        // and loaderSource. It is the second single listener entry merged below.
        ValueProvider interceptorFactory = new InfoFactory(this.routerProvider, loaderSource, 13);
        this.interceptorProvider = !(interceptorFactory instanceof CachingProvider) ? new CachingProvider<>(interceptorFactory)
                : interceptorFactory;
        // first list holds single listeners, second list holds listener sets
        ArrayList individualProviders = new ArrayList<>(2);
        ArrayList collectionProviders = new ArrayList<>(2);
        // The adds alternate between the two lists. The resulting orders are singles
        // [sessionProvider, interceptorProvider] and sets [signalSetProvider,
        // listenersSetProvider]. InterceptorListProvider then reads the merged ProviderSet.
        collectionProviders.add(this.signalSetProvider);
        individualProviders.add(this.sessionProvider);
        collectionProviders.add(this.listenersSetProvider);
        individualProviders.add(this.interceptorProvider);
        this.interceptorSetProvider = new ProviderSet<>(individualProviders, collectionProviders);
        this.interceptorListProvider = new InterceptorListProvider(this.interceptorSetProvider);
        // scheduledProvider joins loaderSource, the parent's scheduled executor and the
        // interceptor list. It is later an input to sinkProvider, eventManagerProvider and
        // sessionsProvider.
        ValueProvider scheduledFactory = new TripleFactory(loaderSource, module.scheduledExecutorProvider,
                this.interceptorListProvider, 17);
        this.scheduledProvider = !(scheduledFactory instanceof CachingProvider) ? new CachingProvider<>(scheduledFactory)
                : scheduledFactory;
        this.storageProvider = new StorageProvider(this.module.contextProvider);
        DispatchInput dispatchInput = DispatchInputSource.INSTANCE;
        StaticProvider dispatchSource = DispatchSource.INSTANCE;
        // The dispatcher takes seven inputs: five parent providers plus the static DispatchInput
        // and DispatchSource singletons. channelProvider combines it with the scheduled executor,
        // loaderSource and storage, and channelHolderProvider passes the channel on toward
        // sessionsProvider.
        this.dispatcherProvider = (ValueProvider<com.google.android.gms.internal.ads.k3_2>) (ValueProvider) new DispatcherFactory(
                this.module.contextProvider, this.module.executorProvider, dispatchInput, this.module.dispatchSettingsProvider,
                this.module.queueSettingsProvider, this.module.queueProvider, dispatchSource, 1);
        this.channelProvider = new ChannelProvider(this.module.scheduledExecutorProvider, (ValueProvider) loaderSource,
                this.storageProvider, this.dispatcherProvider);
        this.channelHolderProvider = new adrequest.ChannelHolderProvider((ValueProvider) loaderSource, this.channelProvider);
        // The request context comes from clockAdOkFactory and contextProvider and is cached.
        // ApplicationInfo is derived from it, then PackageInfo from both. The two feed
        // eventSourceProvider and eventManagerProvider.
        ValueProvider requestContextFactory = new RequestContextProvider(clockAdOkFactory, this.contextProvider);
        this.contextHolderProvider = !(requestContextFactory instanceof CachingProvider) ? new CachingProvider<>(requestContextFactory)
                : requestContextFactory;
        this.factoryProvider = new ApplicationInfoProvider(this.contextHolderProvider);
        ValueProvider packageInfoFactory = new InfoFactory(this.contextHolderProvider, this.factoryProvider, 12);
        this.factoryListProvider = !(packageInfoFactory instanceof CachingProvider) ? new CachingProvider<>(packageInfoFactory)
                : packageInfoFactory;
        ValueProvider sinkFactory = new ComponentFactory(this.scheduledProvider, this.contextHolderProvider, 12);
        this.sinkProvider = !(sinkFactory instanceof CachingProvider) ? new CachingProvider<>(sinkFactory) : sinkFactory;
        // logProvider uses contextModule with the parent's sdk info. Its only consumer in this
        // constructor is ManagerProvider.
        this.logProvider = new ModuleLogProvider(contextModule, this.module.sdkInfoProvider);
        this.clockHelperProvider = new RequestInfoProvider(clockAdOkFactory);
        // Loader chain: parent clock, executor and request info make loaderProvider, and the clock
        // is joined again for loaderListProvider. handlerProvider then reads clockAdOkFactory with
        // those loader settings. sourceProvider below consumes the handler, loader settings,
        // handle and request info.
        ValueProvider loaderFactory = new adrequest.SwitchingFactory(this.module.clockProvider, this.executorProvider,
                this.clockHelperProvider, 12);
        this.loaderProvider = !(loaderFactory instanceof CachingProvider) ? new CachingProvider<>(loaderFactory) : loaderFactory;
        ValueProvider loaderSettingsFactory = new ContextFactory(this.module.clockProvider, this.loaderProvider, 2);
        this.loaderListProvider = !(loaderSettingsFactory instanceof CachingProvider) ? new CachingProvider<>(loaderSettingsFactory)
                : loaderSettingsFactory;
        this.handlerProvider = new HandlerNameProvider(clockAdOkFactory, this.loaderListProvider);
        ContextFactory handleFactory = new ContextFactory(this.contextProvider, this.executorProvider, 14);
        this.handleProvider = (Object) handleFactory instanceof CachingProvider
                ? (ValueProvider<com.google.android.gms.internal.ads.t4_2>) (ValueProvider) handleFactory
                : new CachingProvider<>(handleFactory);
        // From here through eventGroupProvider, 30 signal providers are created directly, without
        // the CachingProvider wrap, and each is later added to signalProviders.
        this.sourceProvider = (ValueProvider<SourceSignal>) (ValueProvider) new QuintFactory(this.handlerProvider,
                this.module.requestIdProvider, this.loaderListProvider, this.handleProvider, this.clockHelperProvider, 11);
        this.sourceListProvider = (ValueProvider<SignalSource>) (ValueProvider) new QuadFactory(this.module.signalCacheProvider,
                this.clockHelperProvider, this.contextProvider, this.module.sdkInfoProvider, 21);
        this.stateProvider = (ValueProvider<StateSignal>) (ValueProvider) new SignalFactory(this.module.clockProvider,
                this.clockHelperProvider, 12);
        // Config keys are cached once and shared by pluginSetProvider and wrapperProvider.
        ValueProvider keysFactory = new adrequest.ConfigKeysProvider(config);
        this.pluginProvider = !(keysFactory instanceof CachingProvider) ? new CachingProvider<>(keysFactory) : keysFactory;
        this.pluginSetProvider = (ValueProvider<PluginSignal>) (ValueProvider) new TripleFactory(loaderSource, this.contextProvider,
                this.pluginProvider, 10);
        this.pluginListProvider = (ValueProvider<SignalSource>) (ValueProvider) new QuadFactory(loaderSource,
                this.module.adStateProvider, this.module.workerSettingsProvider, this.module.signalDefaultsProvider, 22);
        this.wrapperSetProvider = (ValueProvider<WrapperSignal>) (ValueProvider) new ComponentFactory(this.contextHolderProvider,
                loaderSource, 16);
        this.wrapperProvider = new SingleFactory(this.pluginProvider, 12);
        this.bundleProvider = new BundleProvider(clockAdOkFactory);
        this.eventProvider = (ValueProvider<StateSignal>) (ValueProvider) new SignalFactory(loaderSource, this.bundleProvider, 15);
        this.eventListProvider = (ValueProvider<EventSignal>) (ValueProvider) new ContextFactory(this.contextProvider, loaderSource, 13);
        this.eventSourceProvider = (ValueProvider<EventSourceSignal>) (ValueProvider) new PairedFactory(this.factoryProvider,
                this.factoryListProvider, 14);
        // Holds the preload signals passed in. eventHolderProvider below receives this provider.
        this.eventSetProvider = InstanceProvider.of(preloadSignals);
        this.eventHolderProvider = (ValueProvider<HolderSignal>) (ValueProvider) new WrapperFactory(this.eventSetProvider, 12);
        this.eventMapProvider = (ValueProvider<SignalSource>) (ValueProvider) new QuadFactory(loaderSource, this.clockHelperProvider,
                this.module.settingsProvider, this.executorProvider, 23);
        this.eventRouterProvider = (ValueProvider<EventSignal>) (ValueProvider) new ContextFactory(loaderSource, this.contextProvider, 12);
        ValueProvider eventListenerFactory = new TripleFactory(this.module.policySettingsProvider, this.contextProvider,
                loaderSource, 2);
        this.eventListenerProvider = !(eventListenerFactory instanceof CachingProvider) ? new CachingProvider<>(eventListenerFactory)
                : eventListenerFactory;
        this.eventBusProvider = (ValueProvider<BusSignal>) (ValueProvider) new ContextFactory(this.eventListenerProvider, loaderSource, 11);
        this.eventDispatcherProvider = (ValueProvider<PluginSignal>) (ValueProvider) new TripleFactory(loaderSource,
                this.contextProvider, this.module.settingsProvider, 12);
        this.eventQueueProvider = (ValueProvider<QueueSignal>) (ValueProvider) new PairedFactory(loaderSource, this.contextProvider, 16);
        // With selector 10, SwitchingProvider.get ignores loaderSource and returns a TaskSignal
        // built on AdExecutors.background. It throws NullPointerException if that executor is
        // null.
        this.eventTaskProvider = (ValueProvider<TaskSignal>) (ValueProvider) new SwitchingProvider(loaderSource, 10);
        this.eventLoopProvider = (ValueProvider<PluginSignal>) (ValueProvider) new TripleFactory(this.module.loaderInfoProvider,
                loaderSource, this.contextProvider, 11);
        this.eventHandlerProvider = (ValueProvider<HandlerSignal>) (ValueProvider) new HandlerFactory(loaderSource, 13);
        this.eventStoreProvider = (ValueProvider<StateSignal>) (ValueProvider) new SignalFactory(loaderSource,
                this.module.storeSettingsProvider, 14);
        this.eventFilterProvider = (ValueProvider<WrapperSignal>) (ValueProvider) new ComponentFactory(loaderSource,
                this.module.sdkInfoProvider, 14);
        // The config name, wrapped once, is shared by eventPipelineProvider,
        // eventCollectorProvider and eventWriterProvider.
        adrequest.ConfigNameProvider configNameProvider = new adrequest.ConfigNameProvider(config);
        this.eventNameProvider = (Object) configNameProvider instanceof CachingProvider ? configNameProvider
                : new CachingProvider<>(configNameProvider);
        ValueProvider policyFactory = new SingleFactory(this.module.adStateProvider, 11);
        this.eventPolicyProvider = !(policyFactory instanceof CachingProvider) ? new CachingProvider<>(policyFactory) : policyFactory;
        // PipelineFactory takes eight providers. The parent's adStateProvider reaches it twice:
        // directly, and through eventPolicyProvider built just above.
        this.eventPipelineProvider = (ValueProvider<PipelineSignal>) (ValueProvider) new PipelineFactory(loaderSource,
                this.module.scheduledExecutorProvider, this.eventNameProvider, this.module.adInfoSignalProvider,
                this.contextHolderProvider, this.clockHelperProvider, this.eventPolicyProvider, this.module.adStateProvider, 1);
        this.eventSinkProvider = (ValueProvider<StateSignal>) (ValueProvider) new SignalFactory(loaderSource, this.contextProvider, 16);
        // Holds the user action factory passed in. eventCounterProvider wraps it.
        this.eventTrackerProvider = InstanceProvider.of(userActionFactory);
        this.eventCounterProvider = (ValueProvider<CounterSignal>) (ValueProvider) new WrapperFactory(this.eventTrackerProvider, 11);
        ValueProvider eventClockSource = EventClockSource.INSTANCE;
        this.eventClockProvider = !(eventClockSource instanceof CachingProvider) ? new CachingProvider<>(eventClockSource)
                : eventClockSource;
        this.eventSchedulerProvider = (ValueProvider<BusSignal>) (ValueProvider) new PairedFactory(this.resourceProvider,
                this.eventClockProvider, 15);
        this.eventCollectorProvider = (ValueProvider<SignalSource>) (ValueProvider) new QuadFactory(loaderSource,
                this.module.collectorSettingsProvider, this.clockHelperProvider, this.eventNameProvider, 24);
        this.eventCacheProvider = (ValueProvider<CacheSignal>) (ValueProvider) new PairedFactory(loaderSource,
                this.module.cacheSettingsProvider, 13);
        this.eventWriterProvider = (ValueProvider<WriterSignal>) (ValueProvider) new WriterFactory(loaderSource,
                this.module.scheduledExecutorProvider, this.eventNameProvider, this.contextHolderProvider,
                this.clockHelperProvider, this.module.sharedSettingsProvider, 4);
        this.eventReaderProvider = (ValueProvider<ReaderSignal>) (ValueProvider) new InfoFactory(loaderSource,
                this.clockHelperProvider, 14);
        this.eventGroupProvider = (ValueProvider<CounterSignal>) (ValueProvider) new WrapperFactory(this.contextProvider, 10);
        // Exactly 32 adds follow, matching the initial capacity. Thirty are built in this
        // constructor; signalCacheProvider and extraSignalProvider come from the parent. ArrayList
        // keeps insertion order, so a new signal must be created above and appended here.
        List signalProviders = new ArrayList<>(32);
        List emptySignalProviders = Collections.emptyList();
        signalProviders.add(this.sourceProvider);
        signalProviders.add(this.sourceListProvider);
        signalProviders.add(this.stateProvider);
        signalProviders.add(this.pluginSetProvider);
        signalProviders.add(this.pluginListProvider);
        signalProviders.add(this.wrapperSetProvider);
        signalProviders.add(this.wrapperProvider);
        signalProviders.add(this.eventProvider);
        signalProviders.add(this.eventListProvider);
        signalProviders.add(this.eventSourceProvider);
        signalProviders.add(this.eventHolderProvider);
        signalProviders.add(this.eventMapProvider);
        signalProviders.add(this.eventRouterProvider);
        signalProviders.add(this.eventBusProvider);
        signalProviders.add(this.eventDispatcherProvider);
        signalProviders.add(this.module.signalCacheProvider);
        signalProviders.add(this.eventQueueProvider);
        signalProviders.add(this.module.extraSignalProvider);
        signalProviders.add(this.eventTaskProvider);
        signalProviders.add(this.eventLoopProvider);
        signalProviders.add(this.eventHandlerProvider);
        signalProviders.add(this.eventStoreProvider);
        signalProviders.add(this.eventFilterProvider);
        signalProviders.add(this.eventPipelineProvider);
        signalProviders.add(this.eventSinkProvider);
        signalProviders.add(this.eventCounterProvider);
        signalProviders.add(this.eventSchedulerProvider);
        signalProviders.add(this.eventCollectorProvider);
        signalProviders.add(this.eventCacheProvider);
        signalProviders.add(this.eventWriterProvider);
        signalProviders.add(this.eventReaderProvider);
        signalProviders.add(this.eventGroupProvider);
        // All 32 go in as single providers with no set contributors. SignalCollector then joins
        // the set with loaderSource into eventInvokerProvider.
        this.eventListProvider2 = new ProviderSet<>(signalProviders, emptySignalProviders);
        this.eventInvokerProvider = new SignalCollector<>((ValueProvider) loaderSource, this.eventListProvider2);
        ManagerInput managerInput = ManagerInputSource.INSTANCE;
        // ManagerProvider receives ten inputs ending with the collected signals, so it depends on
        // nearly the whole graph above. Its result is the last input of sessionsProvider.
        this.eventManagerProvider = new ManagerProvider(this.scheduledProvider, this.module.settingsProvider, this.factoryProvider,
                this.nameProvider, (ValueProvider) managerInput, this.factoryListProvider, this.sinkProvider, this.logProvider,
                this.resourceProvider, this.eventInvokerProvider);
        // Final link: the scheduled provider, channel holder and manager combine into the session
        // result, which is wrapped once in CachingProvider.
        ValueProvider sessionsFactory = new adrequest.SwitchingFactory(this.scheduledProvider, this.channelHolderProvider,
                this.eventManagerProvider, 0);
        this.sessionsProvider = !(sessionsFactory instanceof CachingProvider) ? new CachingProvider<>(sessionsFactory)
                : sessionsFactory;
    }

    /**
     * Returns sessionsProvider.get(), the end of the chain the constructor wires. The field is
     * final and assigned last, so it is always set once an instance exists.
     */
    public final PendingResult<adrequest.Session> requestSession() {
        return sessionsProvider.get();
    }
}
