// Stand-in for the Play Games events client as ZenEventTask names it; the clients are gamesimpl.EventNotifier.
package analytics;

public interface AnalyticsTracker {
}
