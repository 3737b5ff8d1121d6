/*
 * Stores search history strings in HistoryDbHelper's table and lists, deletes or clears them. Each
 * public call opens the shared helper's writable database into the database field, runs one
 * statement, then closes helper and database. queryHistory differs: it returns an open Cursor and
 * leaves the database open, and getHistoryList closes both after reading every row.
 */
package com.cyravan.maiwo.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao {
    private HistoryDbHelper helper;
    private SQLiteDatabase database;


    public HistoryDao(Context context) {
        helper = HistoryDbHelper.getInstance(context);
    }

    /**
     * Resets the AUTOINCREMENT counter to 0 so the next insert gets _id 1; it needs the database
     * left open by clearHistory and closes it afterward.
     */
    private void resetSequence() {
        database.execSQL("update sqlite_sequence set seq=0 where name='" + HistoryDbHelper.TABLE_NAME + "'");
        closeDatabase();
    }

    /**
     * 添加一个搜索历史
     */
    public void addHistory(String content) {
        database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("content", content);
        // Passing "content" as the null column lets a null string still insert a row; the same
        // content can be stored more than once.
        database.insert(HistoryDbHelper.TABLE_NAME, "content", values);
        closeDatabase();
    }

    public void deleteByContent(HistoryItem item) {
        database = helper.getWritableDatabase();
        // Deletes every row with this content, not only this item's row.
        database.delete(HistoryDbHelper.TABLE_NAME, "content = ?", new String[]{String.valueOf(item.getContent())});
        closeDatabase();

    }

    public List<HistoryItem> getHistoryList() {
        List<HistoryItem> list = new ArrayList<>();
        Cursor cursor = queryHistory();
        while (cursor.moveToNext()) {
            HistoryItem list_item = new HistoryItem();
            list_item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            list_item.setContent(cursor.getString(cursor.getColumnIndex("content")));
            list.add(list_item);
        }
        cursor.close();
        closeDatabase();
        return list;
    }


    /**
     * 查询所有记录
     */
    public Cursor queryHistory() {
        database = helper.getWritableDatabase();
        return database.rawQuery("SELECT * FROM " + HistoryDbHelper.TABLE_NAME, null);
    }

    /**
     * 清空所有历史
     */
    public void clearHistory() {
        database = helper.getWritableDatabase();
        database.execSQL("DELETE FROM " + HistoryDbHelper.TABLE_NAME + ";");
        resetSequence();
    }


    /**
     * Needs a prior open that set database; called first, database is null and this throws.
     */
    public void closeDatabase() {
        helper.close();
        database.close();
    }

    public boolean deleteById(HistoryItem item) {
        try {
            database = helper.getWritableDatabase();
            // Returns false only when execSQL throws SQLException; deleting an id that does not
            // exist still returns true.
            database.execSQL("delete from " + HistoryDbHelper.TABLE_NAME + " where _id='" + item.getId() + "'");
            closeDatabase();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
}
