package com.jallemex.will.base.ui.widget.fresco;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * Start-up of Fresco, the image pipeline behind the app's web images (WebImageView). It runs on
 * Java memory and the platform's decoders: no native code is loaded.
 */
public class FrescoInit {

    public static void init(Context context) {
        // BUFFER_MEMORY keeps image chunks in Java heap buffers, so no native memory chunks are
        // needed.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
        // Call this once, before any drawee view is inflated. The last argument turns off loading
        // native code.
        Fresco.initialize(context, config, null, false);
    }
}
