/*
 * Builds the object graph for the ad features from an AppComponent, a CoreComponent, an AdConfig
 * and an ActivityTracker, and exposes the pieces as public final Provider fields. The constructor
 * runs in dependency order: shared providers first (device info, JSON config, request building,
 * fetching, bidding), then groups of listener entries merged into sets by SetAggregateProvider,
 * then dispatchers built over those sets, and last the ad assembler that takes many of them. Most
 * factories are wrapped in CachingProvider before they are stored, and several providers such as
 * deviceInfo, gmsSettings, viewCaptureProvider and bidRequestProvider are handed to many
 * factories. provideAdConfig is the one override and returns the dispatcher at the end of the
 * ad-config chain.
 */
package ads.component;

import android.view.View;

import com.google.android.gms.internal.ads.n2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every binding is a public final field, so the graph is fixed once the constructor returns. Apart
 * from the four constructor arguments and the three objects built directly, each field is a
 * Provider. The constructor never calls get() on any of them, so building the component creates
 * factories and wrappers, not the objects they hand out.
 */
public final class AdsComponent extends BaseAdsComponent {
  /**
   * The constructor argument goes straight into the deviceInfo, signalRetriever and pageTracker
   * factories instead of through a Provider.
   */
  public final AdConfig adConfig;
  /**
   * The constructor argument goes straight into the OverlayViewFactory and into the two set
   * factories that also take adStateMonitor.
   */
  public final ActivityTracker activityTracker;
  public final AppComponent appComponent;
  public final CoreComponent coreComponent;
  public final com.google.android.gms.internal.ads.j1_2 timingTracker;
  /**
   * Built once with a fixed integer and shared by reference: the same instance reaches the
   * cachedTokens, primaryTrackingListener and primaryAppEventListener factories.
   */
  public final com.google.android.gms.internal.ads.k1_2 signalGenerator;
  public final com.google.android.gms.internal.ads.b2_2 frameTracker;
  /**
   * Not wrapped, so every get() goes straight to DeviceInfoFactory. It is passed to more factories
   * than any other field, including those for prefsSettings, jsonConfig, requestBuilder,
   * sessionRequest, viewCaptureProvider, urlBuilder, networkLoader, eventCache, adStateMonitor,
   * viewabilityTracker and contentHost.
   */
  public final Provider<DeviceInfo> deviceInfo;
  public final Provider<JSONObject> jsonConfig;
  public final Provider prefsSettings;
  public final Provider<ListenerEntry<ConsentListener>> cachedTokens;
  public final Provider<SignalSource> signalsProvider;
  public final Provider<RequestBuilder> requestBuilder;
  public final Provider<FetchService> fetchService;
  public final Provider<ResponseProcessor> responseProcessor;
  public final Provider<com.google.android.gms.internal.ads.h2_2> bidRequestProvider;
  public final Provider<Set<ListenerEntry<ConsentListener>>> bidResponseProvider;
  public final Provider<Set<ListenerEntry<ConsentListener>>> bidSet;
  public final Provider<ConsentDispatcher> userConsent;
  public final Provider<n2_2> gmsSettings;
  public final Provider<ListenerEntry<SignalListener>> interstitialTokens;
  public final Provider<SignalRetriever> signalRetriever;
  public final Provider<PageTracker> pageTracker;
  public final Provider<SessionRequest> sessionRequest;
  public final Provider<View> overlayView;
  public final Provider<com.google.android.gms.internal.ads.g2_2> viewCaptureProvider;
  public final Provider<ListenerEntry<SignalListener>> bannerSignals;
  public final Provider<Set<ListenerEntry<SignalListener>>> bannerSignalSet;
  public final Provider<SignalDispatcher> mediaRequests;
  public final Provider<UrlBuilder> urlBuilder;
  public final Provider<NetworkLoader> networkLoader;
  public final Provider<ListenerEntry<ScheduleListener>> primaryScheduleListener;
  public final Provider<ListenerEntry<ScheduleListener>> secondaryScheduleListener;
  public final Provider<ListenerEntry<ScheduleListener>> tertiaryScheduleListener;
  public final Provider<Set<ListenerEntry<ScheduleListener>>> scheduleListenerSet;
  public final Provider<ScheduleDispatcher> schedulingTask;
  public final Provider<ListenerEntry<AdConfigListener>> primaryAdConfigListener;
  public final Provider<ListenerEntry<AdConfigListener>> secondaryAdConfigListener;
  public final Provider<ListenerEntry<com.google.android.gms.internal.ads.l2_2>> eventListener;
  public final Provider<Set<ListenerEntry<com.google.android.gms.internal.ads.l2_2>>> eventListenerSet;
  public final Provider<EventCache> eventCache;
  public final Provider<ListenerEntry<AdConfigListener>> cachedAdConfigListener;
  public final Provider<ListenerEntry<AdConfigListener>> capturedAdConfigListener;
  public final Provider<Set<ListenerEntry<AdConfigListener>>> bidAdConfigListeners;
  public final Provider<Set<ListenerEntry<AdConfigListener>>> adConfigListenerSet;
  public final Provider<AdConfigDispatcher> adConfigProvider;
  public final Provider<DeviceListener> deviceListener;
  public final Provider<ListenerEntry<DeviceListener>> deviceListenerEntry;
  public final Provider<Set<ListenerEntry<DeviceListener>>> deviceListenerSet;
  public final Provider<DeviceDispatcher> deviceDispatcher;
  public final Provider<ListenerEntry<PlaybackListener>> playbackListener;
  public final Provider<Set<ListenerEntry<PlaybackListener>>> playbackListenerSet;
  public final Provider<PlaybackDispatcher> playbackDispatcher;
  public final Provider<ListenerEntry<CompletionListener>> primaryCompletionListener;
  public final Provider<ListenerEntry<CompletionListener>> secondaryCompletionListener;
  public final Provider<Set<ListenerEntry<CompletionListener>>> completionListenerSet;
  public final Provider<CompletionDispatcher> completionDispatcher;
  public final Provider<AdStateMonitor> adStateMonitor;
  public final Provider<Set<ListenerEntry<TrackingListener>>> monitorTrackingListeners;
  public final Provider<ListenerEntry<TrackingListener>> primaryTrackingListener;
  public final Provider<ListenerEntry<TrackingListener>> secondaryTrackingListener;
  public final Provider<Set<ListenerEntry<TrackingListener>>> trackingListenerSet;
  public final Provider<TrackingDispatcher> trackingDispatcher;
  public final Provider<SignalMonitor> signalMonitor;
  public final Provider<ListenerEntry<listeners.AppEventListener>> primaryAppEventListener;
  public final Provider<ListenerEntry<listeners.AppEventListener>> secondaryAppEventListener;
  public final Provider<Set<ListenerEntry<listeners.AppEventListener>>> appEventListenerSet;
  public final Provider<AppEventDispatcher> appEventDispatcher;
  public final Provider<Set<ListenerEntry<com.google.android.gms.ads.c_2.a_2>>> adListenerSet;
  public final Provider<com.google.android.gms.internal.ads.q2_2> adListenerAdapter;
  public final Provider<ListenerEntry<RewardListener>> rewardListener;
  public final Provider<Set<ListenerEntry<RewardListener>>> rewardListenerSet;
  public final Provider<RewardDispatcher> rewardDispatcher;
  public final Provider<ListenerEntry<DismissListener>> primaryDismissListener;
  public final Provider<ListenerEntry<DismissListener>> secondaryDismissListener;
  public final Provider<Set<ListenerEntry<DismissListener>>> dismissListenerSet;
  public final Provider<DismissDispatcher> dismissDispatcher;
  public final Provider<ListenerEntry<DisplayListener>> displayListener;
  public final Provider<Set<ListenerEntry<DisplayListener>>> displayListenerSet;
  public final Provider<DisplayDispatcher> displayDispatcher;
  public final Provider<Set<ListenerEntry<ViewabilityListener>>> monitorViewabilityListeners;
  public final Provider<Set<ListenerEntry<ViewabilityListener>>> bidViewabilityListeners;
  public final Provider<Set<ListenerEntry<ViewabilityListener>>> viewabilityListenerSet;
  public final Provider<com.google.android.gms.internal.ads.p2_2> viewabilityTracker;
  public final Provider<ContentHost> contentHost;
  public final Provider<com.google.android.gms.ads.internal.a_2> adManager;
  public final Provider<Set<ListenerEntry<ReadyListener>>> readyListenerSet;
  public final Provider<ReadyDispatcher> readyDispatcher;
  public final Provider<AdAssembler> adAssembler;


