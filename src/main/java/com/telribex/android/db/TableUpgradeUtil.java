/*
 * Adds to an existing SQLite table any column that its ORMLite class declares but the table lacks,
 * using ALTER TABLE so that existing rows are kept. upgradeTable derives the table name and field
 * list from the class, reads the current column names, then issues one statement for each missing
 * column.
 */
package com.telribex.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.beebird.util.log.LogSvr;

/**
 * Brings an existing table in line with its ORMLite class without losing rows.
 */
public class TableUpgradeUtil {

    private static final String TAG = "TableUpgradeUtil";

    public enum Operation {
        /** Add the columns the class has and the table lacks. */
        ADD
    }

    public static <T> void upgradeTable(SQLiteDatabase db, ConnectionSource connectionSource, Class<T> clazz,
                                        Operation operation) throws SQLException {
        DatabaseType databaseType = connectionSource.getDatabaseType();
        // ORMLite builds the table name and field list from the class's annotations. The null DAO
        // is enough for reading this metadata.
        TableInfo<T, Object> tableInfo = new TableInfo<>(connectionSource, null, clazz);
        String tableName = tableInfo.getTableName();
        Set<String> columns = getColumnNames(db, tableName);
        if (operation == Operation.ADD) {
            for (FieldType fieldType : tableInfo.getFieldTypes()) {
                // Foreign collections are stored in the other table, so they never get a column
                // here. Names are matched as exact strings.
                if (fieldType.isForeignCollection() || columns.contains(fieldType.getColumnName())) {
                    continue;
                }
                StringBuilder sb = new StringBuilder("ALTER TABLE ");
                databaseType.appendEscapedEntityName(sb, tableName);
                sb.append(" ADD COLUMN ");
                List<String> ignored = new ArrayList<>();
                // The same throwaway list receives all four lists of extra statements. Anything
                // ORMLite adds there is never executed.
                databaseType.appendColumnArg(tableName, sb, fieldType, ignored, ignored, ignored, ignored);
                LogSvr.i(TAG, sb.toString());
                // Each column is added by its own statement, with no transaction here. If a later
                // column fails, the earlier ones stay. SQLite rejects adding a NOT NULL column
                // that has no non-null default.
                db.execSQL(sb.toString());
            }
        }
    }

    private static Set<String> getColumnNames(SQLiteDatabase db, String tableName) {
        Set<String> names = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null)) {
            int index = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(index));
            }
        }
        return names;
    }
}
