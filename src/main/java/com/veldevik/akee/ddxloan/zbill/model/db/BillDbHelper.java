/*
 * Creates the local bookkeeping database the first time it is opened: three tables for categories,
 * accounts and bills, then a default set of spending categories, income categories and accounts
 * taken from the three arrays. Bill rows keep copies of their category's and account's name and
 * image beside the ids, so each bill row holds what it needs to be shown by itself.
 */
package com.veldevik.akee.ddxloan.zbill.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The bookkeeping store: bills, categories (sorts) and accounts (pays). Created with a default set.
 */
public class BillDbHelper extends SQLiteOpenHelper {
    private static final String[] OUT_SORTS = {"餐饮", "交通", "购物", "娱乐", "住房", "医疗", "其他"};
    private static final String[] IN_SORTS = {"工资", "奖金", "理财", "其他"};
    private static final String[] PAYS = {"现金", "银行卡", "支付宝", "微信"};

    public BillDbHelper(Context context) {
        // The file is zbill.db at version 1; onCreate runs only when that file does not yet exist,
        // so edits to the seed arrays reach new installs only.
        super(context, "zbill.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bsort (id INTEGER PRIMARY KEY AUTOINCREMENT, sort_name TEXT, sort_img TEXT,"
                + " income INTEGER, priority INTEGER)");
        db.execSQL("CREATE TABLE bpay (id INTEGER PRIMARY KEY AUTOINCREMENT, pay_name TEXT, pay_img TEXT)");
        db.execSQL("CREATE TABLE bbill (id INTEGER PRIMARY KEY AUTOINCREMENT, cost REAL, content TEXT,"
                + " crdate INTEGER, income INTEGER, sort_id INTEGER, sort_name TEXT, sort_img TEXT,"
                + " pay_id INTEGER, pay_name TEXT, pay_img TEXT)");
        // Each seeded category's image name and priority come from its array index; for example,
        // the third spending entry gets "sort_out_2" and priority 2.
        for (int i = 0; i < OUT_SORTS.length; i++) {
            insertSort(db, OUT_SORTS[i], "sort_out_" + i, false, i);
        }
        for (int i = 0; i < IN_SORTS.length; i++) {
            insertSort(db, IN_SORTS[i], "sort_in_" + i, true, i);
        }
        for (int i = 0; i < PAYS.length; i++) {
            ContentValues cv = new ContentValues();
            cv.put("pay_name", PAYS[i]);
            cv.put("pay_img", "pay_" + i);
            db.insert("bpay", null, cv);
        }
    }

    private void insertSort(SQLiteDatabase db, String name, String img, boolean income, int priority) {
        ContentValues cv = new ContentValues();
        cv.put("sort_name", name);
        cv.put("sort_img", img);
        // SQLite has no boolean type, so the flag is stored as 1 for income and 0 for spending.
        cv.put("income", income ? 1 : 0);
        cv.put("priority", priority);
        db.insert("bsort", null, cv);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