  /**
   * The steps must stay in dependency order, because each factory is given fields assigned above
   * it. All these fields are blank finals, so the compiler rejects any reordering that reads one
   * through this. before it is assigned.
   */
  public AdsComponent(AppComponent appComponent, CoreComponent coreComponent,
      AdConfig adConfig, ActivityTracker activityTracker) {
    this.appComponent = appComponent;
    this.coreComponent = coreComponent;
    this.signalGenerator =
            new com.google.android.gms.internal.ads.k1_2(1);
    this.adConfig = adConfig;
    this.activityTracker = activityTracker;
    this.timingTracker = new com.google.android.gms.internal.ads.j1_2(3);
    this.frameTracker = new com.google.android.gms.internal.ads.b2_2(2);
    this.deviceInfo = new DeviceInfoFactory(adConfig);
    // Reads this.deviceInfo, so it has to come after the deviceInfo assignment. Its result becomes
    // prefsSettings, which both cachedTokens and primaryTrackingListener take in.
    Provider prefsFactory = new factories.ThreeArgumentFactory(coreComponent.applicationContext,
        this.deviceInfo, appComponent.timeSource, 18);
    Object uninitialized = CachingProvider.UNINITIALIZED;
    // Scoped bindings are wrapped in a CachingProvider unless they already are one.
    this.prefsSettings = !(prefsFactory instanceof CachingProvider) ? new CachingProvider<>(prefsFactory) : prefsFactory;
    // Uses the same signalGenerator and prefsSettings pair that primaryTrackingListener gets
    // later, so both share one prefsSettings wrapper.
    Provider cachedTokensFactory = new ConsentListenerFactory(this.signalGenerator, this.prefsSettings);
    // The test here is written the other way round from the line above, but the outcome is the
    // same: an existing CachingProvider is reused and anything else is wrapped.
    this.cachedTokens = cachedTokensFactory instanceof CachingProvider ? cachedTokensFactory : new CachingProvider<>(cachedTokensFactory);
    Provider signalsFactory = new SignalSourceFactory(appComponent.signalCache, 2);
    this.signalsProvider = signalsFactory instanceof CachingProvider ? signalsFactory : new CachingProvider<>(signalsFactory);
    Provider jsonFactory = new JsonFactory(this.deviceInfo, 2);
    this.jsonConfig = jsonFactory instanceof CachingProvider ? jsonFactory : new CachingProvider<>(jsonFactory);
    // Needs jsonConfig, so it comes after the jsonConfig assignment. The same factory class, with
    // other arguments, also builds sessionRequest and displayDispatcher.
    Provider requestBuilderFactory = new RequestBuilderFactory(this.deviceInfo, appComponent.requestContext,
        this.jsonConfig, ValueSources.DEFAULT, 0);
    this.requestBuilder = requestBuilderFactory instanceof CachingProvider ? requestBuilderFactory : new CachingProvider<>(requestBuilderFactory);
    // The fetch service gets the wrapped requestBuilder, so the fetch service and
    // responseProcessor both work from one requestBuilder wrapper.
    Provider fetchServiceFactory = new FetchServiceFactory(coreComponent.context, this.requestBuilder, 1);
    this.fetchService = fetchServiceFactory instanceof CachingProvider ? fetchServiceFactory : new CachingProvider<>(fetchServiceFactory);
    Provider responseProcessorFactory = new factories.ThreeArgumentFactory(this.requestBuilder,
        this.signalsProvider, ResultMappers.INSTANCE, 4);
    this.responseProcessor = responseProcessorFactory instanceof CachingProvider ? responseProcessorFactory : new CachingProvider<>(responseProcessorFactory);
    // Joins signals, fetching and response processing with two executors from appComponent. The
    // wrapped result is used again by bidResponseProvider, bidAdConfigListeners,
    // bidViewabilityListeners and adAssembler, so all of them share one wrapper.
    Provider bidRequestFactory = new BidRequestFactory(this.signalsProvider, this.fetchService,
        appComponent.executor, this.responseProcessor, appComponent.workScheduler, 1);
    this.bidRequestProvider = !(bidRequestFactory instanceof CachingProvider) ? new CachingProvider<>(bidRequestFactory) : bidRequestFactory;
    // One shared instance. It takes the place of appComponent.executor in every factory that pairs
    // a provider with directExecutor.
    DirectExecutorSource directExecutor = DirectExecutors.INSTANCE;
    // Its field type is a Set provider, so it goes into the collection list of bidSet rather than
    // the single-entry list.
    Provider bidResponseFactory = new factories.ThreeArgumentFactory(this.bidRequestProvider,
        directExecutor, this.jsonConfig, 6);
    this.bidResponseProvider = !(bidResponseFactory instanceof CachingProvider) ? new CachingProvider<>(bidResponseFactory) : bidResponseFactory;
    int defaultCapacity = SetAggregateProvider.DEFAULT_CAPACITY;
    // The first list holds providers of single entries and the second holds providers of whole
    // sets. SetAggregateProvider receives both lists, and the initial capacities match the counts
    // added.
    List consentListeners = new ArrayList<>(1);
    List consentListenerCollections = new ArrayList<>(3);
    consentListenerCollections.add(coreComponent.baseConsentListeners);
    consentListenerCollections.add(coreComponent.extraConsentListeners);
    consentListeners.add(this.cachedTokens);
    consentListenerCollections.add(this.bidResponseProvider);
    // Made from one single entry (cachedTokens) and three set providers (the core base and extra
    // sets, and bidResponseProvider).
    this.bidSet = new SetAggregateProvider<>(consentListeners, consentListenerCollections);
    // The class that built signalsProvider is used again here with bidSet as its input, and it
    // yields the ConsentDispatcher.
    Provider userConsentFactory = new SignalSourceFactory(this.bidSet, 4);
    this.userConsent = !(userConsentFactory instanceof CachingProvider) ? new CachingProvider<>(userConsentFactory) : userConsentFactory;
    Provider settingsSource = SettingsProviders.INSTANCE;
    // Shared by eight listener factories, each of which pairs it with appComponent.executor:
    // interstitial, secondary schedule, secondary ad-config, event, playback, primary completion,
    // secondary app-event and primary dismiss.
    this.gmsSettings = !(settingsSource instanceof CachingProvider) ? new CachingProvider<>(settingsSource) : settingsSource;
    Provider interstitialFactory = new SignalListenerFactory(this.gmsSettings, appComponent.executor, 2);
    this.interstitialTokens = interstitialFactory instanceof CachingProvider ? interstitialFactory : new CachingProvider<>(interstitialFactory);
    // Not wrapped, like pageTracker below, so each get() calls the factory directly.
    this.signalRetriever = new SignalRetrieverFactory(adConfig);
    this.pageTracker = new PageTrackerFactory(adConfig);
    // Needs pageTracker, so it must follow it. Its wrapped result goes only into
    // viewCaptureProvider.
    Provider sessionRequestFactory = new RequestBuilderFactory(appComponent.eventReporter,
        appComponent.parameterStore, this.deviceInfo, this.pageTracker, 28);
    this.sessionRequest = !(sessionRequestFactory instanceof CachingProvider) ? new CachingProvider<>(sessionRequestFactory) : sessionRequestFactory;
    // Goes through the raw Provider type because the factory's declared type differs from
    // Provider<View>. The cast is unchecked, so a wrong element type shows up as a
    // ClassCastException where get() is used, not here.
    this.overlayView = (Provider<View>) (Provider) new OverlayViewFactory(activityTracker);
    // Takes both directExecutor and appComponent.executor together with the scheduled executor. It
    // needs signalRetriever, deviceInfo, sessionRequest and overlayView to be assigned first.
    Provider viewCaptureFactory = new ViewCaptureFactory(coreComponent.context,
                    directExecutor,
                    appComponent.executor,
                    appComponent.scheduledExecutor,
                    this.signalRetriever,
                    this.deviceInfo,
                    coreComponent.viewConfig,
                    this.sessionRequest,
                    this.overlayView,
                    appComponent.activityLog,
                    coreComponent.renderOptions,
                    appComponent.renderState,
                    0);
    // The wrapped result is shared, always paired with directExecutor, by bannerSignals,
    // tertiaryScheduleListener, capturedAdConfigListener, secondaryTrackingListener and
    // secondaryDismissListener.
    this.viewCaptureProvider = !(viewCaptureFactory instanceof CachingProvider) ? new CachingProvider<>(viewCaptureFactory) : viewCaptureFactory;
    this.bannerSignals = (Provider<ListenerEntry<SignalListener>>) (Provider)
            new SignalListenerFactory(this.viewCaptureProvider, directExecutor, 1);
    // Three single entries (the core listener, interstitialTokens and bannerSignals) and two core
    // sets. Adds that alternate between the two lists do not change the order inside either list.
    List signalListeners = new ArrayList<>(3);
    List signalListenerCollections = new ArrayList<>(2);
    signalListeners.add(coreComponent.coreSignalListener);
    signalListenerCollections.add(coreComponent.baseSignalListeners);
    signalListenerCollections.add(coreComponent.extraSignalListeners);
    signalListeners.add(this.interstitialTokens);
    signalListeners.add(this.bannerSignals);
    this.bannerSignalSet = new SetAggregateProvider<>(signalListeners, signalListenerCollections);
    // The wrapped result feeds signalMonitor and adAssembler.
    Provider mediaRequestsFactory = new JsonFactory(this.bannerSignalSet, 5);
    this.mediaRequests = !(mediaRequestsFactory instanceof CachingProvider) ? new CachingProvider<>(mediaRequestsFactory) : mediaRequestsFactory;
    Provider urlBuilderFactory = new UrlBuilderFactory(coreComponent.context, appComponent.networkState,
        appComponent.connectionPool, this.signalRetriever, this.deviceInfo, appComponent.eventReporter, 1);
    this.urlBuilder = !(urlBuilderFactory instanceof CachingProvider) ? new CachingProvider<>(urlBuilderFactory) : urlBuilderFactory;
    // Takes the same network state, signalRetriever, deviceInfo and eventReporter as urlBuilder,
    // plus the request queue and client identifier.
    Provider networkLoaderFactory = new NetworkLoaderFactory(coreComponent.context, appComponent.networkState,
        this.signalRetriever, this.deviceInfo, appComponent.eventReporter, appComponent.requestQueue,
        coreComponent.clientIdentifier, 2);
    this.networkLoader = networkLoaderFactory instanceof CachingProvider ? networkLoaderFactory : new CachingProvider<>(networkLoaderFactory);
    // The same urlBuilder, directExecutor and networkLoader trio is used again for
    // primaryAdConfigListener, rewardListener and displayListener, with a different trailing
    // integer each time. Each gets its own CachingProvider, so they share no wrapper.
    Provider primaryScheduleFactory = new factories.ThreeArgumentFactory(this.urlBuilder,
        directExecutor, this.networkLoader, 15);
    this.primaryScheduleListener = !(primaryScheduleFactory instanceof CachingProvider) ? new CachingProvider<>(primaryScheduleFactory) : primaryScheduleFactory;
    Provider secondaryScheduleFactory = new ScheduleListenerFactory(this.gmsSettings, appComponent.executor, 2);
    this.secondaryScheduleListener = !(secondaryScheduleFactory instanceof CachingProvider) ? new CachingProvider<>(secondaryScheduleFactory) : secondaryScheduleFactory;
    // Not wrapped, unlike the two schedule listeners above.
    this.tertiaryScheduleListener = (Provider<ListenerEntry<ScheduleListener>>) (Provider)
            new ScheduleListenerFactory(this.viewCaptureProvider, directExecutor, 1);
    // Five single entries (two from the core and the three above) and two core sets.
    List scheduleListeners = new ArrayList<>(5);
    List scheduleListenerCollections = new ArrayList<>(2);
    scheduleListeners.add(this.coreComponent.primaryScheduleListener);
    scheduleListeners.add(this.coreComponent.secondaryScheduleListener);
    scheduleListenerCollections.add(this.coreComponent.baseScheduleListeners);
    scheduleListenerCollections.add(this.coreComponent.extraScheduleListeners);
    scheduleListeners.add(this.primaryScheduleListener);
    scheduleListeners.add(this.secondaryScheduleListener);
    scheduleListeners.add(this.tertiaryScheduleListener);
    this.scheduleListenerSet = new SetAggregateProvider<>(scheduleListeners, scheduleListenerCollections);
    // The wrapped dispatcher is the first argument handed to adAssembler.
    Provider schedulingFactory = new ScheduleDispatcherFactory(this.scheduleListenerSet, 1);
    this.schedulingTask = !(schedulingFactory instanceof CachingProvider) ? new CachingProvider<>(schedulingFactory) : schedulingFactory;
    Provider primaryAdConfigFactory = new factories.ThreeArgumentFactory(this.urlBuilder,
        directExecutor, this.networkLoader, 16);
    this.primaryAdConfigListener = !(primaryAdConfigFactory instanceof CachingProvider) ? new CachingProvider<>(primaryAdConfigFactory) : primaryAdConfigFactory;
    Provider secondaryAdConfigFactory = new FetchServiceFactory(this.gmsSettings, this.appComponent.executor, 4);
    this.secondaryAdConfigListener = !(secondaryAdConfigFactory instanceof CachingProvider) ? new CachingProvider<>(secondaryAdConfigFactory) : secondaryAdConfigFactory;
    Provider eventListenerFactory = new EventListenerFactory(this.gmsSettings, this.appComponent.executor, 3);
    this.eventListener = !(eventListenerFactory instanceof CachingProvider) ? new CachingProvider<>(eventListenerFactory) : eventListenerFactory;
    List eventListeners = new ArrayList<>(1);
    List eventListenerCollections = new ArrayList<>(1);
    eventListenerCollections.add(this.coreComponent.baseEventListeners);
    eventListeners.add(this.eventListener);
    this.eventListenerSet = new SetAggregateProvider<>(eventListeners, eventListenerCollections);
    // Needs eventListenerSet to be complete. The wrapped cache is used again by
    // cachedAdConfigListener and secondaryCompletionListener.
    Provider eventCacheFactory = new EventCacheFactory(this.eventListenerSet, this.deviceInfo, 5);
    this.eventCache = !(eventCacheFactory instanceof CachingProvider) ? new CachingProvider<>(eventCacheFactory) : eventCacheFactory;
    this.cachedAdConfigListener = (Provider<ListenerEntry<AdConfigListener>>) (Provider)
            new EventCacheFactory(this.eventCache, directExecutor, 1);
    this.capturedAdConfigListener = (Provider<ListenerEntry<AdConfigListener>>) (Provider)
            new FetchServiceFactory(this.viewCaptureProvider, directExecutor, 3);
    // Uses the bid trio again, with a different trailing integer from bidResponseProvider, and
    // yields a set provider for the ad-config collection list.
    Provider bidAdConfigFactory = new factories.ThreeArgumentFactory(this.bidRequestProvider,
        directExecutor, this.jsonConfig, 5);
    this.bidAdConfigListeners = !(bidAdConfigFactory instanceof CachingProvider) ? new CachingProvider<>(bidAdConfigFactory) : bidAdConfigFactory;
    // Six single entries (two from the core plus primary, secondary, cached and captured) and
    // three set providers (the core base and extra sets, and bidAdConfigListeners).
    List adConfigListeners = new ArrayList<>(6);
    List adConfigListenerCollections = new ArrayList<>(3);
    adConfigListeners.add(this.coreComponent.primaryAdConfigListener);
    adConfigListeners.add(this.coreComponent.secondaryAdConfigListener);
    adConfigListenerCollections.add(this.coreComponent.baseAdConfigListeners);
    adConfigListenerCollections.add(this.coreComponent.extraAdConfigListeners);
    adConfigListeners.add(this.primaryAdConfigListener);
    adConfigListeners.add(this.secondaryAdConfigListener);
    adConfigListeners.add(this.cachedAdConfigListener);
    adConfigListeners.add(this.capturedAdConfigListener);
    adConfigListenerCollections.add(this.bidAdConfigListeners);
    this.adConfigListenerSet = new SetAggregateProvider<>(adConfigListeners, adConfigListenerCollections);
    // provideAdConfig reads this wrapper. Through adConfigListenerSet it reaches urlBuilder,
    // networkLoader, gmsSettings, eventCache, viewCaptureProvider and bidRequestProvider.
    Provider adConfigFactory = new JsonFactory(this.adConfigListenerSet, 4);
    this.adConfigProvider = !(adConfigFactory instanceof CachingProvider) ? new CachingProvider<>(adConfigFactory) : adConfigFactory;
    Provider deviceListenerFactory = new SignalListenerFactory(this.deviceInfo, this.appComponent.parameterStore, 3);
    this.deviceListener = !(deviceListenerFactory instanceof CachingProvider) ? new CachingProvider<>(deviceListenerFactory) : deviceListenerFactory;
    // Takes the wrapped deviceListener but is not wrapped itself.
    this.deviceListenerEntry = (Provider<ListenerEntry<DeviceListener>>) (Provider)
            new EventCacheFactory(this.deviceListener, directExecutor, 2);
    List deviceListeners = new ArrayList<>(1);
    List deviceListenerCollections = new ArrayList<>(1);
    deviceListenerCollections.add(this.coreComponent.baseDeviceListeners);
    deviceListeners.add(this.deviceListenerEntry);
    // One single entry and the core base set. deviceDispatcher is built over this set.
    this.deviceListenerSet = new SetAggregateProvider<>(deviceListeners, deviceListenerCollections);
    Provider deviceDispatcherFactory = new DeviceDispatcherFactory(this.deviceListenerSet, 6);
    this.deviceDispatcher = !(deviceDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(deviceDispatcherFactory) : deviceDispatcherFactory;
    Provider playbackListenerFactory = new FetchServiceFactory(this.gmsSettings, this.appComponent.executor, 5);
    this.playbackListener = !(playbackListenerFactory instanceof CachingProvider) ? new CachingProvider<>(playbackListenerFactory) : playbackListenerFactory;
    List playbackListeners = new ArrayList<>(1);
    List playbackListenerCollections = new ArrayList<>(1);
    playbackListenerCollections.add(this.coreComponent.basePlaybackListeners);
    playbackListeners.add(this.playbackListener);
    // One single entry and the core base set. The dispatcher built over it is the last provider
    // argument of adAssembler.
    this.playbackListenerSet = new SetAggregateProvider<>(playbackListeners, playbackListenerCollections);
    Provider playbackDispatcherFactory = new PlaybackDispatcherFactory(this.playbackListenerSet, 6);
    this.playbackDispatcher = !(playbackDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(playbackDispatcherFactory) : playbackDispatcherFactory;
    Provider primaryCompletionFactory = new EventCacheFactory(this.gmsSettings, this.appComponent.executor, 4);
    this.primaryCompletionListener = !(primaryCompletionFactory instanceof CachingProvider) ? new CachingProvider<>(primaryCompletionFactory) : primaryCompletionFactory;
    // A raw factory stored with no cast and no wrapping, so every get() calls
    // ScheduleListenerFactory directly.
    this.secondaryCompletionListener = new ScheduleListenerFactory(this.eventCache, directExecutor, 0);
    // Two single entries and the core base set.
    List completionListeners = new ArrayList<>(2);
    List completionListenerCollections = new ArrayList<>(1);
    completionListenerCollections.add(this.coreComponent.baseCompletionListeners);
    completionListeners.add(this.primaryCompletionListener);
    completionListeners.add(this.secondaryCompletionListener);
    this.completionListenerSet = new SetAggregateProvider<>(completionListeners, completionListenerCollections);
    Provider completionDispatcherFactory = new SignalSourceFactory(this.completionListenerSet, 5);
    this.completionDispatcher = !(completionDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(completionDispatcherFactory) : completionDispatcherFactory;
    // Depends on the ad-config and completion chains, so it must come after both. The wrapped
    // monitor is shared by monitorTrackingListeners and monitorViewabilityListeners.
    Provider adStateFactory = new factories.ThreeArgumentFactory(this.deviceInfo,
        this.adConfigProvider, this.completionDispatcher, 11);
    this.adStateMonitor = !(adStateFactory instanceof CachingProvider) ? new CachingProvider<>(adStateFactory) : adStateFactory;
    this.monitorTrackingListeners = new TrackingListenerSetFactory(activityTracker, this.adStateMonitor);
    Provider primaryTrackingFactory = new TrackingListenerFactory(this.signalGenerator, this.prefsSettings);
    this.primaryTrackingListener = !(primaryTrackingFactory instanceof CachingProvider) ? new CachingProvider<>(primaryTrackingFactory) : primaryTrackingFactory;
    this.secondaryTrackingListener = (Provider<ListenerEntry<TrackingListener>>) (Provider)
            new EventCacheFactory(this.viewCaptureProvider, directExecutor, 3);
    // Six single entries (four from the core plus primary and secondary) and four set providers
    // (three from the core and monitorTrackingListeners).
    List trackingListeners = new ArrayList<>(6);
    List trackingListenerCollections = new ArrayList<>(4);
    trackingListeners.add(this.coreComponent.primaryTrackingListener);
    trackingListeners.add(this.coreComponent.secondaryTrackingListener);
    trackingListeners.add(this.coreComponent.tertiaryTrackingListener);
    trackingListenerCollections.add(this.coreComponent.baseTrackingListeners);
    trackingListenerCollections.add(this.coreComponent.extraTrackingListeners);
    trackingListenerCollections.add(this.coreComponent.additionalTrackingListeners);
    trackingListeners.add(this.coreComponent.additionalTrackingListener);
    trackingListenerCollections.add(this.monitorTrackingListeners);
    trackingListeners.add(this.primaryTrackingListener);
    trackingListeners.add(this.secondaryTrackingListener);
    this.trackingListenerSet = new SetAggregateProvider<>(trackingListeners, trackingListenerCollections);
    // The factory class that builds playbackDispatcher is used again here over the tracking set,
    // with a different integer. readyDispatcher uses it too.
    Provider trackingDispatcherFactory = new PlaybackDispatcherFactory(this.trackingListenerSet, 4);
    this.trackingDispatcher = !(trackingDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(trackingDispatcherFactory) : trackingDispatcherFactory;
    Provider signalMonitorFactory = new JsonFactory(this.mediaRequests, 3);
    this.signalMonitor = !(signalMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(signalMonitorFactory) : signalMonitorFactory;

    // The factory class from monitorTrackingListeners is used again here with signalGenerator and
    // signalMonitor. The result is cast through the raw type and is not wrapped.
    this.primaryAppEventListener = (Provider<ListenerEntry<listeners.AppEventListener>>) (Provider)
            new TrackingListenerSetFactory(this.signalGenerator, this.signalMonitor);
    Provider secondaryAppEventFactory = new ScheduleListenerFactory(this.gmsSettings, this.appComponent.executor, 3);
    this.secondaryAppEventListener = !(secondaryAppEventFactory instanceof CachingProvider) ? new CachingProvider<>(secondaryAppEventFactory) : secondaryAppEventFactory;
    // Two single entries and the core base set. The resulting dispatcher is an argument of
    // adAssembler.
    List appEventListeners = new ArrayList<>(2);
    List appEventListenerCollections = new ArrayList<>(1);
    appEventListenerCollections.add(this.coreComponent.baseAppEventListeners);
    appEventListeners.add(this.primaryAppEventListener);
    appEventListeners.add(this.secondaryAppEventListener);
    this.appEventListenerSet = new SetAggregateProvider<>(appEventListeners, appEventListenerCollections);
    Provider appEventDispatcherFactory = new JsonFactory(this.appEventListenerSet, 6);
    this.appEventDispatcher = !(appEventDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(appEventDispatcherFactory) : appEventDispatcherFactory;

    // Collections.emptyList() cannot be modified. Adding a single entry here would throw
    // UnsupportedOperationException unless it is first replaced by an ArrayList. The same applies
    // to the empty lists for reward, display, viewability and ready.
    List adListeners = Collections.emptyList();
    List adListenerCollections = new ArrayList<>(1);
    adListenerCollections.add(this.coreComponent.baseAdListeners);
    // No single entries, so the set contains only what the core base set provides.
    this.adListenerSet = new SetAggregateProvider<>(adListeners, adListenerCollections);
    Provider adListenerAdapterFactory = new AdListenerAdapterFactory(this.adListenerSet);
    this.adListenerAdapter = !(adListenerAdapterFactory instanceof CachingProvider) ? new CachingProvider<>(adListenerAdapterFactory) : adListenerAdapterFactory;
    Provider rewardListenerFactory = new factories.ThreeArgumentFactory(this.urlBuilder,
        directExecutor, this.networkLoader, 14);
    this.rewardListener = !(rewardListenerFactory instanceof CachingProvider) ? new CachingProvider<>(rewardListenerFactory) : rewardListenerFactory;
    // One single entry and no set providers.
    List rewardListeners = new ArrayList<>(1);
    List rewardListenerCollections = Collections.emptyList();
    rewardListeners.add(this.rewardListener);
    this.rewardListenerSet = new SetAggregateProvider<>(rewardListeners, rewardListenerCollections);
    Provider rewardDispatcherFactory = new DeviceDispatcherFactory(this.rewardListenerSet, 4);
    this.rewardDispatcher = !(rewardDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(rewardDispatcherFactory) : rewardDispatcherFactory;
    Provider primaryDismissFactory = new EventListenerFactory(this.gmsSettings, this.appComponent.executor, 2);
    this.primaryDismissListener = !(primaryDismissFactory instanceof CachingProvider) ? new CachingProvider<>(primaryDismissFactory) : primaryDismissFactory;
    this.secondaryDismissListener = (Provider<ListenerEntry<DismissListener>>) (Provider)
            new EventListenerFactory(this.viewCaptureProvider, directExecutor, 1);
    // Two single entries and the core base set.
    List dismissListeners = new ArrayList<>(2);
    List dismissListenerCollections = new ArrayList<>(1);
    dismissListenerCollections.add(this.coreComponent.baseDismissListeners);
    dismissListeners.add(this.primaryDismissListener);
    dismissListeners.add(this.secondaryDismissListener);
    this.dismissListenerSet = new SetAggregateProvider<>(dismissListeners, dismissListenerCollections);
    // Not wrapped. It is passed straight into the factory for displayDispatcher, which therefore
    // has to come after it.
    this.dismissDispatcher = new DismissDispatcherFactory(this.dismissListenerSet);
    Provider displayListenerFactory = new factories.ThreeArgumentFactory(this.urlBuilder,
        directExecutor, this.networkLoader, 13);
    this.displayListener = !(displayListenerFactory instanceof CachingProvider) ? new CachingProvider<>(displayListenerFactory) : displayListenerFactory;
    List displayListeners = new ArrayList<>(1);
    List displayListenerCollections = Collections.emptyList();
    displayListeners.add(this.displayListener);
    this.displayListenerSet = new SetAggregateProvider<>(displayListeners, displayListenerCollections);
    // Joins the dismiss dispatcher with the display set, using both directExecutor and the
    // scheduled executor.
    Provider displayDispatcherFactory = new RequestBuilderFactory(this.dismissDispatcher, this.displayListenerSet,
        directExecutor, this.appComponent.scheduledExecutor, 5);
    this.displayDispatcher = !(displayDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(displayDispatcherFactory) : displayDispatcherFactory;
    this.monitorViewabilityListeners = (Provider<Set<ListenerEntry<ViewabilityListener>>>) (Provider)
            new ViewabilityListenerSetFactory(activityTracker, this.adStateMonitor);

    Provider bidViewabilityFactory = new factories.ThreeArgumentFactory(this.bidRequestProvider,
        directExecutor, this.jsonConfig, 7);
    this.bidViewabilityListeners = !(bidViewabilityFactory instanceof CachingProvider) ? new CachingProvider<>(bidViewabilityFactory) : bidViewabilityFactory;
    // No single entries. There are three set providers: the core base set,
    // monitorTrackingListeners' viewability counterpart and bidViewabilityListeners.
    List viewabilityListeners = Collections.emptyList();
    List viewabilityListenerCollections = new ArrayList<>(3);
    viewabilityListenerCollections.add(this.coreComponent.baseViewabilityListeners);
    viewabilityListenerCollections.add(this.monitorViewabilityListeners);
    viewabilityListenerCollections.add(this.bidViewabilityListeners);
    this.viewabilityListenerSet = new SetAggregateProvider<>(viewabilityListeners, viewabilityListenerCollections);
    // Needs the viewability set and deviceInfo. The wrapped tracker is an argument of adAssembler.
    Provider viewabilityTrackerFactory = new factories.ThreeArgumentFactory(this.coreComponent.applicationContext,
        this.viewabilityListenerSet, this.deviceInfo, 19);
    this.viewabilityTracker = viewabilityTrackerFactory instanceof CachingProvider ? viewabilityTrackerFactory : new CachingProvider<>(viewabilityTrackerFactory);

    // Takes frameTracker, the object built at the start of the constructor. The wrapped
    // contentHost is shared by adManager and adAssembler.
    Provider contentHostFactory = new ContentHostFactory(this.frameTracker, this.coreComponent.applicationContext,
        this.appComponent.requestContext, this.deviceInfo, this.appComponent.runtimeInfo);
    this.contentHost = contentHostFactory instanceof CachingProvider ? contentHostFactory : new CachingProvider<>(contentHostFactory);

    // Takes timingTracker and the contentHost wrapper, so it must come after contentHost.
    Provider adManagerFactory = new AdManagerFactory(this.timingTracker, this.coreComponent.applicationContext,
        this.contentHost);
    this.adManager = adManagerFactory instanceof CachingProvider ? adManagerFactory : new CachingProvider<>(adManagerFactory);

    // No single entries, only the core base set. readyDispatcher is built over it.
    List readyListeners = Collections.emptyList();
    List readyListenerCollections = new ArrayList<>(1);
    readyListenerCollections.add(this.coreComponent.baseReadyListeners);
    this.readyListenerSet = new SetAggregateProvider<>(readyListeners, readyListenerCollections);

    Provider readyDispatcherFactory = new PlaybackDispatcherFactory(this.readyListenerSet, 5);
    this.readyDispatcher = !(readyDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(readyDispatcherFactory) : readyDispatcherFactory;

    // Assigned last because it takes seventeen providers from earlier chains (scheduling, media
    // requests, app events, viewability, bidding, ad manager, content host, ready and playback)
    // together with core monitors and app-level services.
    Provider adAssemblerFactory = new AdAssemblerFactory(
                      this.schedulingTask,
                      this.mediaRequests,
                      this.coreComponent.visibilityMonitor,
                      this.appEventDispatcher,
                      this.coreComponent.layoutMonitor,
                      this.appComponent.executor,
                      this.viewabilityTracker,
                      this.bidRequestProvider,
                      this.adManager,
                      this.contentHost,
                      this.appComponent.activityLog,
                      this.readyDispatcher,
                      this.appComponent.eventReporter,
                      this.appComponent.parameterStore,
                      this.appComponent.connectionPool,
                      this.appComponent.requestQueue,
                      this.playbackDispatcher,
                      1);
    this.adAssembler = !(adAssemblerFactory instanceof CachingProvider) ? new CachingProvider<>(adAssemblerFactory) : adAssemblerFactory;
  }

  /**
   * Returns whatever adConfigProvider yields, so the result depends on CachingProvider's get()
   * over the JsonFactory and the ad-config listener set.
   */
  @Override
  public final AdConfigDispatcher provideAdConfig() {
    return adConfigProvider.get();
  }
}
