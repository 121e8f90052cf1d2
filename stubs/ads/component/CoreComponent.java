package ads.component;

public class CoreComponent {
    public StubProvider additionalTrackingListener, additionalTrackingListeners, applicationContext,
            baseAdConfigListeners, baseAdListeners, baseAppEventListeners, baseCompletionListeners,
            baseConsentListeners, baseDeviceListeners, baseDismissListeners, baseEventListeners,
            basePlaybackListeners, baseReadyListeners, baseScheduleListeners, baseSignalListeners,
            baseTrackingListeners, baseViewabilityListeners, clientIdentifier, context, coreSignalListener,
            extraAdConfigListeners, extraConsentListeners, extraScheduleListeners, extraSignalListeners,
            extraTrackingListeners, layoutMonitor, primaryAdConfigListener, primaryScheduleListener,
            primaryTrackingListener, renderOptions, secondaryAdConfigListener, secondaryScheduleListener,
            secondaryTrackingListener, tertiaryTrackingListener, viewConfig, visibilityMonitor;
}
