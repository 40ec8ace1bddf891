/*
 * Owns the local SQLite database locker.db with two tables: a user table that stores the signed-in
 * user's profile, and a notify table that stores received notification messages. Insert methods
 * report success as a boolean, and queries map rows back to User and NotifyMessage by column name.
 * The user table is treated as holding one user: queryUser() reads only the first row, and updates
 * and deletes apply to every row. DBManager provides the shared instance.
 */
package com.telteza.lock.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telteza.lock.model.NotifyMessage;
import com.telteza.lock.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建数据库操作类
 */

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "locker.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the database file; raising
     * it is what triggers onUpgrade().
     */
    private static final int DATABASE_VERSION = 1;
    private static final String USER_TABLE_NAME = "user";
    private static final String NOTIFY_TABLE_NAME = "notify";


    public MySQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table " + USER_TABLE_NAME + "(" + "mobile varchar(20),"
                + "nickName varchar(80)," + "realName varchar(80)," + "headPic text,"
                + "status int," + "sex int," + "birthday varchar(80)" + ")";
        db.execSQL(sql);
        //通知表
        db.execSQL("create table " + NOTIFY_TABLE_NAME + "(" + "status int,msg text," +
                "userOrderId text,businessOrderId text,time text" + ")");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 插入通知信息
     */
    public boolean insertNotify(NotifyMessage notifyMessage) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", notifyMessage.getStatus());
        contentValues.put("msg", notifyMessage.getMsg());
        contentValues.put("userOrderId", notifyMessage.getUserOrderId());
        contentValues.put("businessOrderId", notifyMessage.getBusinessOrderId());
        contentValues.put("time", notifyMessage.getTime());
        // insert() returns the new row id, or -1 on failure, so any other value counts as success.
        long result = getWritableDatabase().insert(NOTIFY_TABLE_NAME, null, contentValues);
        return result != -1;
    }

    /**
     * 查询通知记录
     *
     * @return List<NotifyMessage>
     */
    public List<NotifyMessage> queryNotifies() {
        List<NotifyMessage> messages = new ArrayList<>();
        // The query has no ORDER BY, so rows come in whatever order SQLite returns them.
        Cursor cursor = getReadableDatabase().query(NOTIFY_TABLE_NAME, null,
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndex("status"));
            String msg = cursor.getString(cursor.getColumnIndex("msg"));
            String userOrderId = cursor.getString(cursor.getColumnIndex("userOrderId"));
            String businessOrderId = cursor.getString(cursor.getColumnIndex("businessOrderId"));
            String time = cursor.getString(cursor.getColumnIndex("time"));
            NotifyMessage message = new NotifyMessage(status,
                    msg, userOrderId, businessOrderId, time);
            // Adding each row at index 0 reverses the cursor order, so the last row read ends up
            // first in the list. An empty table yields an empty list, not null.
            messages.add(0, message);
        }
        cursor.close();
        return messages;
    }

    /**
     * 查询保存的用户
     */
    public User queryUser() {
        Cursor cursor = getReadableDatabase().query(USER_TABLE_NAME, null, null,
                null, null, null, null);
        if (cursor.moveToFirst()) {
            String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
            String nickName = cursor.getString(cursor.getColumnIndex("nickName"));
            String realName = cursor.getString(cursor.getColumnIndex("realName"));
            String headPic = cursor.getString(cursor.getColumnIndex("headPic"));
            int status = cursor.getInt(cursor.getColumnIndex("status"));
            int sex = cursor.getInt(cursor.getColumnIndex("sex"));
            String birthday = cursor.getString(cursor.getColumnIndex("birthday"));
            cursor.close();
            // status and sex are stored as ints but narrowed to byte for User; values outside -128
            // to 127 wrap around.
            return new User(mobile, nickName, realName, headPic, (byte) status, (byte) sex, birthday);
        }
        cursor.close();
        return null;
    }

    /**
     * 删除用户数据
     */
    public void deleteUser() {
        // A null where clause deletes every row, which clears the stored user before a different
        // one is saved.
        getWritableDatabase().delete(USER_TABLE_NAME, null, null);
    }

    /**
     * 更新用户信息
     */
    public void updateUserField(String field, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(field, value);
        getWritableDatabase().update(USER_TABLE_NAME, contentValues, null, null);
    }

    /**
     * 保存用户信息
     */
    public boolean insertUser(User user) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("mobile", user.getMobile());
        contentValues.put("nickName", user.getNickName());
        contentValues.put("realName", user.getRealName());
        contentValues.put("headPic", user.getHeadPic());
        contentValues.put("status", user.getStatus());
        contentValues.put("sex", user.getSex());
        contentValues.put("birthday", user.getBirthday());
        long rowId = getWritableDatabase().insert(USER_TABLE_NAME, null, contentValues);
        return rowId != -1;
    }

}
