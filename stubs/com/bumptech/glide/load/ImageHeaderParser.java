// Stand-in for Glide's image header parser interface: declaration only.
package com.bumptech.glide.load;

import java.io.InputStream;

import pool.BytePool;

public interface ImageHeaderParser {
    enum ImageType { UNKNOWN }

    int b(InputStream is, BytePool byteArrayPool);

    ImageType c(InputStream is);
}
