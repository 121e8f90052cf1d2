/*
 * Finds an image's orientation or type by trying a list of header parsers in order on one stream.
 * Each method makes sure the stream can be marked, wrapping it in a pooled buffered stream if not.
 * It marks the start once and rewinds to that mark after every parser. So each parser sees the
 * stream from the same point, and the first real answer wins.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A collection of static utility methods for dealing with {@link ImageHeaderParser}s.
 */
public final class ImageHeaderParserUtils {
  /**
   * Synchronously reads the orientation of the given stream using all of the given
   * {@link ImageHeaderParser}s.
   *
   * @param parsers     the list of {@link ImageHeaderParser}s to use to attempt to
   *                    read the image header.
   * @param is          an {@link InputStream} containing image data that can be used to read the image
   *                    header.
   * @param byteArrayPool a byte array pool.
   * @return the first orientation reported by a parser, or -1 if none reports one.
   * @see #getType(List, InputStream, ArrayPool)
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream returns -1 without consulting any parser.
    if (is == null) return -1;
    // The stream must support mark and reset, because the loop below rewinds after each parser. A
    // stream that already supports them is used as given.
    if (!is.markSupported()) {
      // Wrap the InputStream so we can mark it.
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Allow up to 5 MiB to be read before each reset.
    is.mark(5242880);

    // Each parser starts reading at the mark because reset runs in finally. That reset also runs
    // before an exception propagates, and a parser that throws ends the search.
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      try {
        int orientation = parser.getOrientation(is, byteArrayPool);
        // -1 means this parser found no orientation. The first other value wins, so list order
        // sets precedence.
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        // If a parser read past the mark limit, reset may throw IOException.
        is.reset();
      }
    }
    // Also the result for an empty parser list, because the loop body never runs.
    return -1;
  }

  /**
   * Synchronously reads the image type of the given stream using all of the given
   * {@link ImageHeaderParser}s.
   *
   * @param parsers    the list of {@link ImageHeaderParser}s to use to attempt to
   *                   read the image header.
   * @param is         an {@link InputStream} containing image data that can be used to read the image
   *                   header.
   * @param byteArrayPool a byte array pool.
   * @return an {@link com.bumptech.glide.load.ImageHeaderParser.ImageType} and never {@code null}.
   * @see #getOrientation(List, InputStream, ArrayPool)
   */
  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream gives UNKNOWN, so callers always get a non-null type.
    if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;
    if (!is.markSupported()) {
      // Wrap the InputStream so we can mark it.
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Allow up to 5 MiB to be read before each reset.
    is.mark(5242880);

    // Same rewind rule as in getOrientation. UNKNOWN passes the stream on to the next parser, and
    // the first known type wins.
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      try {
        final ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        // If this reset throws, it replaces an exception thrown by the parser and escapes from the
        // method.
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
