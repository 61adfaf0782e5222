/*
 * A process-wide SQLiteOpenHelper for the account database. On first creation it makes one table
 * whose columns mirror AccountBean's fields.
 */
package zed.accountlib.com.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 账户信息数据库Helper
 */
public class AccountDbHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "account_table";
    public static final String DATABASE_NAME = "zed_account.db";
    /**
     * Creation runs onCreate only for a database that does not exist yet. This helper's onUpgrade
     * makes no schema changes.
     */
    public static final int DATABASE_VERSION = 1;

    private static AccountDbHelper instance;

    /**
     * Synchronized, so concurrent first calls still produce a single helper.
     */
    public static synchronized AccountDbHelper getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so no Activity is retained by the static instance.
            instance = new AccountDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    private AccountDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is text, matching AccountBean's String fields. The uid primary key allows
        // one row per account.
        db.execSQL("create table " + TABLE_NAME + " (" +
                "uid text primary key," +
                "nickname text," +
                "iconurl text," +
                "bir text," +
                "sex text," +
                "amount text," +
                "score text," +
                "level text," +
                "exp text," +
                "levelexp text," +
                "needexp text," +
                "alreadyexp text" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
