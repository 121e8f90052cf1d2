/*
 * Builds the provider graph for an ad service at construction time and hands out its dispatcher.
 * The constructor assigns every field once, mostly by wrapping a factory in SingletonProvider so
 * that the object is shared by all later requests. Listener subscriptions from the context module
 * and from this graph are merged into set providers, and each set feeds a single dispatcher,
 * manager or registry provider. The order of assignments matters because each factory captures
 * providers that must already be assigned. A mutual dependency around the dispatcher is closed
 * last, through a delegating provider whose target is set after everything it needs exists.
 */
package ads.component;

import android.view.View;

import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.t2_2;
import com.google.android.gms.internal.ads.u3_2;

import config.AdConfig;
import factories.StorageFactory;
import rendering.Renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every field is public and final, and the constructor assigns each one exactly once, so the
 * wiring cannot change after construction. Other code reaches the graph either through these
 * fields or through the overridden getters.
 */
public final class AdsServiceGraph extends BaseAdsComponent {
    
    /**
     * Read throughout the constructor for shared executors, clocks, the client state, the network
     * client and other app-wide providers. It must therefore be non-null.
     */
    public final AppComponent appComponent;
    /**
     * Supplies contexts and the externally contributed listeners and listener sets that are merged
     * into this graph's set providers. It must be non-null.
     */
    public final ContextModule contextModule;
    /**
     * The constructor creates this as new k1_2(1). The same instance is passed to
     * ListenerHolderFactory, MetadataFactory and RendererFactory, so those three factories share
     * it.
     */
    public final k1_2 counter;
    /**
     * Passed straight to ViewHolderFactory, CookieStoreFactory and CrypterFactory. None of these
     * three uses is wrapped in SingletonProvider.
     */
    public final AdViewHost scheduler;
    /**
     * Read by JsonConfigFactory, EventFactory, MetadataFactory, PrefetchFactory,
     * TokenManagerFactory and ParserFactory.
     */
    public final AdConfig config;

    /**
     * These fields form the base chain. Device info feeds the session, the session feeds events,
     * events feed metadata, and metadata feeds the signal. Only the ad request, session, metadata
     * and signal providers are wrapped in SingletonProvider.
     */
    public final Provider<AdRequest> adRequestProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<JSONObject> jsonConfigProvider;
    public final Provider<Session> sessionProvider;
    public final Provider<AdEvent> eventProvider;
    public final Provider<JSONObject> metadataProvider;
    public final Provider<Signal> signalProvider;

