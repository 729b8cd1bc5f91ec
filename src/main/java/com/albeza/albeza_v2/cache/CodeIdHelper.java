/*
 * Persists cross-screen selections in SQLite, one database per logged-in agent, through a single
 * shared instance. Every save deletes and then inserts each key, so re-saving a key replaces its
 * row and moves it to the end of the rowid order that all readers sort by. The map saves do this
 * inside one transaction. Readers go through query, which turns an SN and a limit into a WHERE and
 * a LIMIT clause. Device rows are turned back into beans through Gson. Devices and SNs live in
 * separate tables, so removeBySn and clearAll touch both.
 */
package com.albeza.albeza_v2.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Selections that one screen hands to another, kept in the agent's own SQLite database
 * ({@link DatabaseHelper}): the chosen devices (devmanage_table, one row per device), their serial
 * numbers (devcanback_sn_table, key and SN) and the checked activation-code ids
 * (activation_code_table).
 * <p>
 * The device lists (可下发 / 全部) save their selection here before opening the review screen,
 * which reads it, may remove devices, and the list reloads it afterwards. The two device lists use
 * the same store under two sets of names (saveSnMap/saveSns, saveDeviceMap/saveDevices, ...).
 * <p>
 * The readers take a limit (0 for no limit) and an SN (null or empty for every row).
 */
public class CodeIdHelper {

    /**
     * Shared by every screen and replaced only in getInstance, under the class lock.
     */
    private static CodeIdHelper instance;

    private final DatabaseHelper dbHelper;
    /**
     * The agent this database was opened for; getInstance compares it with the current agent to
     * decide whether to rebuild.
     */
    private final String agentNo;
    private final Gson gson = new Gson();

    private CodeIdHelper(Context context, String name, String agentNo) {
        // Only the application context is kept, because the helper is held in a static field and
        // would otherwise keep an activity alive.
        this.dbHelper = new DatabaseHelper(context.getApplicationContext(), name);
        this.agentNo = agentNo;
    }

    /**
     * The helper of the agent logged in now; a new one (a new database) when the agent changed.
     * The name is handed to DatabaseHelper, which names the database after the agent.
     */
    public static synchronized CodeIdHelper getInstance(Context context, String name) {
        String currentAgent = UserManager.getInstance().getAgentNo();
        // Example: agent A logs out and B logs in; the next call sees A differ from B, closes A's
        // database and opens B's, so B never reads A's selection. TextUtils.equals also counts two
        // nulls as equal.
        if (instance == null || !TextUtils.equals(instance.agentNo, currentAgent)) {
            if (instance != null) {
                // Callers should fetch the helper through getInstance each time rather than keep
                // it across an agent change, since the old helper is closed here.
                instance.dbHelper.close();
            }
            instance = new CodeIdHelper(context, name, currentAgent);
        }
        return instance;
    }

    // ------------------------------------------------------------------ devices

