/*
 * Adds no behavior; its constructor only forwards the AdRequest to its superclass.
 */
package ads.component;

public  final class AdsRequestHelper extends com.google.android.gms.internal.ads.n5_2 {


  public AdsRequestHelper(
          AdRequest adRequest
  ) {
    super(adRequest);
  }
}
