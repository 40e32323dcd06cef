/*
 * Gives the app one lazily created instance of this telvolia SQLiteTemplate subclass through the
 * synchronized getSysDBInstance.
 */
package com.nordenia.wlbcore.database;

/**
 * 本地系统库读写模板，同 {@link com.telvolia.core.database.SQLiteTemplate}（共用同一个库连接）
 */
public class SQLiteTemplate extends com.telvolia.core.database.SQLiteTemplate {

    private static SQLiteTemplate sInstance;

    /**
     * Protected, so callers go through getSysDBInstance while subclasses can still extend it.
     */
    protected SQLiteTemplate() {
    }

    public static synchronized SQLiteTemplate getSysDBInstance() {
        if (sInstance == null) {
            sInstance = new SQLiteTemplate();
        }
        return sInstance;
    }
}
