/*
 * Keeps one row per locked path in a SQLite table, with a status and a pattern beside it. Lookups
 * read by exact path, writes replace any row with the same path, and removal deletes by path.
 */
package nitin.thecrazyprogrammer.fileexplorer.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import nitin.thecrazyprogrammer.fileexplorer.models.LockEntry;

/**
 * Locked paths and their patterns (SQLite; values always as parameters)
 */
public class LockDatabase extends SQLiteOpenHelper
{
    private static final String TABLE = "locks";

    public LockDatabase(Context context)
    {
        // Version 1; onUpgrade does nothing, so raising this number leaves the existing table as
        // it is.
        super(context, "locks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // path is the primary key, so a path has at most one row.
        db.execSQL("CREATE TABLE " + TABLE + " (path TEXT PRIMARY KEY, status TEXT, pattern TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    // Never null: an unknown path gives empty fields
    public LockEntry getLock(String path)
    {
        LockEntry entry = new LockEntry();
        // The projection order fixes the column indexes 0, 1 and 2 read below.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"path", "status", "pattern"},
                "path = ?", new String[]{path}, null, null, null))
        {
            if (c.moveToFirst())
            {
                entry.setPath(c.getString(0));
                entry.setStatus(c.getString(1));
                entry.setPattern(c.getString(2));
            }
        }
        return entry;
    }

    public void addLock(LockEntry entry)
    {
        ContentValues values = new ContentValues();
        values.put("path", entry.getPath());
        values.put("status", entry.getStatus());
        values.put("pattern", entry.getPattern());
        // CONFLICT_REPLACE overwrites the row of a path that is already locked, so locking it
        // again updates its status and pattern.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeLock(String path)
    {
        // Deleting a path that has no row changes nothing.
        getWritableDatabase().delete(TABLE, "path = ?", new String[]{path});
    }
}
