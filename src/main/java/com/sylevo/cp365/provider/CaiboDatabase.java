/*
 * Creates and versions the local SQLite database holding an accounts table and a step table.
 * onCreate builds both tables. onUpgrade drops them and calls onCreate again, so stored rows are
 * lost on each upgrade. The account column names come from CaiboContract.AccountColumns.
 */
package com.sylevo.cp365.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.sylevo.cp365.provider.CaiboContract.AccountColumns;
import com.sylevo.cp365.util.LogUtils;

public class CaiboDatabase extends SQLiteOpenHelper {
	private static final String TAG = LogUtils.makeLogTag(CaiboDatabase.class);

	private static final String DATABASE_NAME = "caibo.db";

	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs, which wipes
	 * and recreates the tables.
	 */
	private static final int VERSION = 7;

	/**
	 * The step table's name is written inline in CREATE_STEP and onUpgrade rather than listed
	 * here.
	 */
	interface Tables {
		String ACCOUNT = "accounts";
		String CHATRECORD = "chat_record_table";
		String CONVERSION = "conversion_table";
	}

	public CaiboDatabase(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	/*create table(建表语句)*/
	public static final String CREATE_STEP = "create table step("
			+ "id integer primary key autoincrement,"
			+ "number text,"
			+ "date integer,"
			+ "userId text)";

	@Override
	public void onCreate(SQLiteDatabase db) {

		// _ID autoincrements. User id, user name, mobile, type and account status are NOT NULL, so
		// an insert lacking any of them fails.
		db.execSQL("CREATE TABLE " + Tables.ACCOUNT + "(" + BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + AccountColumns.USERID + " TEXT NOT NULL,"
                + AccountColumns.NICKNAME + " TEXT,"
                + AccountColumns.USERNAME + " TEXT NOT NULL,"
                + AccountColumns.USERMOBILE + " TEXT NOT NULL,"
                + AccountColumns.USERTYPE + " TEXT NOT NULL,"
                + AccountColumns.USERACCOUNTSTATUS + " TEXT NOT NULL,"
                + AccountColumns.USERHEADPICURL + " TEXT,"
                + AccountColumns.USERIDCARDNO + " TEXT,"
                + AccountColumns.USERSEX + " TEXT,"
                + AccountColumns.USERSTATUS + " TEXT,"
                + AccountColumns.HEIGHT + " TEXT,"
                + AccountColumns.WEIGHT + " TEXT,"
                + AccountColumns.TRUENAME + " TEXT,"
				+ AccountColumns.PASSWORDSTATUS + " TEXT,"
				+ AccountColumns.EQUIPMENTFLAG + " TEXT)");
		db.execSQL(CREATE_STEP);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtils.LOGD(TAG, "upgrade from " + oldVersion + " to " + newVersion);
		// SQLiteOpenHelper calls onUpgrade only when the stored version is lower, so the
		// difference is at least 1 and both tables are dropped before onCreate rebuilds them.
		if (newVersion - oldVersion >= 1) {
			db.execSQL("DROP TABLE IF EXISTS " + Tables.ACCOUNT);
			db.execSQL("DROP TABLE IF EXISTS step");
		}
		onCreate(db);
	}
}
