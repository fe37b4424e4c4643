/* Stand-in for LitePal (org.litepal): a small replacement written for this app; not the library's code. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.Mapper;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A small ORM over Android SQLite. assets/litepal.xml names the database, its version and the
 * model classes; each mapped class gets a table of its own fields.
 */
public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        helper = null;
    }

    /**
     * conditions[0] is the WHERE clause with ? placeholders, the rest are the values bound to them.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = openHelper();
        }
        return helper.getWritableDatabase();
    }

    /**
     * Reads litepal.xml: &lt;dbname value&gt;, &lt;version value&gt; and &lt;list&gt;&lt;mapping class&gt;.
     */
    private static SQLiteOpenHelper openHelper() {
        String dbname = "litepal";
        int version = 1;
        final List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "dbname":
                        dbname = parser.getAttributeValue(null, "value");
                        break;
                    case "version":
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                        break;
                    case "mapping":
                        classes.add(Class.forName(parser.getAttributeValue(null, "class")));
                        break;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("litepal.xml: " + e.getMessage(), e);
        }
        if (!dbname.endsWith(".db")) {
            dbname = dbname + ".db";
        }
        return new SQLiteOpenHelper(context, dbname, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> cls : classes) {
                    Mapper.createTable(db, cls);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A new version rebuilds the tables from the current model fields.
                for (Class<?> cls : classes) {
                    db.execSQL("DROP TABLE IF EXISTS " + Mapper.tableName(cls));
                }
                onCreate(db);
            }
        };
    }
}