    /**
     * This group resolves requests and gathers the first listener set. The set-typed fields hold a
     * whole set of subscriptions, and the Subscription-typed fields hold a single subscription.
     */
    public final Provider<AdContext> contextProvider;
    public final Provider<AdStorage> storageProvider;
    public final Provider<h2_2> requestProvider;
    public final Provider<Set<Subscription<AdEventListener>>> listenersProvider;
    /**
     * Declared as a raw Provider. Its element type is fixed only by what StorageFactory builds, so
     * the compiler does not check its uses.
     */
    public final Provider clientProvider;
    public final Provider<Subscription<AdEventListener>> listenerHolder;
    public final Provider<Set<Subscription<AdEventListener>>> listenerSetProvider;
    public final Provider<Initializer> initializerProvider;
    public final Provider<n2_2> adsRequestProvider;
    /**
     * Despite its type, this field holds a reward-listener subscription built by WebViewFactory
     * from adsRequestProvider.
     */
    public final Provider<Subscription<RewardListener>> webViewProvider;
    public final Provider<SdkInfo> sdkProvider;
    public final Provider<AdViewInfo> viewProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<View> viewHolderProvider;
    public final Provider<g2_2> sessionHolderProvider;
    public final Provider<Subscription<RewardListener>> rewardProvider;
    public final Provider<Set<Subscription<RewardListener>>> rewardSetProvider;
    public final Provider<RewardDispatcher> bannerProvider;
    public final Provider<Manifest> manifestProvider;
    public final Provider<Bidder> bidderProvider;
    public final Provider<Subscription<LoadListener>> interstitialProvider;
    public final Provider<Subscription<LoadListener>> rewardedProvider;
    public final Provider<Subscription<LoadListener>> nativeProvider;
    public final Provider<Set<Subscription<LoadListener>>> nativeSetProvider;
    /**
     * The dispatcher that is built from the merged set of load-listener subscriptions.
     */
    public final Provider<LoadDispatcher> eventQueueProvider;
    public final Provider<Set<Subscription<LifecycleListener>>> signalSetProvider;
    public final Provider<Subscription<LifecycleListener>> appOpenProvider;
    public final Provider<Subscription<LifecycleListener>> splashProvider;
    /**
     * Ping subscriptions use the l2_2 listener type. They are merged in pingSetProvider and
     * consumed by CacheFactory.
     */
    public final Provider<Subscription<l2_2>> pingProvider;
    public final Provider<u3_2> hostProvider;
    public final Provider<Subscription<l2_2>> pingHolderProvider;
    public final Provider<Set<Subscription<l2_2>>> pingSetProvider;
    public final Provider<PingCache> cacheProvider;
    public final Provider<Subscription<LifecycleListener>> inputProvider;
    public final Provider<Subscription<LifecycleListener>> outputProvider;
    public final Provider<CookieStore> cookieProvider;
    public final Provider<FileStore> fileProvider;
    public final Provider<Subscription<LifecycleListener>> prefetchProvider;
    public final Provider<Set<Subscription<LifecycleListener>>> prefetchSetProvider;
    /**
     * The dispatcher that is built from the merged set of lifecycle subscriptions, including the
     * prefetch subscription.
     */
    public final Provider<LifecycleDispatcher> schedulerProvider;
    public final Provider<TokenListener> tokenProvider;
    public final Provider<Subscription<TokenListener>> tokenHolderProvider;
    public final Provider<Set<Subscription<TokenListener>>> tokenSetProvider;
    public final Provider<ConsentManager> consentProvider;
    public final Provider<Subscription<PolicyListener>> policyProvider;
    public final Provider<Set<Subscription<PolicyListener>>> policySetProvider;
    public final Provider<PrivacyManager> privacyProvider;
    public final Provider<Subscription<TrackingListener>> privacyHolderProvider;
    public final Provider<Subscription<TrackingListener>> trackingProvider;
    public final Provider<Set<Subscription<TrackingListener>>> trackingSetProvider;
    public final Provider<SettingsManager> settingsProvider;
    public final Provider<AdBundle> bundleProvider;
    public final Provider<Subscription<Renderer>> rendererProvider;
    public final Provider<Subscription<Renderer>> rendererHolderProvider;
    public final Provider<Set<Subscription<Renderer>>> rendererSetProvider;
    public final Provider<RenderReporter> reporterProvider;
    /**
     * This set holds only the subscriptions contributed by the context module, because no single
     * subscriptions are added to it.
     */
    public final Provider<Set<Subscription<com.google.android.gms.ads.c_2.a_2>>> analyticsSetProvider;
    public final Provider<q2_2> loggerProvider;
    public final Provider<Subscription<BridgeListener>> bridgeProvider;
    public final Provider<Set<Subscription<BridgeListener>>> bridgeSetProvider;
    public final Provider<BridgeRegistry> bridgeRegistryProvider;
    public final Provider<Subscription<RecorderListener>> recorderProvider;
    public final Provider<Subscription<RecorderListener>> recorderHolderProvider;
    public final Provider<Set<Subscription<RecorderListener>>> recorderSetProvider;
    public final Provider<RecorderManager> recorderManagerProvider;
    public final Provider<Subscription<DetectorListener>> detectorProvider;
    public final Provider<Set<Subscription<DetectorListener>>> detectorSetProvider;
    public final Provider<DetectorManager> detectorManagerProvider;
    /**
     * Built from the dependencies object and read by IdentityFactory and by the encoder, decoder
     * and compressor factories.
     */
    public final Provider<String> userAgentProvider;
    public final Provider<Identity> identityProvider;
    public final Provider<Set<Subscription<IdentityListener>>> identitySetProvider;
    public final Provider<IdentityManager> identityManagerProvider;
    public final Provider<Configurator> configProvider;
    public final Provider<TokenManager> tokenManagerProvider;
    public final Provider<StorageManager> storageManagerProvider;
    public final Provider<Set<Subscription<ScanListener>>> scanSetProvider;
    public final Provider<Set<Subscription<ScanListener>>> scanListProvider;
    /**
     * Shares the p2_2 type with downloaderProvider, but the two are built by different factories
     * from different inputs.
     */
    public final Provider<p2_2> bufferProvider;
    public final Provider<t2_2> bufferHolderProvider;
    public final Provider<Parser> parserProvider;
    public final Provider<Signal> parserHolderProvider;
    public final Provider<ParserManager> parserManagerProvider;
    public final Provider<Transform> transformProvider;
    public final Provider<TransformCache> transformHolderProvider;
    public final Provider<Format> formatProvider;
    public final Provider<AdFormatter> formatterProvider;
    public final Provider<Hasher> hashProvider;
    /**
     * A DelegatingProvider whose target is assigned at the end of the constructor. Providers
     * created before that point hold this field and not the final dispatcher provider.
     */
    public final Provider<Dispatcher> dispatchProvider;
    public final Provider<Encoder> encoderProvider;
    public final Provider<Decoder> decoderProvider;
    public final Provider<Compressor> compressorProvider;
    public final Provider<Decompressor> decompressorProvider;
    public final Provider<Sealer> sealProvider;
    public final Provider<Crypter> crypterProvider;
    public final Provider<Uploader> uploaderProvider;
    public final Provider<p2_2> downloaderProvider;
    /**
     * Built from the executor, the parser manager and the downloader.
     */
    public final Provider<TaskExecutor> executorHolderProvider;
    /**
     * Built from the same first five inputs as uploaderProvider, but its last input is the privacy
     * manager instead of device and view info.
     */
    public final Provider<ReportSink> reporterHolderProvider;