    /**
     * Adds every device of the map to the stored ones (a device already stored under its SN is
     * overwritten). False when the write failed.
     */
    public boolean saveDeviceMap(Map<String, DevicesManageListInfo.DataBean> devices) {
        if (devices == null) {
            return false;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // One transaction covers the whole map. A failed insert or an exception returns before
        // setTransactionSuccessful, so endTransaction rolls back every row written in this call.
        db.beginTransaction();
        try {
            for (Map.Entry<String, DevicesManageListInfo.DataBean> entry : devices.entrySet()) {
                DevicesManageListInfo.DataBean bean = entry.getValue();
                if (bean == null) {
                    continue;
                }
                // The bean's own SN wins; the map key is used only when the bean has none.
                String sn = bean.getSN() != null ? bean.getSN() : entry.getKey();
                // Deleting first keeps one row per SN and puts a re-saved device last: saving X,
                // Y, then X again reads back Y, X.
                db.delete(DatabaseTables.DEVMANAGE_TABLE, "SN = ?", new String[]{sn});
                // insert returns -1 on failure, which aborts and rolls back the whole batch.
                if (db.insert(DatabaseTables.DEVMANAGE_TABLE, null, toValues(sn, bean)) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            db.endTransaction();
        }
    }

    public boolean saveDevices(Map<String, DevicesManageListInfo.DataBean> devices) {
        return saveDeviceMap(devices);
    }

    /**
     * The saved devices keyed by SN, in the order they were saved.
     */
    public Map<String, DevicesManageListInfo.DataBean> getDeviceMap(int limit, String sn) {
        Map<String, DevicesManageListInfo.DataBean> devices = new LinkedHashMap<>();
        // A limit of 0 reads every row, and an empty or null sn reads every device.
        Cursor cursor = query(DatabaseTables.DEVMANAGE_TABLE, "SN", limit, sn);
        try {
            while (cursor.moveToNext()) {
                DevicesManageListInfo.DataBean bean = fromCursor(cursor);
                // Keyed by the stored SN; saves keep one row per SN, so no entry overwrites
                // another.
                devices.put(bean.getSN(), bean);
            }
        } finally {
            cursor.close();
        }
        return devices;
    }

    public Map<String, DevicesManageListInfo.DataBean> getDevices(int limit, String sn) {
        return getDeviceMap(limit, sn);
    }

    public Map<String, DevicesManageListInfo.DataBean> getSelectedDeviceMap(int limit, String sn) {
        return getDeviceMap(limit, sn);
    }

    public void clearDeviceCache() {
        // Deletes only the device rows and leaves the SN table as it is; clearAll empties both.
        dbHelper.getWritableDatabase().delete(DatabaseTables.DEVMANAGE_TABLE, null, null);
    }

    public void clearDevices() {
        clearDeviceCache();
    }

    // ------------------------------------------------------------------ serial numbers

    /**
     * Adds every key with its value as the SN. False when the write failed.
     */
    public boolean saveSnMap(Map<String, Object> sns) {
        if (sns == null) {
            return false;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Map.Entry<String, Object> entry : sns.entrySet()) {
                // A null value falls back to the key, so {"k": null} stores SN "k". Any other
                // value is stored as its String.valueOf text, so 123 is stored as "123".
                String sn = entry.getValue() == null ? entry.getKey() : String.valueOf(entry.getValue());
                // Rows are unique by snId, not by SN, so two keys carrying the same SN give two
                // rows.
                db.delete(DatabaseTables.DEVCANBACK_SN_TABLE, "snId = ?", new String[]{entry.getKey()});
                ContentValues values = new ContentValues();
                values.put("snId", entry.getKey());
                values.put("SN", sn);
                if (db.insert(DatabaseTables.DEVCANBACK_SN_TABLE, null, values) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            db.endTransaction();
        }
    }

    public boolean saveSns(Map<String, Object> sns) {
        return saveSnMap(sns);
    }

    /**
     * The saved SNs, key to SN, in the order they were saved.
     */
    public Map<String, Object> getSnMap(int limit, String sn) {
        Map<String, Object> sns = new LinkedHashMap<>();
        // The sn filter applies to the SN column, not to snId.
        Cursor cursor = query(DatabaseTables.DEVCANBACK_SN_TABLE, "SN", limit, sn);
        try {
            while (cursor.moveToNext()) {
                // Values come back as strings whatever type was saved, so an Integer 5 returns as
                // "5".
                sns.put(cursor.getString(cursor.getColumnIndexOrThrow("snId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("SN")));
            }
        } finally {
            cursor.close();
        }
        return sns;
    }

    public Map<String, Object> getSns(int limit, String sn) {
        return getSnMap(limit, sn);
    }

    public Map<String, Object> getParamsMap(int limit, String sn) {
        return getSnMap(limit, sn);
    }

    public void clearSnCache() {
        dbHelper.getWritableDatabase().delete(DatabaseTables.DEVCANBACK_SN_TABLE, null, null);
    }

    public void clearSns() {
        clearSnCache();
    }

    /**
     * Drops one device from the selection: its device row and its SN row.
     */
    public void removeBySn(String sn) {
        if (sn == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(DatabaseTables.DEVMANAGE_TABLE, "SN = ?", new String[]{sn});
        // A row whose key equals sn is dropped too, which covers rows whose key was saved as the
        // SN because the value was null.
        db.delete(DatabaseTables.DEVCANBACK_SN_TABLE, "SN = ? OR snId = ?", new String[]{sn, sn});
    }

    /**
     * Empties the device selection (devices and their SNs).
     */
    public void clearAll() {
        clearDeviceCache();
        clearSnCache();
    }

    // ------------------------------------------------------------------ activation-code ids

    public void addId(String id) {
        if (id == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deleting first keeps one row per id and moves a re-checked id to the end of the order.
        db.delete(DatabaseTables.ACTIVATION_CODE_TABLE, "id = ?", new String[]{id});
        ContentValues values = new ContentValues();
        values.put("id", id);
        // Unlike the map saves, this runs without a transaction and returns no result.
        db.insert(DatabaseTables.ACTIVATION_CODE_TABLE, null, values);
    }

    public void removeId(String id) {
        if (id == null) {
            return;
        }
        dbHelper.getWritableDatabase().delete(DatabaseTables.ACTIVATION_CODE_TABLE, "id = ?", new String[]{id});
    }

    /**
     * The checked ids, in the order they were checked.
     */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().query(DatabaseTables.ACTIVATION_CODE_TABLE,
                new String[]{"id"}, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    public void clearIds() {
        dbHelper.getWritableDatabase().delete(DatabaseTables.ACTIVATION_CODE_TABLE, null, null);
    }

    // ------------------------------------------------------------------ rows

    private Cursor query(String table, String snColumn, int limit, String sn) {
        // Selection and args are either both null or both set, as SQLiteDatabase.query expects.
        // For example, sn "A1" gives "SN = ?" with ["A1"].
        String selection = TextUtils.isEmpty(sn) ? null : snColumn + " = ?";
        String[] args = TextUtils.isEmpty(sn) ? null : new String[]{sn};
        // Example: limit 5 gives LIMIT 5; a limit of 0 or less gives no LIMIT.
        String limitText = limit > 0 ? String.valueOf(limit) : null;
        // Reads all columns, ordered by rowid, so results follow insertion order.
        return dbHelper.getReadableDatabase().query(table, null, selection, args, null, null, "rowid", limitText);
    }

    private static ContentValues toValues(String sn, DevicesManageListInfo.DataBean bean) {
        ContentValues values = new ContentValues();
        values.put("SN", sn);
        values.put("PSAM_NO", bean.getPSAM_NO());
        values.put("terminal_id", bean.getTerminal_id());
        values.put("open_status", bean.getOpen_status());
        // The bean's model is stored in the type column, and fromCursor maps it back to model.
        values.put("type", bean.getModel());
        values.put("start_time", bean.getSTART_TIME());
        values.put("create_time", bean.getCreate_time());
        values.put("agent_no", bean.getAgent_no());
        values.put("agent_name", bean.getAgent_name());
        values.put("merchant_name", bean.getMerchant_name());
        values.put("merchant_no", bean.getMerchant_no());
        // SQLite stores a Boolean from ContentValues as 1 or 0, which fromCursor reads back as an
        // int.
        values.put("isClickSelection", bean.isClickSelection());
        return values;
    }

    /** The bean has getters only, so it is rebuilt from its field names. */
    private DevicesManageListInfo.DataBean fromCursor(Cursor cursor) {
        // Property names must match the bean's field names, because Gson fills fields by name; a
        // mismatched name leaves that field at its default.
        JsonObject json = new JsonObject();
        json.addProperty("SN", text(cursor, "SN"));
        json.addProperty("PSAM_NO", text(cursor, "PSAM_NO"));
        json.addProperty("terminal_id", text(cursor, "terminal_id"));
        json.addProperty("open_status", text(cursor, "open_status"));
        // Maps the type column back to the model property, the reverse of toValues.
        json.addProperty("model", text(cursor, "type"));
        json.addProperty("START_TIME", text(cursor, "start_time"));
        json.addProperty("create_time", text(cursor, "create_time"));
        json.addProperty("agent_no", text(cursor, "agent_no"));
        json.addProperty("agent_name", text(cursor, "agent_name"));
        json.addProperty("merchant_name", text(cursor, "merchant_name"));
        json.addProperty("merchant_no", text(cursor, "merchant_no"));
        int selected = cursor.getColumnIndexOrThrow("isClickSelection");
        // A NULL column counts as not selected.
        json.addProperty("clickSelection", !cursor.isNull(selected) && cursor.getInt(selected) != 0);
        return gson.fromJson(json, DevicesManageListInfo.DataBean.class);
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // NULL stays null rather than becoming text, so the JSON property is null and Gson leaves
        // the field null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
