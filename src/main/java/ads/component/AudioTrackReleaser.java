/*
 * Thread that flushes and releases one AudioTrack. It opens the sink's releasingCondition in a
 * finally block, so waiters on that condition wake even if flush or release throws.
 */
package ads.component;

import android.media.AudioTrack;

public final class AudioTrackReleaser extends Thread {
  public final AudioSink sink;
  public final AudioTrack audioTrack;

  @Override
  public final void run() {
    try {
      audioTrack.flush();
      audioTrack.release();
    } finally {sink.releasingCondition.open();}
  }

  public AudioTrackReleaser(final AudioSink sink, final AudioTrack audioTrack) {
    this.sink = sink;
    this.audioTrack = audioTrack;
  }
}
