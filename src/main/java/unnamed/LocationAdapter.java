/*
 * Copies the whole location history into memory when the adapter is built and binds each copied
 * row to a location_item view. Rows added to the database later appear only in a new adapter.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import connect.callerid.phone.tracker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the location history, read once when the adapter is made: date, coordinates and
 * address.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    /**
     * Each entry holds three strings: the date, the two coordinates joined as "latitude,
     * longitude", and the address.
     */
    private final List<String[]> rows = new ArrayList<>();

    public LocationAdapter(Context context) {
        LocationHistoryDatabase database = new LocationHistoryDatabase(context);
        database.open();
        // Column indexes 0 to 3 follow getAllData's order: date, latitude, longitude, address.
        Cursor cursor = database.getAllData();
        while (cursor.moveToNext()) {
            rows.add(new String[]{cursor.getString(0), cursor.getString(1) + ", " + cursor.getString(2),
                    cursor.getString(3)});
        }
        // Both can be closed here because the rows are already copied; binding reads only the
        // list.
        cursor.close();
        database.close();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String[] row = rows.get(position);
        holder.date.setText(row[0]);
        holder.coordinates.setText(row[1]);
        holder.address.setText(row[2]);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView coordinates;
        final TextView address;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.location_date);
            coordinates = itemView.findViewById(R.id.location_coordinates);
            address = itemView.findViewById(R.id.location_address);
        }
    }
}
