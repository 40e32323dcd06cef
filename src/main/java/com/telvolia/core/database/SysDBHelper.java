/*
 * Creates and migrates a local SQLite schema of user-right, menu, role, permission, company-type
 * and first-login tables, and adds id/name/value rows to a settings table. SQLiteOpenHelper calls
 * onCreate for a new database and onUpgrade when the stored version is lower than the one given to
 * the constructor. onUpgrade then runs the numbered steps that the version range needs. Every
 * CREATE uses IF NOT EXISTS, so running a step twice leaves existing tables and rows untouched.
 */
package com.telvolia.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SysDBHelper extends SQLiteOpenHelper
{

    public SysDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                       int version)
    {
        super(context, name, factory, version);
    }

    /**
     * Fixes the schema version at 1, so a database opened this way only ever gets onCreate and
     * never the upgrade steps, which need a version of 2 or more.
     */
    public SysDBHelper(Context context, String name)
    {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Every table gets an auto-incrementing integer _id primary key; SQLite gives nvarchar(n)
        // columns text affinity and does not enforce the length.
        db.execSQL("CREATE TABLE IF NOT EXISTS  [t_store_signintimer]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT, [autosigntime] nvarchar(25))");
        // Text columns from here on default to '', so an insert that leaves them out stores an
        // empty string rather than NULL; autosigntime above has no default.
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_user_menu_right]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT, [rightid] nvarchar(50)default '');");

        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_user_detail_right]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT, [rightid] nvarchar(50)default '');");
        // 菜单
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_menu]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT, [name] nvarchar(50) default '', [menuid] nvarchar(50) default '',[picurl] nvarchar(50) default '');");

        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_role_key]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT, [parname] nvarchar(50) default '', [parid] nvarchar(50) default '',[comment] nvarchar(50) default '') ;");
        // 菜单
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_role_menu]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,[parid] nvarchar(50) default '', [name] nvarchar(50) default '', [menuid] nvarchar(50) default '',[picurl] nvarchar(50) default '');");
        // 报表
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_role_report]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,[parid] nvarchar(50) default '', [name] nvarchar(50) default '', [menuid] nvarchar(50) default '',[picurl] nvarchar(50) default '');");

        // 菜单权限
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_menu_jur]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,[menuid] nvarchar(50) default '',[erpid] nvarchar(50) default '');");
        // 明细权限
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_detail_jur]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,[menuid] nvarchar(50) default '',[detailid] nvarchar(50) default '');");

        // onUpgrade3 and onUpgrade4 create these last two tables with the same definitions, so new
        // and upgraded databases end up with the same shape for them.
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_company_type]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,[companyname] nvarchar(50) default '',[companytype] nvarchar(50) default '');");
        // 首次登陆企业信息
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_company_first_login]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,[companyName] nvarchar(50) default '',[account] nvarchar(50) default '',[operator] nvarchar(50) default '');");
    }

    /**
     * Steps are checked in ascending order so a database several versions behind gets each missing
     * step in turn. For example, going from 1 to 3 runs onUpgrade2, then onUpgrade3, then
     * onUpgrade4. onUpgrade4 runs on every upgrade whatever the versions, which its IF NOT EXISTS
     * makes repeatable.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        if (oldVersion < 2 && newVersion >= 2)
        {
            onUpgrade2(db);
        }
        if (oldVersion < 3 && newVersion >= 3)
        {
            onUpgrade3(db);
        }
        onUpgrade4(db);
    }

    public void onUpgrade2(SQLiteDatabase db)
    {
        // Removes the settings tables; insert re-creates t_sysset when it is next called.
        db.execSQL("drop table if exists t_sysset; drop table t_sysset");
        db.execSQL("drop table if exists t_userset; drop table t_userset");
    }

    public void onUpgrade3(SQLiteDatabase db)
    {
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_company_type]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,[companyname] nvarchar(50) default '',[companytype] nvarchar(50) default '');");
    }

    public void onUpgrade4(SQLiteDatabase db)
    {
        // 首次登陆企业信息
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_company_first_login]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,[companyName] nvarchar(50) default '',[account] nvarchar(50) default '',[operator] nvarchar(50) default '');");
    }

    /**
     * Adds one id/name/value row to t_sysset, creating the table first when it is missing: onCreate
     * does not build it and onUpgrade2 drops it. SQLiteDatabase.insert reports a failure by
     * returning -1 instead of throwing.
     */
    public void insert(String id, String name, String value)
    {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("value", value);
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(" CREATE TABLE IF NOT EXISTS [t_sysset]  ([id] nvarchar(50) default '',[name] nvarchar(50) default '',[value] nvarchar(50) default '');");
        // The nullColumnHack "name" only matters for an empty ContentValues; all three keys are
        // always put here, even when their arguments are null.
        db.insert("t_sysset", "name", values);
    }

    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
    }
}
