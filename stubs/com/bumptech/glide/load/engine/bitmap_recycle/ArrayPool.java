// Stand-in for Glide's byte array pool (ArrayPool): declaration only.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {}
