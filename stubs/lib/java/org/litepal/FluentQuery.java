/* Stand-in for LitePal (org.litepal): a small replacement written for this app; not the library's code. */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.Mapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A query being built: where (from LitePal.where), order and limit, run by find or findFirst.
 */
public class FluentQuery {
    private final String[] conditions;
    private String orderBy;
    private int limit;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * SQL ORDER BY text, e.g. "time desc".
     */
    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = value;
        return this;
    }

    /**
     * The matching rows as objects; an empty list when nothing matches.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, limit);
    }

    /**
     * The first matching row, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = find(modelClass, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> find(Class<T> modelClass, int max) {
        String selection = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            if (conditions.length > 1) {
                args = Arrays.copyOfRange(conditions, 1, conditions.length);
            }
        }
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(Mapper.tableName(modelClass), null, selection, args,
                null, null, orderBy, max > 0 ? String.valueOf(max) : null)) {
            while (cursor.moveToNext()) {
                list.add(Mapper.fromCursor(cursor, modelClass));
            }
        }
        return list;
    }
}
