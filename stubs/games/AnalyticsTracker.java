// Stand-in for the Play Games events client as PlayServicesManager names it: the same client as the other two spellings.
package games;

public interface AnalyticsTracker extends b5.AnalyticsTracker, analytics.AnalyticsTracker {
}
