/*
 * Stores the SDK's entities in SQLite by reflection; each table's columns are the entity class's
 * public primitive, String and HashMap fields, named after them. onCreate builds the channel,
 * member, robot, robot menu and message tables, each with a UNIQUE key on the listed columns. save
 * writes rows in one transaction, turning maps into JSON text and other values into strings. query
 * reads every column back as a string and converts it by the field's type through value.
 */
package com.lorvevan.wukongim;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKRobot;
import com.lorvevan.wukongim.entity.WKRobotMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The IM SDK's store: a column per public number, String or HashMap (JSON) field of the entity. */
public class WKDBHelper extends SQLiteOpenHelper {

    public WKDBHelper(Context context) {
        super(context, "wk_im.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each key list must name fields that columns picks up, or the CREATE statement fails on
        // an unknown column.
        create(db, WKChannel.class, "channel", "channelID, channelType");
        create(db, WKChannelMember.class, "channel_member", "channelID, channelType, memberUID");
        create(db, WKRobot.class, "robot", "robotID");
        create(db, WKRobotMenu.class, "robot_menu", "robotID, cmd");
        create(db, WKMsg.class, "message", "clientMsgNO");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from, int to) {
    }

    /**
     * For WKChannel this builds CREATE TABLE channel(channelID TEXT, channelType INTEGER, ...,
     * UNIQUE(channelID, channelType)); primitive fields map to INTEGER and all other stored fields
     * to TEXT.
     */
    private static void create(SQLiteDatabase db, Class<?> type, String table, String key) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append('(');
        for (Field f : columns(type)) sql.append(f.getName()).append(f.getType().isPrimitive() ? " INTEGER, " : " TEXT, ");
        db.execSQL(sql.append("UNIQUE(").append(key).append("))").toString());
    }

    /**
     * Public fields only, inherited ones included; a field of any other type, such as a List, is
     * not stored, and HashMap must be the exact declared type.
     */
    private static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getFields()) {
            Class<?> t = f.getType();
            if (t.isPrimitive() || t == String.class || t == HashMap.class) list.add(f);
        }
        return list;
    }

    /** A row whose unique key is stored replaces that row, or is dropped when keepStored. */
    public void save(String table, List<?> rows, boolean keepStored) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object row : rows) {
                ContentValues values = new ContentValues();
                for (Field f : columns(row.getClass())) {
                    Object v = f.get(row);
                    // Maps become JSON text, null stays SQL NULL and every other value is stored
                    // through toString, so channelType 2 is stored as "2".
                    values.put(f.getName(), v instanceof HashMap ? new JSONObject((HashMap) v).toString() : v == null ? null : v.toString());
                }
                // CONFLICT_IGNORE keeps the stored row, while CONFLICT_REPLACE deletes it and
                // inserts the new one.
                db.insertWithOnConflict(table, null, values, keepStored ? SQLiteDatabase.CONFLICT_IGNORE : SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Reached only when every row was inserted; otherwise endTransaction rolls back the
            // whole batch.
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * where uses ? placeholders filled from args in order; a null where returns every row.
     */
    public <T> List<T> query(Class<T> type, String table, String where, String... args) {
        List<T> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(table, null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                // Each entity needs a no-argument constructor.
                T row = type.getDeclaredConstructor().newInstance();
                for (Field f : columns(type)) {
                    String s = c.getString(c.getColumnIndexOrThrow(f.getName()));
                    // A NULL column leaves the field at its default, such as 0 or null.
                    if (s != null) f.set(row, value(f.getType(), s));
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Parses byte, int and long with valueOf and returns strings unchanged. Anything else is read
     * as a JSON object whose top-level keys fill a new HashMap, so {"be_blacklist":1} gives a map
     * holding be_blacklist with the number 1.
     */
    private static Object value(Class<?> t, String s) throws JSONException {
        if (t == byte.class) return Byte.valueOf(s);
        if (t == int.class) return Integer.valueOf(s);
        if (t == long.class) return Long.valueOf(s);
        if (t == String.class) return s;
        JSONObject json = new JSONObject(s);
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.get(key));
        }
        return map;
    }
}
