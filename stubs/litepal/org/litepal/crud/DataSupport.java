// Stand-in for LitePal 1.x (org.litepal), which no registry here serves: a model class that extends
// DataSupport is stored in SQLite ("litepal.db" in the app's databases folder), one table per class
// named after it, one column per String, primitive or boxed-primitive field. save() writes the row;
// where(...).find(Class) reads rows, with the where clause and its "?" arguments passed to SQLite
// as given. DataSupport has no fields that Gson or Serializable would see.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {

    /**
     * A fixed file name, whereas LitePal takes the database name from litepal.xml.
     */
    private static final String DATABASE = "litepal.db";
    private static final String ROW_ID = "litepal_row_id";
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    /** The row this object was saved to or read from; 0 before that. */
    private transient long baseObjId;

    /** Inserts this object as a row, or updates its row when it was saved or read before. */
    public boolean save() {
        SQLiteDatabase db = database();
        String table = tableFor(getClass(), db);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (baseObjId > 0 && db.update(table, values, "rowid = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long rowId = db.insert(table, null, values);
        if (rowId == -1) {
            return false;
        }
        baseObjId = rowId;
        return true;
    }

    /** conditions[0] is the where clause, the rest its arguments. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = database();
        String table = tableFor(modelClass, db);
        String selection = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = db.query(table, new String[]{"rowid AS " + ROW_ID, "*"}, selection, args, null, null, null);
        try {
            List<Field> fields = columns(modelClass);
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : fields) {
                    field.set(row, readValue(cursor, cursor.getColumnIndexOrThrow(field.getName()), field.getType()));
                }
                ((DataSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow(ROW_ID));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName() + " from its row", e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static synchronized SQLiteDatabase database() {
        // a new app (as each Robolectric test makes) gets its own helper over its own folder
        Context app = Utils.getApp();
        if (helper == null || helperContext != app) {
            if (helper != null) {
                helper.close();
            }
            helperContext = app;
            // Version 1 with an empty onUpgrade, so a table made by tableFor's CREATE TABLE IF NOT
            // EXISTS keeps the columns it was first made with, whereas LitePal alters its tables
            // when the version in litepal.xml goes up.
            helper = new SQLiteOpenHelper(app, DATABASE, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are made when a class is first saved or queried
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static String tableFor(Class<?> modelClass, SQLiteDatabase db) {
        String table = modelClass.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        List<Field> fields = columns(modelClass);
        if (fields.isEmpty()) {
            throw new IllegalArgumentException(modelClass.getName() + " has no field to store");
        }
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            sql.append(i == 0 ? "" : ", ").append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    /** The stored fields: String, primitive and boxed-primitive fields up to DataSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // A field of another model class fails columnType and is skipped, so no
                // association is stored, unlike LitePal, which maps such fields to foreign keys or
                // join tables.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return null; // only boxed and String fields are ever stored as NULL
        }
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getLong(index) != 0;
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
