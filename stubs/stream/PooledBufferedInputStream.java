// Stand-in for Glide's pooled buffered input stream (plain pass-through): declaration only.
package stream;

import java.io.FilterInputStream;
import java.io.InputStream;

import pool.BytePool;

public class PooledBufferedInputStream extends FilterInputStream {
    public PooledBufferedInputStream(InputStream in, BytePool pool) {
        super(in);
    }
}
