// Stand-in for OkGo 3 (com.lzy.okgo): no registry serves OkGo 3 in a version whose API the app uses.
// Keeps the state (Progress) of OkServer downloads in an SQLite table so tasks can be found and resumed later.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DownloadManager {
    private static final String TABLE = "download";
    private final SQLiteOpenHelper helper;

    private DownloadManager() {
        helper = new SQLiteOpenHelper(OkGo.getInstance().getContext(), "okgo_download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT,"
                        + " fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER, extra1 BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static class Holder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return Holder.INSTANCE;
    }

    /** The stored progress of the task with this tag, or null. */
    public Progress get(String tag) {
        Cursor c = helper.getReadableDatabase().query(TABLE, null, "tag=?", new String[]{tag}, null, null, null);
        try {
            if (!c.moveToFirst()) return null;
            Progress p = new Progress();
            p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
            p.url = c.getString(c.getColumnIndexOrThrow("url"));
            p.folder = c.getString(c.getColumnIndexOrThrow("folder"));
            p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
            p.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
            p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
            p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
            p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
            p.status = c.getInt(c.getColumnIndexOrThrow("status"));
            p.extra1 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
            return p;
        } finally {
            c.close();
        }
    }

    /**
     * Only these columns are stored, unlike OkGo's DownloadManager, which also saves the request
     * (with extra2, extra3, priority and date). A Progress read back by get therefore has a null
     * request.
     */
    public boolean replace(Progress p) {
        ContentValues v = new ContentValues();
        v.put("tag", p.tag);
        v.put("url", p.url);
        v.put("folder", p.folder);
        v.put("filePath", p.filePath);
        v.put("fileName", p.fileName);
        v.put("fraction", p.fraction);
        v.put("totalSize", p.totalSize);
        v.put("currentSize", p.currentSize);
        v.put("status", p.status);
        v.put("extra1", toBytes(p.extra1));
        return helper.getWritableDatabase().replace(TABLE, null, v) != -1;
    }

    public void delete(String tag) {
        helper.getWritableDatabase().delete(TABLE, "tag=?", new String[]{tag});
    }

    private static byte[] toBytes(Serializable value) {
        if (value == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Serializable fromBytes(byte[] bytes) {
        if (bytes == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (Serializable) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
