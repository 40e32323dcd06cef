/*
 * Gives one shared entry point to the app's system database: getSysDBInstance returns a singleton
 * made on first call, and every read or write goes through getDatabase, which opens SysDBHelper on
 * first use with the application context. The query helpers run raw SQL, walk the cursor and close
 * it in finally, handing each row to a RowMapper. freeDBInstance closes the helper and clears both
 * statics, so the next getDatabase call reopens the file. That reopening needs
 * WlbCoreApplication.onCreate to have run, since the context comes from there.
 */
package com.telvolia.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvolia.core.WlbCoreApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地系统库（SysDBHelper 建表）的读写模板：查询结果逐行交给 RowMapper。
 */
public class SQLiteTemplate {

    /** 系统库文件名 */
    public static final String SYS_DB_NAME = "text_sysdb";
    /** 系统库版本（SysDBHelper.onUpgrade 的最高步骤） */
    public static final int SYS_DB_VERSION = 4;

    /**
     * Static and guarded by the class lock, so every template, including any subclass instance,
     * works on the same opened helper.
     */
    private static SysDBHelper sSysDBHelper;
    private static SQLiteTemplate sSysInstance;

    /**
     * 把游标的一行转为对象
     */
    public interface RowMapper<T> {
        /**
         * rowNum counts from 0 in cursor order; the mapper should read only the current row and
         * must not move or close the cursor, since the caller does both.
         */
        T mapRow(Cursor cursor, int rowNum);
    }

    protected SQLiteTemplate() {
    }

    public static synchronized SQLiteTemplate getSysDBInstance() {
        if (sSysInstance == null) {
            sSysInstance = new SQLiteTemplate();
        }
        return sSysInstance;
    }

    /**
     * 关闭系统库；之后的读写会重新打开它
     */
    public static synchronized void freeDBInstance() {
        // Taking the class lock here and in getDatabase keeps a close from interleaving with an
        // open; closing the helper also closes any database object already handed out, so callers
        // must not keep one past this call.
        if (sSysDBHelper != null) {
            sSysDBHelper.close();
            sSysDBHelper = null;
        }
        sSysInstance = null;
    }

    public SQLiteDatabase getDatabase() {
        synchronized (SQLiteTemplate.class) {
            if (sSysDBHelper == null) {
                sSysDBHelper = new SysDBHelper(WlbCoreApplication.getContext(), SYS_DB_NAME, null, SYS_DB_VERSION);
            }
            // The first getWritableDatabase call creates or upgrades the file through SysDBHelper,
            // so it can be slow and throws if the file cannot be opened.
            return sSysDBHelper.getWritableDatabase();
        }
    }

    public void execSQL(String sql) {
        getDatabase().execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        getDatabase().execSQL(sql, bindArgs);
    }

    /**
     * Returns the new row id, or -1 if the insert failed, as SQLiteDatabase.insert reports it.
     */
    public long insert(String table, ContentValues values) {
        return getDatabase().insert(table, null, values);
    }

    /**
     * Returns the number of rows deleted; a null whereClause deletes every row of the table.
     */
    public int deleteByCondition(String table, String whereClause, String[] whereArgs) {
        return getDatabase().delete(table, whereClause, whereArgs);
    }

    public <T> List<T> queryForList(RowMapper<T> rowMapper, String sql, String[] selectionArgs) {
        List<T> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery(sql, selectionArgs);
            int rowNum = 0;
            // The cursor starts before the first row, so an empty result gives an empty list,
            // never null.
            while (cursor.moveToNext()) {
                list.add(rowMapper.mapRow(cursor, rowNum++));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 第一行转为对象，没有行时为 null
     */
    public <T> T queryForObject(RowMapper<T> rowMapper, String sql, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                return rowMapper.mapRow(cursor, 0);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 第一行第一列的文本，没有行时为 ""
     */
    public String getStringFromSQL(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery(sql, selectionArgs);
            // The isNull check turns a NULL first column into "" as well, so "" cannot tell no
            // row, a NULL value and an empty string apart.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 第一行第一列的整数，没有行时为 0
     */
    public int getIntFromSQL(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = getDatabase().rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                // An aggregate such as MAX over an empty table still returns one row whose column
                // is NULL, so it reaches this branch rather than the no-row 0.
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
