package com.pelvivel.shengka.video.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvivel.shengka.video.module.db.entry.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Desc: 数据库升级
 * Unlike DaoMaster.DevOpenHelper, an upgrade keeps the stored rows: it only creates the tables
 * that do not exist yet.
 */
public class UpgradeSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public UpgradeSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