    /**
     * The dependencies object is read only by the DeviceInfo, SdkInfo, AdViewInfo and UserAgent
     * factories. Each of these is stored without a SingletonProvider wrapper.
     */
    public AdsServiceGraph(AppComponent appComponent, ContextModule contextModule, Dependencies dependencies, AdViewHost scheduler, AdConfig config) {
        this.appComponent = appComponent;
        this.contextModule = contextModule;
        // Must exist before the first factory that takes it is built, because the factories
        // capture the reference when they are constructed.
        this.counter = new k1_2(1);
        this.scheduler = scheduler;
        this.config = config;
        // Factories that are not already cached get wrapped in a SingletonProvider.
        Provider factory = new AdRequestFactory(appComponent.adClientProvider, 2);
        Object uninitialized = SingletonProvider.UNINITIALIZED;
        // The same instanceof-or-wrap step repeats for every factory below. A field assigned
        // without it, such as deviceInfoProvider, is the bare factory, so its behaviour on each
        // get depends on that factory alone.
        adRequestProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        deviceInfoProvider = new DeviceInfoFactory(dependencies);
        jsonConfigProvider = new JsonConfigFactory(config);
        // The same factory classes are reused below with different inputs and a different trailing
        // int. Their results land in fields of different types, so each int must stay paired with
        // its inputs. SessionFactory, for example, is used with 6, 1, 4, 3 and 5.
        factory = new SessionFactory(deviceInfoProvider, jsonConfigProvider, 6);
        sessionProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        eventProvider = new EventFactory(config, sessionProvider);
        factory = new MetadataFactory(config, eventProvider);
        metadataProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // One shared instance is passed both here and later to the parser-holder factory.
        SignalSourceProvider signalSource = SignalSources.INSTANCE;
        factory = new SignalFactory(deviceInfoProvider, appComponent.clientStateProvider, metadataProvider, signalSource, 0);
        signalProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);

