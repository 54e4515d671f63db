/*
 * Keeps a history of city names in the cits table of the shared temp.db database. It can add a
 * city only if it is not stored yet, list every city, and clear the table. Each method gets a
 * handle from the helper, does its work and closes it before returning, so no connection stays
 * open between calls; citsDb only holds the latest handle.
 */
package com.priroto.ldpt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class HistoryCityDao {
    private static HistoryCityDao instance = null;
    private final RecordSQLiteOpenHelper citsHelper;
    private SQLiteDatabase citsDb;

    public HistoryCityDao(Context context) {
        super();
        citsHelper = new RecordSQLiteOpenHelper(context);
    }

    /**
     * Creates one shared instance on first use; the helper keeps the context from that first call,
     * and contexts passed later are ignored.
     */
    public static synchronized HistoryCityDao getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryCityDao(context);
        }
        return instance;
    }

    /**
     * The table has no unique constraint on city, so this check alone keeps duplicates out: adding
     * the same city twice leaves one row.
     */
    public void addHistoryCity(String city) {
        if (!isHasRecord(city)) {
            citsDb = citsHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("city", city);
            citsDb.insert("cits", null, values);
            citsDb.close();
        }
    }

    /**
     * Scans every row and compares with equals, so the match is exact and case-sensitive, and the
     * scan goes on after a hit. A null record throws once any row exists.
     */
    public boolean isHasRecord(String record) {
        boolean flag = false;
        citsDb = citsHelper.getReadableDatabase();
        String[] columns = new String[]{"city"};
        Cursor cursor = citsDb.query("cits", columns, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String line = cursor.getString(cursor.getColumnIndexOrThrow("city"));
            if (record.equals(line)) {
                flag = true;
            }
        }
        citsDb.close();
        cursor.close();
        return flag;
    }

    public List<String> getHistoryCityList() {
        List<String> stringList = new ArrayList<String>();
        citsDb = citsHelper.getReadableDatabase();
        Cursor cursor = citsDb.query("cits", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            stringList.add(cursor.getString(cursor.getColumnIndexOrThrow("city")));
        }
        citsDb.close();
        cursor.close();
        return stringList;
    }

    /**
     * Removes every row in one statement; a plain delete does not reset the AUTOINCREMENT counter,
     * so new ids keep rising.
     */
    public void deleteAllHistory() {
        citsDb = citsHelper.getWritableDatabase();
        String sql = "delete from cits";
        citsDb.execSQL(sql);
        citsDb.close();
    }
}
