/*
 * Sends log events to a remote service. The constructor queues a LoggerInitTask on the config's
 * executor, and logEvent blocks on the static initialized condition. Once that condition opens,
 * and if logging is enabled and a client exists, logEvent builds a LogEvent (package name,
 * timestamp, optional operation, optional stack trace and exception class), serialises it and
 * sends it through a fixed series of transact calls. The client, condition and Random are static,
 * so all instances share them. Exceptions never reach the caller.
 */
package ads.component;

import android.os.ConditionVariable;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Objects;
import java.util.Random;

public final class ClearcutLogger {
  /**
   * logEvent waits here without a timeout, so each call blocks until the condition has been
   * opened.
   */
  public static final ConditionVariable initialized = new ConditionVariable();
  public static volatile ClearcutClient clearcutLogger = null;
  public static volatile Random random = null;
  public final GassContext config;
  /**
   * If enabled is still null when logEvent runs, unboxing throws NullPointerException. The outer
   * catch swallows it, so nothing is sent.
   */
  public volatile Boolean enabled;

  public ClearcutLogger(GassContext config) {
    this.config = config;
    config.executor.execute(new tasks.LoggerInitTask(this));
  }

  public final void logEvent(final int code, int event, long timestamp, String operation, Exception exception) {
    try {
      initialized.block();
      if (enabled && clearcutLogger != null) {
        LogEventBuilder builder = LogEvent.newBuilder();
        String packageName = this.config.context.getPackageName();
        // Copy-on-write guard repeated before every setter. If the builder was already built, its
        // instance is copied and the flag cleared, so the earlier built message is not mutated.
        if(builder.built){ builder.copyOnWrite(); builder.built = false; }
        LogEvent.setPackageName((LogEvent) builder.instance, packageName);
        if(builder.built){ builder.copyOnWrite(); builder.built = false; }
        LogEvent.setTimestamp((LogEvent) builder.instance, timestamp);
        if (operation != null) {
          if(builder.built){ builder.copyOnWrite(); builder.built = false; }
          LogEvent.setOperation((LogEvent) builder.instance, operation);
        }
        if (exception != null) {
          StringWriter printWriter = new StringWriter();
          PrintWriter printWriter1 = new PrintWriter(printWriter);
          ThrowableHelper.INSTANCE.printStackTrace(exception, printWriter1);
          String stackTrace = printWriter.toString();
          if(builder.built){ builder.copyOnWrite(); builder.built = false; }
          LogEvent.setStackTrace((LogEvent) builder.instance, stackTrace);

          String className = exception.getClass().getName();
          if(builder.built){ builder.copyOnWrite(); builder.built = false; }
          LogEvent.setExceptionClass((LogEvent) builder.instance, className);
        }

        ClearcutClient clear = ClearcutLogger.clearcutLogger;
        byte[] bytes = ((LogEvent) builder.build()).toByteArray();
        Objects.requireNonNull(clear);

        // An event of -1 is sent as 0; any other value is sent unchanged.
        if (event == -1) {
          event = 0;
        }
        try {
          // Sends only while connected, as five transactions in this order: serialised bytes (code
          // 5), event (6), code (7), a null int array (4), then an empty parcel (3).
          if (clear.connected) {
            RemoteService first = clear.service;
            Parcel parcel = first.obtainParcel();
            parcel.writeByteArray(bytes);
            first.transact(5, parcel);
            RemoteService second = clear.service;
            Parcel parcel2 = second.obtainParcel();
            parcel2.writeInt(event);
            second.transact(6, parcel2);
            RemoteService third = clear.service;
            Parcel parcel3 = third.obtainParcel();
            parcel3.writeInt(code);
            third.transact(7, parcel3);
            RemoteService sixth = clear.service;
            Parcel parcel4 = sixth.obtainParcel();
            parcel4.writeIntArray(null);
            sixth.transact(4, parcel4);
            RemoteService seventh = clear.service;
            seventh.transact(3, seventh.obtainParcel());
          }
        } catch (RemoteException e) {
          Log.d("GASS", "Clearcut log failed", e);
        }
      }
    } catch (Exception exception1) {
    }
  }

  /**
   * Lazy initialisation with double-checked locking on the class. The volatile field makes the
   * created Random visible to other threads without taking the lock on later calls.
   */
  public static Random getRandom() {
    if (random == null) {
      synchronized (ClearcutLogger.class) {
        if (random == null) {
          random = new Random();
        }
      }
    }
    return random;
  }
}
