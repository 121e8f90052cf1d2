// Stand-in for a mobile ads SDK internal type: declaration only.
package com.google.android.gms.ads.internal;

public class a_2 {}
