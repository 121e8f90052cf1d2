// Stand-in for the in-app review token.
package com.google.android.play.core.review;

public class ReviewInfo {
}
