// Stand-in for Glide's image header parser interface: declaration only.
package com.bumptech.glide.load;

import java.io.InputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageHeaderParser {
    enum ImageType { UNKNOWN }

    int getOrientation(InputStream is, ArrayPool byteArrayPool);

    ImageType getType(InputStream is);
}
