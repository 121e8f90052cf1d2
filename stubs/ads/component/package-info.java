/**
 * Stand-ins (declarations only, nothing runs them) for
 * the mobile ads SDK's internal types that the library graphs in src/main/java/ads/component name.
 */
package ads.component;
