/*
 * Extends AdLoader for one loaded-ad type, adding access to its LoadConfig.
 */
package ads.component;

public interface AppOpenAdLoader<AppOpenAd extends LoadedAd> extends AdLoader<AppOpenAd> {
  LoadConfig getLoadConfig();
}
