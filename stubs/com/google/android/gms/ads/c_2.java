// Stand-in for a mobile ads SDK listener type (nested a_2): declaration only.
package com.google.android.gms.ads;

public class c_2 {
    public static class a_2 {}
}
