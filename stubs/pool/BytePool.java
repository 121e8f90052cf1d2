// Stand-in for Glide's byte array pool: declaration only.
package pool;

public class BytePool {}
