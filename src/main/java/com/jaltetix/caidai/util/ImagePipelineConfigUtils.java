/*
 * Builds a Fresco image pipeline config using only the library's defaults.
 */
package com.jaltetix.caidai.util;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class ImagePipelineConfigUtils {
	public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {
		return ImagePipelineConfig.newBuilder(context).build();
	}
}
