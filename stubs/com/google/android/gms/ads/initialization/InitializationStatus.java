// Stand-in for the mobile ads SDK's initialisation status: reports nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
