/*
 * Opens the findcar_list.db SQLite file and, on first use, creates the history table with an
 * autoincrementing _id and a text content column. getInstance keeps one helper per process, built
 * on the application context, so every HistoryDao shares it.
 */
package com.cyravan.maiwo.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "findcar_list.db";
    public static final String TABLE_NAME = "history";
    private static HistoryDbHelper instance;

    public HistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    static synchronized HistoryDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryDbHelper(context.getApplicationContext());
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT);");
    }

    /**
     * Schema version 1; upgrading changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
