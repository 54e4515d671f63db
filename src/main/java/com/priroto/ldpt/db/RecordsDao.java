/*
 * Keeps a history of code and name pairs in the records table of temp.db. It inserts a pair only
 * when its name is new, returns all pairs as HistoryModel objects, finds names by substring, and
 * deletes everything. Every method except the search takes a database handle from the helper and
 * closes it before returning.
 */
package com.priroto.ldpt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priroto.ldpt.data.model.ct.HistoryModel;

import java.util.ArrayList;
import java.util.List;

public class RecordsDao {
    private static RecordsDao instance = null;
    private final RecordSQLiteOpenHelper recordHelper;
    private SQLiteDatabase recordsDb;

    public RecordsDao(Context context) {
        super();
        recordHelper = new RecordSQLiteOpenHelper(context);
    }

    /**
     * Returns one shared instance, created on first use; the helper keeps the first caller's
     * context.
     */
    public static synchronized RecordsDao getInstance(Context context) {
        if (instance == null) {
            instance = new RecordsDao(context);
        }
        return instance;
    }

    /**
     * Duplicates are judged by name alone. Adding code A1 with name X after code B2 with name X is
     * skipped, so the stored code stays B2.
     */
    public void addRecords(String code, String name) {
        if (!isHasRecord(name)) {
            recordsDb = recordHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("code", code);
            values.put("name", name);
            recordsDb.insert("records", null, values);
            recordsDb.close();
        }
    }

    /**
     * Full scan with an exact, case-sensitive equals on the name column; the code column is
     * fetched but never compared. A null record throws once any row exists.
     */
    public boolean isHasRecord(String record) {
        boolean flag = false;
        recordsDb = recordHelper.getReadableDatabase();
        String[] columns = new String[]{"code", "name"};
        Cursor cursor = recordsDb.query("records", columns, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String line = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            if (record.equals(line)) {
                flag = true;
            }
        }
        recordsDb.close();
        cursor.close();
        return flag;
    }

    /**
     * Maps each row's code to provinceCode and its name to regionName, in the order the query
     * returns the rows.
     */
    public List<HistoryModel> getRecordsList() {
        List<HistoryModel> records = new ArrayList<HistoryModel>();
        recordsDb = recordHelper.getReadableDatabase();
        Cursor cursor = recordsDb.query("records", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            HistoryModel regionObject = new HistoryModel();
            regionObject.setProvinceCode(code);
            regionObject.setRegionName(name);
            records.add(regionObject);
        }
        recordsDb.close();
        cursor.close();
        return records;
    }

    /**
     * The keyword is bound as a parameter and wrapped in % on both sides, so "ha" matches any name
     * containing "ha". A % or _ inside the keyword still acts as a LIKE wildcard. Only names are
     * returned, sorted by name.
     */
    public List<String> querySimlarRecord(String keyword) {
        String sql = "select * from records where name like ? order by " + "name ";
        List<String> stringList = new ArrayList<String>();
        Cursor cursor = recordHelper.getReadableDatabase().rawQuery(sql, new String[]{"%" + keyword + "%"});
        while (cursor.moveToNext()) {
            stringList.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
        cursor.close();
        return stringList;
    }

    public void deleteAllRecords() {
        recordsDb = recordHelper.getWritableDatabase();
        String sql = "delete from records";
        recordsDb.execSQL(sql);
        recordsDb.close();
    }
}
