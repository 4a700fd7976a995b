/*
 * Gives RemoteCreator the class name of the remote MobileAdsSettingManager creator and turns the
 * binder it obtains into that interface through Stub.asInterface.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.dynamic.RemoteCreator;

@KeepAnnotation
public class MobileAdsSettingManagerCreator extends RemoteCreator<MobileAdsSettingManager> {
    public MobileAdsSettingManagerCreator() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    protected MobileAdsSettingManager getRemoteCreator(IBinder iBinder) {
        return MobileAdsSettingManager.Stub.asInterface(iBinder);
    }
}
