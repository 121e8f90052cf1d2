/*
 * Subclass whose two constructors both pass 4 to the parent; d() sets c, then returns k6_2.s(a,
 * b).
 */
package ads.component;

public final class ListBuilder<E> extends com.google.android.gms.internal.ads.h6_2<E> {
  public ListBuilder() {
    super(4);
  }

  public ListBuilder(int capacity) {
    super(4);
  }

  public final com.google.android.gms.internal.ads.k6_2<E> d() {
    this.c = true;
    return com.google.android.gms.internal.ads.k6_2.s(a, b);
  }
}
