/* Stand-in for LitePal (org.litepal): a small replacement written for this app; not the library's code. */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

/**
 * Base of the stored models. baseObjId is the row id once saved or loaded (0 before).
 */
public class LitePalSupport {
    long baseObjId;

    /**
     * Inserts a new row, or updates the row this object was saved to or loaded from.
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = Mapper.tableName(getClass());
        if (baseObjId > 0 && db.update(table, Mapper.toValues(this), "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, Mapper.toValues(this));
        if (id == -1) return false;
        baseObjId = id;
        return true;
    }

    /**
     * Deletes this object's row; returns the number of rows deleted.
     */
    public int delete() {
        if (baseObjId <= 0) return 0;
        int count = LitePal.getDatabase().delete(Mapper.tableName(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return count;
    }
}
