/*
 * Loads an image from a URI into a Fresco drawee view.
 */
package com.jaltetix.caidai.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageShowder {
	public static void show(SimpleDraweeView view, Uri uri) {
		view.setImageURI(uri);
	}
}
