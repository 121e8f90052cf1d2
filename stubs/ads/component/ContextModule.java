package ads.component;

public class ContextModule {
    public StubProvider adFormatProvider, adLifecycleProvider, adManagerProvider, adParamsProvider,
            additionalTrackingListenerProvider, analyticsListenerSetProvider, applicationContextProvider,
            bannerStateProvider, contextProvider, dataStoreProvider, eventListenerSetProvider, eventLoggerProvider,
            identityListenerProvider, identityListenerSetProvider, lifecycleListenerProvider,
            lifecycleListenerSetProvider, loadListenerProvider, loadListenerSetProvider, nameProvider,
            optionsProvider, pingListenerSetProvider, policyListenerSetProvider, recorderListenerSetProvider,
            rendererListenerSetProvider, rewardListenerProvider, rewardListenerSetProvider,
            scanListenerSetProvider, scriptBridgeProvider, secondaryEventListenerSetProvider,
            secondaryLifecycleListenerProvider, secondaryLifecycleListenerSetProvider,
            secondaryLoadListenerProvider, secondaryLoadListenerSetProvider, secondaryRewardListenerSetProvider,
            secondaryTrackingListenerProvider, secondaryTrackingListenerSetProvider, taskQueueProvider,
            tertiaryTrackingListenerProvider, tertiaryTrackingListenerSetProvider, tokenListenerSetProvider,
            trackingListenerProvider, trackingListenerSetProvider;
}
