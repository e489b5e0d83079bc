/*
 * Checks that a RemoteResultReceiver, written to a parcel and read back, delivers to
 * onReceiveResult of the object that was written, and that two writes of it carry the same binder.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteResultReceiverTest {
    private final List<Object> received = new ArrayList<>();

    private Parcel written(RemoteResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void aReceiverReadFromAParcelDeliversToTheOriginal() throws Exception {
        Parcel none = Parcel.obtain();
        none.writeStrongBinder(null);
        none.setDataPosition(0);
        RemoteResultReceiver original = new RemoteResultReceiver(none) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                received.add(resultCode);
                received.add(resultData);
            }
        };
        Parcel first = written(original);
        Parcel second = written(original);
        Bundle data = new Bundle();
        // deliverResult on the callback read from the parcel must reach the original's
        // onReceiveResult with the same code and the same bundle object.
        RemoteResultReceiver.CREATOR.createFromParcel(first).callback.deliverResult(7, data);
        assertEquals(List.of(7, data), received);
        first.setDataPosition(0);
        // The first parcel is rewound and its binder read again, so it can be compared with the
        // binder in the second write.
        IBinder binder = first.readStrongBinder();
        assertSame(binder, second.readStrongBinder());
    }
}
