package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The location history: one row for each place the Service recorded, oldest first.
 */
public class LocationHistoryDatabase {
    private static final String TABLE = "locations";

    private final Helper helper;
    private SQLiteDatabase database;

    public LocationHistoryDatabase(Context context) {
        helper = new Helper(context);
    }

    public void open() {
        // Must run before insertLocation, getAllData or deleteAll, which use this field and would
        // hit null without it.
        database = helper.getWritableDatabase();
    }

    public void close() {
        // Closing the helper closes the database, so call open again before further use.
        helper.close();
    }

    public void insertLocation(String date, double latitude, double longitude, String address) {
        ContentValues row = new ContentValues();
        row.put("date", date);
        // The doubles go into TEXT columns. SQLite's text affinity stores them as their text form,
        // and readers parse them back with Double.parseDouble.
        row.put("latitude", latitude);
        row.put("longitude", longitude);
        row.put("address", address);
        database.insert(TABLE, null, row);
    }

    /**
     * Every row, oldest first, with the columns date, latitude, longitude and address in that
     * order.
     */
    public Cursor getAllData() {
        return database.query(TABLE, new String[]{"date", "latitude", "longitude", "address"}, null, null, null,
                null, "_id");
    }

    public void deleteAll() {
        database.delete(TABLE, null, null);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Version 1 with an empty onUpgrade. Raising the version keeps the existing table
            // exactly as it is.
            super(context, "location_history.db", null, 1);
        }

        /**
         * The coordinates are kept as text, so they read back with every digit they were stored
         * with.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT,"
                    + " latitude TEXT, longitude TEXT, address TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
