package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ads SDK's remote settings-manager interface. Its Stub is a Binder that
 * answers for the interface in this process, so asInterface gives back the Stub itself.
 */
public interface MobileAdsSettingManager extends IInterface {

    abstract class Stub extends Binder implements MobileAdsSettingManager {
        private static final String DESCRIPTOR = "unnamed.MobileAdsSettingManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static MobileAdsSettingManager asInterface(IBinder binder) {
            // Remote binder gives null, not an AIDL Proxy.
            return binder == null ? null : (MobileAdsSettingManager) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
