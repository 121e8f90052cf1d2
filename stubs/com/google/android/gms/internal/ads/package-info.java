/**
 * Stand-ins (declarations only, nothing runs them) for
 * the mobile ads SDK's obfuscated internal classes that the library graphs in src/main/java/ads/component name.
 */
package com.google.android.gms.internal.ads;
