/*
 * Carries a result callback across processes as a binder. writeToParcel creates a local
 * StubReceiver on first use and writes its binder, and the Parcel constructor wraps the binder it
 * reads back as an IResultReceiver. A send on the reading side arrives at StubReceiver.send on the
 * writing side, which ends in onReceiveResult.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

@SuppressLint("BanParcelableUsage")
public class CallbackReceiver implements Parcelable {
  public final Handler handler = null;
  public IResultReceiver receiver;

  /**
   * Reading side: asInterface wraps the binder written by writeToParcel. A null binder leaves
   * receiver null.
   */
  public CallbackReceiver(Parcel parcel) {
    receiver = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    // The lock makes the null check and the creation one step, so concurrent writes share one
    // StubReceiver and every parcel carries the same binder.
    synchronized (this) {
      if (receiver == null) {
        receiver = new StubReceiver();
      }
      out.writeStrongBinder(receiver.asBinder());
    }
  }

  public class StubReceiver extends IResultReceiver.Stub {
    @Override
    public void send(int code, Bundle data) {
      if (handler != null) {
        handler.post(new ReceiveRunnable(code, data));
      } else {
        onReceiveResult(code, data);
      }
    }
  }

  public class ReceiveRunnable implements Runnable {
    public final int code;
    public final Bundle data;

    public ReceiveRunnable(int code, Bundle data) {
      this.code = code;
      this.data = data;
    }

    public void run() {
      onReceiveResult(code, data);
    }
  }

  /**
   * Empty here, so nothing happens on a result unless a subclass overrides it. It runs on
   * handler's thread when one is set, otherwise on the thread that called send.
   */
  public void onReceiveResult(int code, Bundle data) {
  }

  public static final Creator<CallbackReceiver> CREATOR = new Creator<CallbackReceiver>() {

    @Override
    public CallbackReceiver createFromParcel(Parcel in) {
      return new CallbackReceiver(in);
    }

    @Override
    public CallbackReceiver[] newArray(int size) {
      return new CallbackReceiver[size];
    }
  };
}
