/*
 * Factory whose get builds a different object depending on the selector fixed at construction.
 * Most cases cast the delegate to the type that case expects, read it and wrap the value. Cases 9
 * to 11 ignore the delegate and use the shared background executor instead. A delegate of the
 * wrong type for its selector fails with ClassCastException when get runs.
 */
package ads.component;

import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchingProvider implements ValueFactory {
  public final int selector;
  public final ValueProvider<logging.AdLogger> delegate;

  /**
   * Every branch assigns the same delegate, so the selector only matters inside get. The declared
   * type parameter is not relied on, since each case casts the delegate.
   */
  public SwitchingProvider(ValueProvider delegate, int selector) {
    this.selector = selector;
    switch (selector) {
      case 1: this.delegate = delegate; break;
      case 2: this.delegate = delegate;break;
      case 3: this.delegate = delegate;break;
      case 4: this.delegate = delegate;break;
      case 5: this.delegate = delegate;break;
      case 6: this.delegate = delegate;break;
      case 7: this.delegate = delegate;break;
      case 8: this.delegate = delegate;break;
      case 9: this.delegate = delegate;break;
      case 10: this.delegate = delegate;break;
      case 11: this.delegate = delegate;break;
      case 12: this.delegate = delegate;break;
      case 13: this.delegate = delegate;break;
      default: this.delegate = delegate;break;
    }
  }

  @Override
  public final Object get(){
    switch(selector){
      case 0:
        logging.AdLogger logProvider = ((ModuleLogProvider) delegate).get();
        return new EventRecord(logProvider);
      case 1:
        CacheSettings errorAdOkFactory = (CacheSettings) delegate.get();
        return new EventRecord(errorAdOkFactory);
      case 2:
        // Parses the response's json field. Malformed JSON is swallowed and null is returned, so
        // callers must handle a null object.
        AdResponse response = ((ResponseProvider) (Object) delegate).provideValue();
        JSONObject jSONObject = null;
        try {
          jSONObject = new JSONObject(response.json);
        } catch (JSONException e) {}
        return jSONObject;
      case 3:
        DescriptorGroup offAdOkFactory = (DescriptorGroup) delegate.get();
        return new DescriptorHandler(offAdOkFactory);
      case 4:
        Set defaultInterceptors = ((ProviderSet) delegate).get();
        return new InterceptorGroup(defaultInterceptors);
      case 5:
        Set defaultDescriptors = ((ProviderSet) delegate).get();
        return new DescriptorGroup(defaultDescriptors);
      case 6:
        Set defaultEventListeners = ((ProviderSet) delegate).get();
        return new EventListenerGroup(defaultEventListeners);
      case 7:
        LoadListener loadAdOkFactory = (LoadListener) delegate.get();
        return new LoadHandler(loadAdOkFactory);
      case 8:
        // Format 3 yields REWARDED_INTERSTITIAL; any other value, for example 1, yields
        // REWARD_BASED_VIDEO_AD.
        com.google.android.gms.internal.ads.v_2 adFormat =
            ((RequestInfoProvider) (Object) delegate).provideValue().parcel.format == 3
                ? com.google.android.gms.internal.ads.v_2.REWARDED_INTERSTITIAL
                : com.google.android.gms.internal.ads.v_2.REWARD_BASED_VIDEO_AD;
        return adFormat;
      case 9:
        // The delegate is not read here. A null background executor throws NullPointerException
        // with the given message instead of returning null.
        BackgroundExecutor executor1 = AdExecutors.background;
        Objects.requireNonNull(executor1, "Cannot return null from a non-@Nullable @Provides method");
        return new AdInfoSignal(executor1);
      case 10:
        BackgroundExecutor executor = AdExecutors.background;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return new TaskSignal(executor);
      case 11:
        BackgroundExecutor executor3 = AdExecutors.background;
        Objects.requireNonNull(executor3, "Cannot return null from a non-@Nullable @Provides method");
        return new ExecutorSignal(executor3);
      case 12:
        PrecacheService precacheService = (PrecacheService) delegate.get();
        return new PrecacheSignal(precacheService);
      // Default handles selector 13 and any other value not listed, including negatives, by
      // wrapping the delegate's PrecacheService in a PrecacheTask.
      default:
        PrecacheService precache = (PrecacheService) delegate.get();
        return new PrecacheTask(precache);
    }
  }
}
