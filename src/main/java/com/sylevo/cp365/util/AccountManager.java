/*
 * Stores the logged-in account as a single row of the accounts table and mirrors it into
 * CaiboApp's current account. addAccount replaces any stored row and makes the account current.
 * updateAccount changes columns of the row for a user id and then reloads it through loadAccount.
 * removeAccounts empties the table. Each call opens its own database through a new CaiboDatabase
 * and closes it before returning.
 */
package com.sylevo.cp365.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.provider.CaiboContract.AccountColumns;
import com.sylevo.cp365.provider.CaiboDatabase;

import javax.inject.Inject;

import static com.sylevo.cp365.util.StringUtil.nonNull;

/** Keeps the logged-in account in the accounts table and in CaiboApp. */
public class AccountManager {
    private static final String TABLE = "accounts";
    private final Context context;

    @Inject
    public AccountManager(Context context) {
        // The application context is kept when there is one, so holding this object does not keep
        // an activity alive.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** Stores the account as the only one and makes it current. */
    public void addAccount(Account account) {
        SQLiteDatabase db = new CaiboDatabase(context).getWritableDatabase();
        // Deleting every row first keeps at most one account stored, which loadAccount relies on
        // when it reads only the first row.
        db.delete(TABLE, null, null);
        ContentValues v = new ContentValues();
        v.put(AccountColumns.USERID, nonNull(account.userId));
        v.put(AccountColumns.NICKNAME, account.nickName);
        v.put(AccountColumns.USERNAME, nonNull(account.userName));
        v.put(AccountColumns.USERMOBILE, nonNull(account.userMobile));
        v.put(AccountColumns.USERTYPE, nonNull(account.userType));
        v.put(AccountColumns.USERACCOUNTSTATUS, nonNull(account.userAccountStatus));
        v.put(AccountColumns.USERHEADPICURL, account.userHeadPicUrl);
        v.put(AccountColumns.USERIDCARDNO, account.userIdCardNo);
        v.put(AccountColumns.USERSEX, account.userSex);
        v.put(AccountColumns.USERSTATUS, account.userStatus);
        v.put(AccountColumns.HEIGHT, account.height);
        v.put(AccountColumns.WEIGHT, account.weight);
        v.put(AccountColumns.TRUENAME, account.trueName);
        v.put(AccountColumns.PASSWORDSTATUS, account.passwordStatus);
        v.put(AccountColumns.EQUIPMENTFLAG, account.equipmentFlag);
        db.insert(TABLE, null, v);
        db.close();
        // CaiboApp gets the object that was passed in, not one read back from the table.
        CaiboApp.getInstance().setCurrentAccount(account);
    }

    /** Changes the given columns of the stored account and reloads it. */
    public void updateAccount(String userId, ContentValues values) {
        SQLiteDatabase db = new CaiboDatabase(context).getWritableDatabase();
        // Only the row with a matching user id changes. With no match nothing is written, and the
        // reload still makes whatever row is stored, or null, current.
        db.update(TABLE, values, AccountColumns.USERID + "=?", new String[]{userId});
        db.close();
        CaiboApp.getInstance().setCurrentAccount(loadAccount());
    }

    /** The stored account, or null when nobody is logged in. */
    public Account loadAccount() {
        SQLiteDatabase db = new CaiboDatabase(context).getReadableDatabase();
        // The limit of 1 reads a single row; on an empty table moveToFirst is false and null is
        // returned.
        Cursor c = db.query(TABLE, null, null, null, null, null, null, "1");
        Account a = null;
        if (c.moveToFirst()) {
            a = new Account();
            a.userId = get(c, AccountColumns.USERID);
            a.nickName = get(c, AccountColumns.NICKNAME);
            a.userName = get(c, AccountColumns.USERNAME);
            a.userMobile = get(c, AccountColumns.USERMOBILE);
            a.userType = get(c, AccountColumns.USERTYPE);
            a.userAccountStatus = get(c, AccountColumns.USERACCOUNTSTATUS);
            a.userHeadPicUrl = get(c, AccountColumns.USERHEADPICURL);
            a.userIdCardNo = get(c, AccountColumns.USERIDCARDNO);
            a.userSex = get(c, AccountColumns.USERSEX);
            a.userStatus = get(c, AccountColumns.USERSTATUS);
            a.height = get(c, AccountColumns.HEIGHT);
            a.weight = get(c, AccountColumns.WEIGHT);
            a.trueName = get(c, AccountColumns.TRUENAME);
            a.passwordStatus = get(c, AccountColumns.PASSWORDSTATUS);
            a.equipmentFlag = get(c, AccountColumns.EQUIPMENTFLAG);
        }
        c.close();
        db.close();
        return a;
    }

    /**
     * Empties the table but leaves CaiboApp's current account as it was.
     */
    public void removeAccounts() {
        SQLiteDatabase db = new CaiboDatabase(context).getWritableDatabase();
        db.delete(TABLE, null, null);
        db.close();
    }

    private static String get(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing, and
        // getString returns null for a null cell.
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
