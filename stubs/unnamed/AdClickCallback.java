package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote click-callback interface.
 */
public interface AdClickCallback {
    void onAdClicked() throws RemoteException;

    abstract class Stub implements AdClickCallback {
    }
}
