package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote load-listener interface; Stub is the side this process
 * implements.
 */
public interface AdLoadListener {
    void onAdClosed() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    abstract class Stub implements AdLoadListener {
    }
}
