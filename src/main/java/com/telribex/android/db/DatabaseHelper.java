/*
 * Opens the SQLite database that holds DownVideoBean rows through ORMLite, as one shared instance
 * built on the application context. onCreate makes the table on first open, and onUpgrade runs
 * updateVersion2 when the target version is 2, which hands the table to TableUpgradeUtil with an
 * ADD operation. DAOs are cached by the class's simple name until close clears the cache.
 */
package com.telribex.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.util.Logger;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import lib.beebird.util.log.LogSvr;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "xxsdDatabaseHelper";
    /**
     * Despite the name, this value is the database file name passed to the open helper.
     */
    private static final String TABLE_NAME = "down_video_data.db";
    /**
     * Raising this makes the helper call onUpgrade on existing databases with the old and new
     * numbers.
     */
    private static final int DB_VERSION = 2;

    private static DatabaseHelper instance = null;

    private Map<String, Dao> daos = new HashMap<>();

    private DatabaseHelper(Context context) {
        super(context, TABLE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DownVideoBean.class);
            LogSvr.i(TAG, "onCreate done");
        } catch (SQLException e) {
            e.printStackTrace();
            LogSvr.i(TAG, "onCreate EX: " + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Logger.d("DatabaseHelper", oldVersion + "");
        Logger.d("DatabaseHelper", newVersion + "");
        try {
            // Only the target number is checked, so any upgrade that ends at version 2 runs the
            // same step, whatever the old version.
            if (newVersion == 2) {
                updateVersion2(db, connectionSource);
            }

            LogSvr.i(TAG, "onUpgrade done");
        } catch (Throwable e) {
            e.printStackTrace();
            LogSvr.i(TAG, "onUpgrade EX: " + e.getMessage());
        }
    }

    public static DatabaseHelper getHelper(Context context) {

        synchronized (DatabaseHelper.class) {

            // The application context is kept so that the shared instance holds no activity, and
            // the first caller's context is the one used.
            context = context.getApplicationContext();

            if (instance == null) {
                synchronized (DatabaseHelper.class) {
                    if (instance == null) {
                        instance = new DatabaseHelper(context);
                    }
                }
            }
            return instance;

        }
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        // Keys are simple class names, so two classes with the same simple name in different
        // packages would share one cached DAO.
        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        super.close();
        // The cache is emptied so that DAOs tied to the closed connection are not handed out
        // again.
        daos.clear();
    }

    private void updateVersion2(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUpgradeUtil.upgradeTable(database, connectionSource, DownVideoBean.class, TableUpgradeUtil.Operation.ADD);

            LogSvr.i(TAG, "updateVersion2 done");
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogSvr.i(TAG, "updateVersion2 failed: ex " + ex.getMessage());
        }
    }
}
