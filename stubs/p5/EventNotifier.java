// Stand-in for the Play Games events client as SurvivalEventTask names it: the same client as notify.EventNotifier.
package p5;

import b5.AnalyticsTracker;

public class EventNotifier extends notify.EventNotifier implements AnalyticsTracker {
}
