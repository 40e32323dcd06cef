/*
 * Creates and migrates a local SQLite database of sign-in timers, user rights, menus, roles,
 * permission mappings and company types, and writes rows to a settings table. onCreate builds
 * every table with CREATE TABLE IF NOT EXISTS, so running it again leaves existing tables alone.
 * onUpgrade runs one step method for each version boundary crossed, oldest first. insert creates
 * t_sysset if it is missing and then adds one id/name/value row.
 */
package com.nordenia.wlbmiddleware.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SysDBHelper extends SQLiteOpenHelper {

	public SysDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		// The version passed here decides whether onUpgrade runs; only a value above the stored
		// version triggers it.
		super(context, name, factory, version);
	}

	public SysDBHelper(Context context, String name) {
		// Pins the schema at version 1, so a helper built this way never calls onUpgrade on a
		// version-1 database.
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		/**自动登录时间记录表*/
		db.execSQL("CREATE TABLE IF NOT EXISTS "+" [t_store_signintimer] "+" ("
				+ "[companytype] nvarchar(20) PRIMARY KEY ," 
				+ "[companyname] nvarchar(50)," 
				+ " [autosigntime] nvarchar(25)"
				+ ")");
		// The rights tables store only a right id per row; _id is generated, so the same rightid
		// can appear more than once.
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_user_menu_right] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ " [rightid] nvarchar(50)default ''"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_user_detail_right] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ " [rightid] nvarchar(50)default ''"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_menu] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ " [name] nvarchar(50) default '',"
				+ " [menuid] nvarchar(50) default '',"
				+ "[picurl] nvarchar(50) default ''"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_role_key] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ " [parname] nvarchar(50) default '',"
				+ " [parid] nvarchar(50) default '',"
				+ "[comment] nvarchar(50) default ''"//参数说明
				+") ;");
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_role_menu] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ "[parid] nvarchar(50) default '',"
				+ " [name] nvarchar(50) default '',"
				+ " [menuid] nvarchar(50) default '',"
				+ "[picurl] nvarchar(50) default ''"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_role_report] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ "[parid] nvarchar(50) default '',"
				+ " [name] nvarchar(50) default '',"
				+ " [menuid] nvarchar(50) default '',"
				+ "[picurl] nvarchar(50) default ''"
				+");");
		// Each row links one menuid to one erpid; nothing here enforces uniqueness of either
		// column.
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_menu_jur] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ "[menuid] nvarchar(50) default '',"
				+ "[erpid] nvarchar(50) default ''"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_detail_jur] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ "[menuid] nvarchar(50) default '',"
				+ "[detailid] nvarchar(50) default ''"
				+");");
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_company_type] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ "[companyname] nvarchar(50) default '',"
				+ "[companytype] nvarchar(50) default ''"
				+");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Each range is tested separately, so a jump from 1 to 3 runs onUpgrade2 and then
		// onUpgrade3 in that order.
		if (oldVersion < 2 && newVersion >= 2) {
			onUpgrade2(db);
		}
		if (oldVersion < 3 && newVersion >= 3) {
			onUpgrade3(db);
		}
	}

	/**
	 * Removes the t_sysset and t_userset tables for databases older than version 2.
	 */
	public void onUpgrade2(SQLiteDatabase db) {
		String sql = "";
		sql += "drop table if exists t_sysset; ";
		sql += "drop table t_sysset";
		db.execSQL(sql);
		sql = "";
		sql += "drop table if exists t_userset; ";
		sql += "drop table t_userset";
		db.execSQL(sql);
	}

	public void onUpgrade3(SQLiteDatabase db) {
		// Gives upgraded databases the same t_company_type table that onCreate builds; IF NOT
		// EXISTS makes it a no-op when the table is already there.
		db.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_company_type] "+" ("
				+ "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,"
				+ "[companyname] nvarchar(50) default '',"
				+ "[companytype] nvarchar(50) default ''"
				+");");
	}

	public void insert(String id, String name, String value) {
		// The ContentValues keys match the t_sysset columns built below.
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("name", name);
		cv.put("value", value);
		SQLiteDatabase w = getWritableDatabase();
		// onCreate does not build t_sysset and onUpgrade2 drops it, so it is made here when missing.
		w.execSQL(" CREATE TABLE IF NOT EXISTS "+"[t_sysset] "+" ("
				+ "[id] nvarchar(50) default '',"
				+ "[name] nvarchar(50) default '',"
				+ "[value] nvarchar(50) default ''"
				+");");
		// SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and that
		// return value is dropped here.
		w.insert("t_sysset", "name", cv);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}
}
