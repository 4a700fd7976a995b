package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a point with the Geocoder, off the main thread.
 */
public class AddressLookup {

    /**
     * Sends the handler what=1 with the address lines, joined by ", ", as the bundle string
     * "address"; or what=0 when the Geocoder finds none or fails.
     */
    public void requestAddress(final double latitude, final double longitude, final Context context, final Handler handler) {
        // The Geocoder call blocks on I/O, so it runs on its own thread. The reply arrives on
        // whatever looper the handler belongs to.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts as what=0, so the no-address and IOException paths send 0 without setting
                // it again.
                Message message = Message.obtain(handler, 0);
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        List<String> lines = new ArrayList<>();
                        // The max index is inclusive. It is -1 for an address with no lines, which
                        // leaves the list empty and the joined text "".
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            lines.add(address.getAddressLine(i));
                        }
                        Bundle data = new Bundle();
                        data.putString("address", TextUtils.join(", ", lines));
                        message.what = 1;
                        message.setData(data);
                    }
                } catch (IOException e) {
                    Log.e("AddressLookup", "Geocoder failed", e);
                }
                // Sent on every path that reaches here, so the handler hears exactly once whether
                // an address was found or the Geocoder threw IOException.
                message.sendToTarget();
            }
        }).start();
    }
}
