/*
 * Streams a JSON object into SQLite. For each top-level field whose name is in tags, it adds up
 * that field's List_Count and inserts every object of its List array as a row into the table at
 * the same index in tables. It then raises each tag's "<tag>maxrec" entry in t_sys_config to the
 * highest rec now stored. Both entry points post this work to a Handler built on the calling
 * thread, so it runs later on that thread's Looper, and the caller needs one.
 */
package com.nordenia.wlbmiddleware.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class RemoteTableToLocalTableHelper {
    /**
     * 异步处理加载完成回调接口
     */
    public interface OnLoadOver {
        /**
         * count is the sum of the List_Count values that were read, not the number of rows
         * inserted.
         */
        void onLoaded(int count);
    }

    /**
     * Single-tag form: it wraps tag and table in one-element lists so the same parallel-list logic
     * as the other overload applies.
     */
    public static void loadFromStreamAsync(final InputStream in, final SQLiteDatabase database,
                                           final String tag, final String table, final OnLoadOver loaded) {
        Handler mHandler = new Handler();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> tags = new ArrayList<>();
                    tags.add(tag);
                    List<String> tables = new ArrayList<>();
                    tables.add(table);
                    // Only JsonParseException and IOException are caught; in those cases the stack
                    // trace is printed and the callback is not invoked.
                    int count = innerLoad(new JsonFactory()
                                    .createParser(new InputStreamReader(in, "UTF-8")), database,
                            tags, tables);

                    updateMessageMaxrec(database, tags, tables);

                    if (loaded != null)
                        loaded.onLoaded(count);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * tags and tables are parallel lists: tags.get(i) names the JSON field whose rows go into
     * tables.get(i), and updateMessageMaxrec indexes both by the same i, so they need equal
     * length.
     */
    public static void loadFromStreamAsync(final InputStream in, final SQLiteDatabase database,
                                           final List<String> tags, final List<String> tables, final OnLoadOver loaded) {

        Handler mHandler = new Handler();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int count = innerLoad(new JsonFactory()
                                    .createParser(new InputStreamReader(in, "UTF-8")), database,
                            tags, tables);

                    updateMessageMaxrec(database, tags, tables);

                    if (loaded != null)
                        loaded.onLoaded(count);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载数据类
     *
     * @param jp       解析器
     * @param database 数据库
     * @param tags     标签名
     * @param tables   表名
     * @return 行数
     * @throws JsonParseException
     * @throws IOException
     */
    private static int innerLoad(JsonParser jp, SQLiteDatabase database, List<String> tags, List<String> tables)
            throws JsonParseException, IOException {
        int count = 0;
        if (jp.nextToken() != JsonToken.START_OBJECT)
            return count;

        // Syncing is switched off for the bulk inserts and set back to NORMAL in the finally
        // block, whether or not the load succeeds.
        database.execSQL("PRAGMA synchronous=OFF");
        database.beginTransaction();
        try {
            // Steps onto the first field name, or straight to END_OBJECT for an empty object.
            jp.nextToken();

            while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                String fieldName = jp.getCurrentName();
                // 当字段在我们需要检索的字段列表时才处理，否则跳过
                int index = tags.indexOf(fieldName);
                // For an unknown name the && short-circuits, so the parser is still on the
                // FIELD_NAME; skipChildren does nothing and nextToken steps onto the value. On the
                // next pass getCurrentName still reports that name, the test fails again, and
                // skipChildren now skips the whole value before stepping to the next field.
                if (index < 0 || jp.nextToken() != JsonToken.START_OBJECT) {
                    jp.skipChildren();
                    jp.nextToken();
                    continue;
                }

                // Order inside a tag object matters: List_Count is only counted if it is the first
                // field, and List only if it comes next.
                jp.nextToken();// fieldsname
                if (jp.getCurrentName().equals("List_Count")) {
                    jp.nextToken();// fieldsvalue
                    count += jp.getIntValue();
                }
                jp.nextToken();
                // processData leaves the parser on the array's END_ARRAY.
                if (jp.getCurrentName().equals("List") &&
                        jp.nextToken() == JsonToken.START_ARRAY) {
                    // 开始处理数据
                    String table = tables.get(index);
                    processData(jp, table, database);
                }
                // These two steps move to the tag object's END_OBJECT and then to the next
                // top-level field name or the outer END_OBJECT.
                jp.nextToken();// inner END_OBJECT
                jp.nextToken();
            }
            // An exception thrown before this line makes endTransaction roll back every insert of
            // this load.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.execSQL("PRAGMA synchronous=NORMAL");
        }
        return count;
    }

    /**
     * 将JSON数据处理成数对，并写到数据库中
     *
     * @param jp       解析器
     * @param table    表名
     * @param database 数据库
     * @throws JsonParseException
     * @throws JsonProcessingException
     * @throws IOException
     */
    private static void processData(JsonParser jp, String table, SQLiteDatabase database)
            throws JsonParseException, JsonProcessingException, IOException {
        // 使用ContentValues插入能很好的处理字段数据
        ContentValues values = new ContentValues();
        // On entry the parser sits on START_ARRAY; this steps to the first element, or to
        // END_ARRAY for an empty list. Each element is read as a flat object.
        jp.nextToken();
        // 开始解析并写到数据库中..
        while (jp.getCurrentToken() != JsonToken.END_ARRAY) {
            while (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                // values is reused for every row, so it is cleared to keep the previous row's
                // columns out of this one.
                values.clear();
                // 字段名和字段值
                while (jp.nextToken() != JsonToken.END_OBJECT) {
                    String fieldName = jp.getCurrentName();
                    jp.nextToken(); //value
                    // Numbers of any kind, integers included, are stored as doubles; every other
                    // scalar, such as true or null, goes in as its text.
                    if (jp.getCurrentToken().isNumeric())
                        values.put(fieldName, jp.getDoubleValue());
                    else
                        values.put(fieldName, jp.getText());
                }
                // 写数据到数据库中
                database.insert(table, null, values);
                // Moves past END_OBJECT to the next element's START_OBJECT or to the closing
                // END_ARRAY.
                jp.nextToken();
            }
        }
        // 一次JSON数据写完了。
    }

    /**
     * 将最终的rec号写到数据库中
     *
     * @param database
     * @param tags
     * @param tables
     */
    private static void updateMessageMaxrec(SQLiteDatabase database, List<String> tags, List<String> tables) {
        // For each table i, compares its largest rec with the value stored under
        // tags.get(i)+"maxrec". For example, a max(rec) of 120 against a stored 100 writes 120,
        // while a stored 120 ends the loop.
        database.execSQL("PRAGMA synchronous=OFF");
        database.beginTransaction();
        try {
            for (int i = 0; i < tables.size(); i++) {
                int max = 0; // 这张表中最大的rec
                int localmax = 0; // 本地记录的rec
                // On an empty table max(rec) is NULL, which getInt reads as 0, so the loop stops
                // there.
                Cursor cursor = database.rawQuery(String.format("select max(rec) from %s", tables.get(i)), null);
                if (cursor.moveToFirst()) {
                    max = cursor.getInt(0);
                }
                cursor.close();
                cursor = database.rawQuery("select value from t_sys_config where name=?", new String[]{tags.get(i) + "maxrec"});
                if (cursor.moveToFirst()) {
                    localmax = cursor.getInt(0);
                }
                cursor.close();
                // The break ends the loop at the first table that needs no update, so the tables
                // after it are not checked.
                if (max != 0 && localmax < max) {// 需要更新
                    ContentValues values = new ContentValues();
                    values.put("value", max);
                    // update only changes an existing row; if t_sys_config has no row with this
                    // name, nothing is written.
                    database.update("t_sys_config", values, "name=?", new String[]{tags.get(i) + "maxrec"});
                } else {
                    // 若一个到了最大rec，那么说明他后面的肯定也达到了最大rec，所以直接退出
                    break;
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } finally {
            // synchronous is set back to NORMAL here even if a query throws.
            database.execSQL("PRAGMA synchronous=NORMAL");
        }
    }
}
