package com.android.internal.util;

// Stand-in for the platform's internal Predicate: Fresco 0.8.1 calls it, SDK 35's android-all lacks it.
public interface Predicate<T> {
	boolean apply(T t);
}
