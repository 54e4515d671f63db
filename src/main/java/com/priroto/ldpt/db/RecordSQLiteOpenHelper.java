/*
 * Defines the temp.db SQLite database with two tables: records, holding code and name pairs for
 * RecordsDao, and cits, holding city names for HistoryCityDao.
 */
package com.priroto.ldpt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "temp.db";

    public RecordSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when temp.db is first created, so changing these statements does not alter a
     * database that already exists unless DB_VERSION rises.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(_id integer primary key autoincrement,code varchar(255),name varchar(255))");
        db.execSQL("create table cits(_id integer primary key autoincrement, city varchar(255))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
