/*
 * Runs the four table-creation statements twice on an in-memory SQLite database under Robolectric,
 * so a statement that fails on an existing table fails the test. It then inserts a devmanage row
 * and reads its serial back by agent number, which proves the created table has those columns.
 */
package com.albeza.albeza_v2.cache;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTablesTest {

    @Test
    public void createStatementsMakeTablesThatTakeRowsAndCanRunTwice() {
        // A null cursor factory gives a memory-backed database, so every run starts with no tables
        // at all.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The second pass runs each statement against tables the first pass already made, and it
        // must not throw.
        for (int i = 0; i < 2; i++) {
            db.execSQL(DatabaseTables.CREATE_DEVMANAGE_TABLE.toString());
            db.execSQL(DatabaseTables.CREATE_DEVCANBACK_TABLE.toString());
            db.execSQL(DatabaseTables.CREATE_DEVCANBACK_SN_TABLE.toString());
            db.execSQL(DatabaseTables.CREATE_ACTIVATION_CODE_TABLE.toString());
        }
        ContentValues row = new ContentValues();
        row.put("sn", "SN001");
        row.put("agent_no", "A1");
        db.insertOrThrow(DatabaseTables.DEVMANAGE_TABLE, null, row);
        // The column is selected as SN though it was inserted as sn; SQLite column names ignore
        // case, so both name the same column.
        Cursor c = db.rawQuery("SELECT SN FROM " + DatabaseTables.DEVMANAGE_TABLE + " WHERE agent_no = ?", new String[]{"A1"});
        c.moveToFirst();
        assertEquals("SN001", c.getString(0));
        c.close();
    }
}
