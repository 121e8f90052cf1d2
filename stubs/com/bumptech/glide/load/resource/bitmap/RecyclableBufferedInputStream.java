// Stand-in for Glide's RecyclableBufferedInputStream (plain pass-through): declaration only.
package com.bumptech.glide.load.resource.bitmap;

import java.io.FilterInputStream;
import java.io.InputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class RecyclableBufferedInputStream extends FilterInputStream {
    public RecyclableBufferedInputStream(InputStream in, ArrayPool pool) {
        // The pool is ignored and no buffering is added, unlike Glide's pooled buffer.
        super(in);
    }
}
