/*
 * Lazily created singleton that wraps one writable database, opened through CaiboDatabase with the
 * application context. Every instance method is synchronized on the single instance, so reads and
 * writes from different threads run one at a time. loadSteps turns the first matching row into a
 * Step. saveStep inserts a row and updateStep rewrites a row by id; both build their column values
 * through values().
 */
package com.sylevo.cp365.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylevo.cp365.caibodata.Step;

/** Daily step records (table "step" of CaiboDatabase), one per user and day (yyyyMMdd). */
public class PedometerDB {
    private static PedometerDB instance;
    private final SQLiteDatabase db;

    private PedometerDB(Context context) {
        db = new CaiboDatabase(context.getApplicationContext()).getWritableDatabase();
    }

    public static synchronized PedometerDB getInstance(Context context) {
        if (instance == null) {
            instance = new PedometerDB(context);
        }
        return instance;
    }

    /** The user's record for the day, or null when there is none. */
    public synchronized Step loadSteps(String userId, String date) {
        Cursor c = db.query("step", null, "userId=? and date=?", new String[]{userId, date}, null, null, null);
        Step step = null;
        // Only the first matching row is read; any further rows for the same user and day are
        // ignored.
        if (c.moveToFirst()) {
            step = new Step();
            step.setId(c.getInt(c.getColumnIndexOrThrow("id")));
            step.setNumber(c.getInt(c.getColumnIndexOrThrow("number")));
            step.setDate(c.getString(c.getColumnIndexOrThrow("date")));
            step.setUserId(c.getString(c.getColumnIndexOrThrow("userId")));
        }
        c.close();
        return step;
    }

    public synchronized void saveStep(Step step) {
        db.insert("step", null, values(step));
    }

    public synchronized void updateStep(Step step) {
        // The row is found by the Step's id, so the Step must come from loadSteps or otherwise
        // carry a stored id.
        db.update("step", values(step), "id=?", new String[]{String.valueOf(step.getId())});
    }

    private static ContentValues values(Step step) {
        ContentValues v = new ContentValues();
        // The count is stored as its decimal string. id is never put, so an update never changes a
        // row's id.
        v.put("number", String.valueOf(step.getNumber()));
        v.put("date", step.getDate());
        v.put("userId", step.getUserId());
        return v;
    }
}