        // Uses contextModule.contextProvider together with the signal built just above, so it has
        // to come after signalProvider.
        factory = new SessionFactory(contextModule.contextProvider, signalProvider, 1);
        contextProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        StorageExecutorProvider storageExecutor = StorageExecutors.INSTANCE;
        // Takes the signal and ad request providers with the shared storage executor. Both
        // providers are already wrapped at this point.
        factory = new StorageFactory(signalProvider, adRequestProvider, storageExecutor, 4);
        storageProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // Needs the ad request, context and storage providers assigned above, plus the app's
        // executor and clock. Moving this line earlier would pass null fields into the factory.
        factory = new RequestFactory(adRequestProvider, contextProvider, appComponent.executorProvider, storageProvider, appComponent.clockProvider, 1);
        requestProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // One listener executor is shared by every subscription factory below that needs one.
        ListenerExecutorProvider listenerExecutor = ListenerExecutors.INSTANCE;
        // Produces a set of subscriptions, not a single one, so it is added to the collection list
        // of listenerSetProvider below.
        factory = new StorageFactory(requestProvider, listenerExecutor, metadataProvider, 6);
        listenersProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new StorageFactory(contextModule.applicationContextProvider, deviceInfoProvider, appComponent.appInfoProvider, 18);
        clientProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // The holder combines the shared counter with the client provider. The privacy holder is
        // later built from the same two inputs by a different factory.
        factory = new ListenerHolderFactory(counter, clientProvider);
        listenerHolder = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        int defaultSize = SetProvider.DEFAULT_SIZE;
        // A SetProvider takes two lists: individual holds providers of single subscriptions, and
        // collection holds providers of whole sets. Each list is sized to exactly the number of
        // adds that follow, here 1 individual and 3 collection.
        List individual = new ArrayList<>(1);
        List collection = new ArrayList<>(3);
        collection.add(contextModule.eventListenerSetProvider);
        collection.add(contextModule.secondaryEventListenerSetProvider);
        collection.add(listenersProvider);
        individual.add(listenerHolder);
        listenerSetProvider = new SetProvider<>(individual, collection);
        // The initializer is built from the merged event-listener set. AdRequestFactory is reused
        // here with trailing int 4, whereas the ad request uses 2.
        factory = new AdRequestFactory(listenerSetProvider, 4);
        initializerProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // A shared factory instance. It still goes through the wrap check, so it is wrapped unless
        // it already is a SingletonProvider.
        factory = AdsRequestFactory.INSTANCE;
        adsRequestProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new WebViewFactory(adsRequestProvider, appComponent.executorProvider, 2);
        webViewProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        sdkProvider = new SdkInfoFactory(dependencies);
        viewProvider = new AdViewInfoFactory(dependencies);
        // The navigator needs viewProvider, which is assigned on the line above, so these two
        // lines cannot be swapped.
        factory = new SignalFactory(appComponent.requestTrackerProvider, appComponent.taskRunnerProvider, deviceInfoProvider, viewProvider, 28);
        navigatorProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // The double cast through a raw Provider changes the generic type without a compile-time
        // check. A mismatched element type would only fail at the point where the value is used.
        viewHolderProvider = (Provider<View>) (Provider) new ViewHolderFactory(scheduler);
        // The session holder draws on twelve providers, and later the reward, load, lifecycle,
        // tracking and recorder subscriptions are each built from it. It must therefore be
        // assigned before all of them.
        factory = new SessionHolderFactory(contextModule.contextProvider, listenerExecutor, appComponent.executorProvider, appComponent.scheduledExecutorProvider,
                sdkProvider, deviceInfoProvider, contextModule.taskQueueProvider, navigatorProvider, viewHolderProvider,
                appComponent.adLoaderProvider, contextModule.optionsProvider, appComponent.urlOpenerProvider, 0);
        sessionHolderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // Not wrapped in SingletonProvider, so whether repeated gets share one subscription
        // depends on WebViewFactory.
        rewardProvider = (Provider<Subscription<RewardListener>>) (Provider) new WebViewFactory(sessionHolderProvider, listenerExecutor, 1);
        // Reward set: three single subscriptions (the context module's, webViewProvider and
        // rewardProvider) and two sets from the context module.
        individual = new ArrayList<>(3);
        collection = new ArrayList<>(2);
        individual.add(contextModule.rewardListenerProvider);
        collection.add(contextModule.rewardListenerSetProvider);
        collection.add(contextModule.secondaryRewardListenerSetProvider);
        individual.add(webViewProvider);
        individual.add(rewardProvider);
        rewardSetProvider = new SetProvider<>(individual, collection);
        // The reward dispatcher reads the merged reward set. Later, bundleProvider is built from
        // this dispatcher.
        factory = new BannerFactory(rewardSetProvider, 5);
        bannerProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // The manifest and the bidder share the context, network client, SDK info, device info and
        // request tracker. The bidder also takes the app state and a name provider.
        factory = new ManifestFactory(contextModule.contextProvider, appComponent.networkClientProvider, appComponent.adObserverProvider, sdkProvider, deviceInfoProvider, appComponent.requestTrackerProvider, 1);
        manifestProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new BidderFactory(contextModule.contextProvider, appComponent.networkClientProvider, sdkProvider, deviceInfoProvider, appComponent.requestTrackerProvider, appComponent.appStateProvider, contextModule.nameProvider, 2);
        bidderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // The same three inputs, manifest, listener executor and bidder, are reused with trailing
        // ints 16, 14 and 13 for the app-open, bridge and detector subscriptions.
        factory = new StorageFactory(manifestProvider, listenerExecutor, bidderProvider, 15);
        interstitialProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new RewardedFactory(adsRequestProvider, appComponent.executorProvider, 2);
        rewardedProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        nativeProvider = (Provider<Subscription<LoadListener>>) (Provider) new RewardedFactory(sessionHolderProvider, listenerExecutor, 1);
        // Load set: five single subscriptions (two from the context module plus the interstitial,
        // rewarded and native ones) and two sets from the context module.
        individual = new ArrayList<>(5);
        collection = new ArrayList<>(2);
        individual.add(contextModule.loadListenerProvider);
        individual.add(contextModule.secondaryLoadListenerProvider);
        collection.add(contextModule.loadListenerSetProvider);
        collection.add(contextModule.secondaryLoadListenerSetProvider);
        individual.add(interstitialProvider);
        individual.add(rewardedProvider);
        individual.add(nativeProvider);
        nativeSetProvider = new SetProvider<>(individual, collection);
        factory = new EventQueueFactory(nativeSetProvider, 1);
        eventQueueProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // These inputs match listenersProvider except for the int, 5 here and 6 there. The result
        // is a set, so it goes into the lifecycle set's collection list.
        factory = new StorageFactory(requestProvider, listenerExecutor, metadataProvider, 5);
        signalSetProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new StorageFactory(manifestProvider, listenerExecutor, bidderProvider, 16);
        appOpenProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new SessionFactory(adsRequestProvider, appComponent.executorProvider, 4);
        splashProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new PingFactory(adsRequestProvider, appComponent.executorProvider, 3);
        pingProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // The host provider is consumed both by the ping holder here and by DispatcherFactory near
        // the end.
        factory = HostFactory.INSTANCE;
        hostProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        pingHolderProvider = (Provider<Subscription<l2_2>>) (Provider) new RewardedFactory(hostProvider, listenerExecutor, 4);
        // Ping set: the ping and ping-holder subscriptions plus one set from the context module.
        individual = new ArrayList<>(2);
        collection = new ArrayList<>(1);
        collection.add(contextModule.pingListenerSetProvider);
        individual.add(pingProvider);
        individual.add(pingHolderProvider);
        pingSetProvider = new SetProvider<>(individual, collection);
        // The cache combines the merged ping set with device info. The input subscription just
        // below is then built from this cache.
        factory = new CacheFactory(pingSetProvider, deviceInfoProvider, 5);
        cacheProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);

        inputProvider = (Provider<Subscription<LifecycleListener>>) (Provider) new CacheFactory(cacheProvider, listenerExecutor, 1);
        outputProvider = (Provider<Subscription<LifecycleListener>>) (Provider) new SessionFactory(sessionHolderProvider, listenerExecutor, 3);
        // The cookie store is left unwrapped and is passed to the file, format, hasher, encoder,
        // decoder, compressor, decompressor, sealer and dispatcher factories.
        cookieProvider = new CookieStoreFactory(scheduler);
        factory = new RewardedFactory(cookieProvider, eventProvider, 6);
        fileProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // Prefetch is built from config and the file store. It becomes one of the seven single
        // lifecycle subscriptions.
        prefetchProvider = (Provider<Subscription<LifecycleListener>>) (Provider) new PrefetchFactory(config, fileProvider);
        // Lifecycle set: seven single subscriptions (two from the context module plus app-open,
        // splash, input, output and prefetch) and three sets (two from the context module plus
        // signalSetProvider).
        individual = new ArrayList<>(7);
        collection = new ArrayList<>(3);
        individual.add(contextModule.lifecycleListenerProvider);
        individual.add(contextModule.secondaryLifecycleListenerProvider);
        collection.add(contextModule.lifecycleListenerSetProvider);
        collection.add(contextModule.secondaryLifecycleListenerSetProvider);
        collection.add(signalSetProvider);
        individual.add(appOpenProvider);
        individual.add(splashProvider);
        individual.add(inputProvider);
        individual.add(outputProvider);
        individual.add(prefetchProvider);
        prefetchSetProvider = new SetProvider<>(individual, collection);
        factory = new BannerFactory(prefetchSetProvider, 4);
        schedulerProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new WebViewFactory(deviceInfoProvider, appComponent.taskRunnerProvider, 3);
        tokenProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // Token set: one subscription wrapping the token listener plus the context module's token
        // set. ConsentFactory then builds the consent manager from it.
        tokenHolderProvider = (Provider<Subscription<TokenListener>>) (Provider) new CacheFactory(tokenProvider, listenerExecutor, 2);
        individual = new ArrayList<>(1);
        collection = new ArrayList<>(1);
        collection.add(contextModule.tokenListenerSetProvider);
        individual.add(tokenHolderProvider);
        tokenSetProvider = new SetProvider<>(individual, collection);
        factory = new ConsentFactory(tokenSetProvider, 6);
        consentProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new SessionFactory(adsRequestProvider, appComponent.executorProvider, 5);
        policyProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // Policy set: the single policy subscription plus the context module's policy set, read by
        // PrivacyFactory.
        individual = new ArrayList<>(1);
        collection = new ArrayList<>(1);
        collection.add(contextModule.policyListenerSetProvider);
        individual.add(policyProvider);
        policySetProvider = new SetProvider<>(individual, collection);
        factory = new PrivacyFactory(policySetProvider, 6);
        privacyProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // MetadataFactory is reused here with the counter and client provider instead of config
        // and events. Its result is a tracking subscription.
        factory = new MetadataFactory(counter, clientProvider);
        privacyHolderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        trackingProvider = (Provider<Subscription<TrackingListener>>) (Provider) new CacheFactory(sessionHolderProvider, listenerExecutor, 3);
        // Tracking set: six single subscriptions (four from the context module, the privacy holder
        // and the tracking subscription) and three sets from the context module.
        individual = new ArrayList<>(6);
        collection = new ArrayList<>(3);
        individual.add(contextModule.trackingListenerProvider);
        individual.add(contextModule.secondaryTrackingListenerProvider);
        individual.add(contextModule.tertiaryTrackingListenerProvider);
        collection.add(contextModule.trackingListenerSetProvider);
        collection.add(contextModule.secondaryTrackingListenerSetProvider);
        collection.add(contextModule.tertiaryTrackingListenerSetProvider);
        individual.add(contextModule.additionalTrackingListenerProvider);
        individual.add(privacyHolderProvider);
        individual.add(trackingProvider);
        trackingSetProvider = new SetProvider<>(individual, collection);
        factory = new PrivacyFactory(trackingSetProvider, 4);
        settingsProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // The bundle is derived from the reward dispatcher. The renderer subscription right after
        // it wraps the bundle together with the shared counter.
        factory = new BannerFactory(bannerProvider, 3);
        bundleProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        rendererProvider = (Provider<Subscription<Renderer>>) (Provider) new RendererFactory(counter, bundleProvider);
        factory = new RewardedFactory(adsRequestProvider, appComponent.executorProvider, 3);
        rendererHolderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // Renderer set: two single subscriptions plus the context module's renderer set.
        // BannerFactory with 6 then builds the reporter from it.
        individual = new ArrayList<>(2);
        collection = new ArrayList<>(1);
        collection.add(contextModule.rendererListenerSetProvider);
        individual.add(rendererProvider);
        individual.add(rendererHolderProvider);
        rendererSetProvider = new SetProvider<>(individual, collection);
        factory = new BannerFactory(rendererSetProvider, 6);
        reporterProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // No single subscriptions are added, so an immutable empty list is enough. The analytics
        // set comes only from the context module.
        individual = Collections.emptyList();
        collection = new ArrayList<>(1);
        collection.add(contextModule.analyticsListenerSetProvider);
        analyticsSetProvider = new SetProvider<>(individual, collection);
        factory = new LoggerFactory(analyticsSetProvider);
        loggerProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new StorageFactory(manifestProvider, listenerExecutor, bidderProvider, 14);
        bridgeProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        individual = new ArrayList<>(1);
        // The bridge set has the opposite shape: one single subscription and no collection sets,
        // so the empty immutable list is used for collection.
        collection = Collections.emptyList();
        individual.add(bridgeProvider);
        bridgeSetProvider = new SetProvider<>(individual, collection);
        factory = new ConsentFactory(bridgeSetProvider, 4);
        bridgeRegistryProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new PingFactory(adsRequestProvider, appComponent.executorProvider, 2);
        recorderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        recorderHolderProvider = (Provider<Subscription<RecorderListener>>) (Provider) new PingFactory(sessionHolderProvider, listenerExecutor, 1);
        // Recorder set: the recorder and recorder-holder subscriptions plus the context module's
        // recorder set. The manager built from it is not wrapped.
        individual = new ArrayList<>(2);
        collection = new ArrayList<>(1);
        collection.add(contextModule.recorderListenerSetProvider);
        individual.add(recorderProvider);
        individual.add(recorderHolderProvider);
        recorderSetProvider = new SetProvider<>(individual, collection);
        recorderManagerProvider = new RecorderManagerFactory(recorderSetProvider);
        factory = new StorageFactory(manifestProvider, listenerExecutor, bidderProvider, 13);
        detectorProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        individual = new ArrayList<>(1);
        collection = Collections.emptyList();
        individual.add(detectorProvider);
        detectorSetProvider = new SetProvider<>(individual, collection);
        // The detector manager needs recorderManagerProvider, so it must follow it. It also takes
        // the detector set and both executors.
        factory = new SignalFactory(recorderManagerProvider, detectorSetProvider, listenerExecutor, appComponent.scheduledExecutorProvider, 5);
        detectorManagerProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        userAgentProvider = new UserAgentFactory(dependencies);
        // Identity is built from device info, user agent, the script bridge and view info, and it
        // is not wrapped.
        identityProvider = new IdentityFactory(deviceInfoProvider, userAgentProvider, contextModule.scriptBridgeProvider, viewProvider);
        individual = new ArrayList<>(1);
        collection = new ArrayList<>(1);
        collection.add(contextModule.identityListenerSetProvider);
        individual.add(contextModule.identityListenerProvider);
        identitySetProvider = new SetProvider<>(individual, collection);
        identityManagerProvider = new IdentityManagerFactory(identitySetProvider);
        // The configurator gathers the initializer, settings, data store, identity and identity
        // manager. DispatcherFactory later takes it as its first input.
        configProvider = new ConfiguratorFactory(sdkProvider, deviceInfoProvider, initializerProvider, settingsProvider, contextModule.dataStoreProvider, identityProvider, adsRequestProvider, identityManagerProvider);
        tokenManagerProvider = new TokenManagerFactory(config);
        // The storage manager is built from the token manager and the app clock. It must exist
        // before bufferHolderProvider, which takes it.
        factory = new RewardedFactory(tokenManagerProvider, appComponent.clockProvider, 5);
        storageManagerProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new StorageFactory(requestProvider, listenerExecutor, metadataProvider, 7);
        scanSetProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        individual = Collections.emptyList();
        // The scan list merges two sets, the context module's and scanSetProvider, with no single
        // subscriptions.
        collection = new ArrayList<>(2);
        collection.add(contextModule.scanListenerSetProvider);
        collection.add(scanSetProvider);
        scanListProvider = new SetProvider<>(individual, collection);
        factory = new StorageFactory(contextModule.applicationContextProvider, scanListProvider, deviceInfoProvider, 19);
        bufferProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // The buffer holder takes seventeen providers, among them the lifecycle and load
        // dispatchers, privacy, storage manager and bufferProvider. It has to come after all of
        // them, and the parser is then built from it.
        factory = new BufferFactory(contextModule.applicationContextProvider, contextModule.adManagerProvider, jsonConfigProvider, tokenManagerProvider, cookieProvider, appComponent.adLoaderProvider, schedulerProvider, eventQueueProvider, privacyProvider, deviceInfoProvider, appComponent.clientStateProvider, contextModule.adFormatProvider, requestProvider, storageManagerProvider, appComponent.clockProvider, bufferProvider, appComponent.taskRunnerProvider, 0);
        bufferHolderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        parserProvider = new ParserFactory(config, bufferHolderProvider);
        factory = new PingFactory(appComponent.clientStateProvider, signalSource, 4);
        parserHolderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // The parser manager depends on the parser holder built just above. Both transform
        // providers below take it or the token manager.
        factory = new SignalFactory(parserHolderProvider, appComponent.executorProvider, contextModule.applicationContextProvider, appComponent.clockProvider, 7);
        parserManagerProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        transformProvider = (Provider<Transform>) (Provider) new SignalFactory(contextModule.bannerStateProvider, tokenManagerProvider, parserManagerProvider, parserProvider, 8);
        transformHolderProvider = (Provider<TransformCache>) (Provider) new CacheFactory(contextModule.bannerStateProvider, tokenManagerProvider, 6);
        formatProvider = new FormatFactory(cookieProvider);
        factory = new EventQueueFactory(formatProvider, 4);
        formatterProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // The listener executor is cast to a raw Provider so it can fill a slot whose declared
        // type differs from ListenerExecutorProvider. The compiler does not check this cast.
        hashProvider = new HasherFactory(contextModule.adParamsProvider, contextModule.adFormatProvider, eventProvider, cookieProvider, transformProvider, transformHolderProvider, appComponent.executorProvider, (Provider) listenerExecutor, formatterProvider);
        // The dispatcher and the providers below depend on each other, so its factory is set through a delegate.
        dispatchProvider = new DelegatingProvider<>();
        // The encoder, decoder, compressor, decompressor and sealer all capture dispatchProvider
        // before its delegate exists. None of them may be resolved until the delegate is set at
        // the end.
        factory = new StorageFactory(userAgentProvider, dispatchProvider, cookieProvider, 23);
        encoderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new StorageFactory(userAgentProvider, dispatchProvider, cookieProvider, 22);
        decoderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new StorageFactory(userAgentProvider, dispatchProvider, cookieProvider, 24);
        compressorProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new PingFactory(dispatchProvider, cookieProvider, 5);
        decompressorProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new SignalFactory(contextModule.contextProvider, cookieProvider, hashProvider, dispatchProvider, 9);
        sealProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // Kept in a local variable so that the very same unwrapped instance is stored in
        // crypterProvider and passed to DispatcherFactory.
        CrypterFactory crypterFactory = new CrypterFactory(scheduler, contextModule.contextProvider, contextModule.adFormatProvider);
        crypterProvider = crypterFactory;
        // The dispatcher takes the encoder, decoder, compressor, decompressor and sealer, and each
        // of those holds dispatchProvider. This is the cycle that the delegate closes.
        factory = new DispatcherFactory(configProvider, appComponent.executorProvider, cookieProvider, parserProvider, hashProvider, eventProvider, contextModule.adManagerProvider, encoderProvider, decoderProvider, compressorProvider, decompressorProvider, sealProvider, crypterFactory, appComponent.adLoaderProvider, appComponent.clientStateProvider, contextModule.contextProvider, formatterProvider, hostProvider, appComponent.environmentInfoProvider);
        // Must run after every provider the dispatcher factory takes has been assigned, and before
        // any get on dispatchProvider. From here on, dispatchProvider resolves to the wrapped
        // dispatcher.
        DelegatingProvider.setDelegate(dispatchProvider, factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory));
        // The uploader is built from the load dispatcher, the reward dispatcher, the event logger,
        // the render reporter, the ad lifecycle, device info and view info.
        factory = new BidderFactory(eventQueueProvider, bannerProvider, contextModule.eventLoggerProvider, reporterProvider, contextModule.adLifecycleProvider, deviceInfoProvider, viewProvider, 0);
        uploaderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new WebViewFactory(contextModule.applicationContextProvider, deviceInfoProvider, 5);
        downloaderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        // Requires downloaderProvider, so it must follow the line above.
        factory = new StorageFactory(appComponent.executorProvider, parserManagerProvider, downloaderProvider, 21);
        executorHolderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
        factory = new ManifestFactory(eventQueueProvider, bannerProvider, contextModule.eventLoggerProvider, reporterProvider, contextModule.adLifecycleProvider, privacyProvider, 0);
        reporterHolderProvider = factory instanceof SingletonProvider ? factory : new SingletonProvider<>(factory);
    }

    @Override
    public final Initializer getInitializer() {
        throw null;
    }

    @Override
    public final AdRuntime getRuntime() {
        throw null;
    }

    @Override
    public final AdNetwork getNetwork() {
        throw null;
    }

    /**
     * Goes through the delegate to the wrapped DispatcherFactory. The first call builds the
     * dispatcher and the providers it resolves, and later calls receive the cached instance.
     */
    @Override
    public final Dispatcher getDispatcher() {
        return dispatchProvider.get();
    }
}
