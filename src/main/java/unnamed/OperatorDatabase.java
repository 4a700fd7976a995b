/*
 * Holds a database of number prefixes whose table is built and loaded from a CSV asset the first
 * time the database file is created. After that, findOperator queries the stored rows and the file
 * is not read again.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The number-series table: for a number's prefix, its operator, state or region, carrier icon and
 * a point on the map. It is filled from assets/operators.csv when first opened.
 */
public class OperatorDatabase {
    private static final String DATA_FILE = "operators.csv";
    private static final String TABLE = "operators";

    private final Helper helper;
    private SQLiteDatabase database;

    public OperatorDatabase(Context context) {
        helper = new Helper(context);
    }

    public void open() {
        database = helper.getReadableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * Rows whose mobilenumber is the prefix, with the columns mobilenumber, operatorname,
     * statename, iconval, lat and lang.
     */
    public Cursor findOperator(String prefix) {
        // mobilenumber has INTEGER affinity, so SQLite converts a numeric prefix such as "9811"
        // before comparing, and it matches a stored 9811.
        return database.query(TABLE, null, "mobilenumber = ?", new String[]{prefix}, null, null, null);
    }

    private static class Helper extends SQLiteOpenHelper {
        private final Context context;

        Helper(Context context) {
            super(context, "operators.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (mobilenumber INTEGER, operatorname TEXT, statename TEXT,"
                    + " iconval INTEGER, lat TEXT, lang TEXT)");
            String[] columns = {"mobilenumber", "operatorname", "statename", "iconval", "lat", "lang"};
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE)))) {
                // Discards the first line as a header.
                reader.readLine();
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    // The -1 limit keeps trailing empty fields, so "1,A,,2,," gives six fields
                    // rather than four. Each line must have at least six fields; any extra fields
                    // are ignored.
                    String[] fields = line.split(",", -1);
                    ContentValues row = new ContentValues();
                    for (int i = 0; i < columns.length; i++) {
                        // Empty fields are stored as null rather than as empty text.
                        row.put(columns[i], fields[i].isEmpty() ? null : fields[i]);
                    }
                    db.insert(TABLE, null, row);
                }
            } catch (IOException e) {
                // Rethrown unchecked, so the failure propagates out of getReadableDatabase and
                // open.
                throw new IllegalStateException("Cannot read " + DATA_FILE, e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
