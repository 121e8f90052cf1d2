package ads.component;

import android.os.Parcel;
import android.os.RemoteException;

public class RemoteService {
    public Parcel obtainParcel() {
        return null;
    }

    public void transact(int code, Parcel data) throws RemoteException {}
}
