/*
 * Carries a result callback across processes as a Parcelable: writeToParcel lazily creates a local
 * binder stub and writes it, and the copy rebuilt through CREATOR holds a proxy to that binder.
 * Calling deliverResult on the proxy runs onReceiveResult in the object that was first written.
 * Subclasses override onReceiveResult to handle the result code and bundle.
 */
package app.ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class RemoteResultReceiver implements Parcelable {

  final Handler handler=null;

  IRemoteResultReceiver callback;
  //Конструктор из Parcel
  RemoteResultReceiver(Parcel in) {
      // Wraps the binder that was read. A copy unparcelled in the writing process gets the local
      // stub itself, while other processes get a proxy. Writing that copy out again passes the
      // same binder on.
      this.callback= IRemoteResultReceiver.Stub.asInterface(in.readStrongBinder());
  }
    //Колбэк с результатом 
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }
    class ResultRunnable implements Runnable {

        final Bundle resultData;

        final int resultCode;
        ResultRunnable(int resultCode2, Bundle resultData2) {
            this.resultCode = resultCode2;
            this.resultData = resultData2;
        }

        public void run() {
            RemoteResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    class ResultStub extends IRemoteResultReceiver.Stub {
        ResultStub() {
        }

        @Override
        public void deliverResult(int resultCode, Bundle resultData) {
            Handler handler = RemoteResultReceiver.this.handler;
            if (handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                RemoteResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    public int describeContents() {
        return 0;
    }
    //создание из Parcel
    public static final Creator<RemoteResultReceiver> CREATOR = new Creator<RemoteResultReceiver>() {
        public RemoteResultReceiver createFromParcel(Parcel in) {
            return new RemoteResultReceiver(in);
        }

        public RemoteResultReceiver[] newArray(int size) {
            return new RemoteResultReceiver[size];
        }
    };
    //передаём binder, через который приходит результат
    public void writeToParcel(Parcel out, int flags) {
        // The lock keeps two concurrent writes from creating two different stubs for one receiver.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new ResultStub();
            }
            out.writeStrongBinder(this.callback.asBinder());
        }
    }
}
