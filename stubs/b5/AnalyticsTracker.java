// Stand-in for the Play Games events client as SurvivalEventTask names it; the clients are gamesimpl.EventNotifier.
package b5;

public interface AnalyticsTracker {
}
