// Stand-in for the crash report's binary image record (compile only).
package model;

public class BinaryImage {
    public BinaryImage(long baseAddress, long size, String name, String uuid, Object extra) {
    }
}
