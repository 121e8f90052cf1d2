package com.google.android.gms.internal.ads;

public class k6_2<E> {
    public static <E> k6_2<E> s(Object[] elements, int size) {
        return null;
    }
}
