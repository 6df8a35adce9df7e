/*
 * Holds the SQL for each schema step: one ALTER that adds a column and four CREATE TABLE
 * statements. Each method runs a single execSQL, so the caller's database and transaction decide
 * when the change commits. The CREATE statements use IF NOT EXISTS, so running them again leaves
 * an existing table and its columns unchanged.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class TableMigrations implements Migration {


    @Override
    public void alterVoluntarilyLocation(SQLiteDatabase db) {
        // SQLite rejects ADD COLUMN for a name the table already has. createVoluntarilyLocation
        // already defines platform_type, so this only succeeds on a table built without it. Rows
        // that already exist get 4.
        db.execSQL("ALTER TABLE voluntarily_location ADD COLUMN platform_type integer DEFAULT 4");
    }

    @Override
    public void createSearchHistory(SQLiteDatabase db) {
        // In SQLite a varchar(40) has TEXT affinity and the length is not enforced, so longer
        // strings are stored whole. The same holds for every varchar column in this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS search_history  (sid  integer primary key autoincrement ,"
                + "user varchar(40),"
                + "search_text varchar(40),"
                + "search_times_front integer,"
                + "search_times_back integer,"
                + "upload_state integer,"
                + "clear_state integer,"
                + "search_type integer)");
    }

    @Override
    public void createProvinceTable(SQLiteDatabase db) {
        // Coordinates are stored as text, not numbers. AUTOINCREMENT keeps cid values from being
        // reused after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS province_table (cid  integer primary key autoincrement,"
                + " user_id varchar(30),"
                + " clyd_id varchar(30),"
                + " shipping_note_number varchar(30),"
                + " serial_number varchar(30),"
                + " vehicle_number varchar(30),"
                + " driver_name varchar(30),"
                + " send_count integer,"
                + " trigger_send_count integer,"
                + " now_adcode varchar(10),"
                + " now_longitude varchar(30),"
                + " now_latitude varchar(30),"
                + " now_address varchar(50),"
                + " start_adcode varchar(10),"
                + " start_longitude varchar(30),"
                + " start_latitude varchar(30),"
                + " start_address varchar(50),"
                + " end_adcode varchar(10),"
                + " end_longitude varchar(30),"
                + " end_latitude varchar(30),"
                + " end_address varchar(50),"
                + " interval integer,"
                + " platform_type varchar(40),"
                + " create_time varchar(40),"
                + " update_time varchar(40),"
                + " method_type varchar(30),"
                + " application_id_type integer)");
    }

    @Override
    public void createVoluntarilyLocation(SQLiteDatabase db) {
        // clydh_json holds up to the declared 2048 characters of JSON as text. The declared size
        // is not a limit SQLite enforces.
        db.execSQL("CREATE TABLE IF NOT EXISTS voluntarily_location (cid  integer primary key autoincrement,"
                + " user_id varchar(20),"
                + " clydh varchar(30),"
                + " clydid varchar(30),"
                + " clydh_json varchar(2048),"
                + " clyd_adcode varchar(10),"
                + " clyd_qydadcode varchar(10),"
                + " clyd_mddadcode varchar(10),"
                + " clyd_status integer,"
                + " clyd_type integer,"
                + " clyd_lng varchar(40),"
                + " clyd_lat varchar(40),"
                + " create_time varchar(40),"
                + " platform_type integer,"
                + " upload_lng varchar(40),"
                + " upload_lat varchar(40),"
                + " upload_info varchar(100),"
                + " upload_excursion varchar(100),"
                + " upload_time varchar(40),"
                + " upload_st_status integer,"
                + " upload_mobile varchar(40),"
                + " upload_network varchar(40),"
                + " upload_version varchar(40),"
                + " upload_status integer)");
    }

    @Override
    public void createDataCache(SQLiteDatabase db) {
        // Rows are key–value pairs: cname names an entry and value holds its text. state,
        // preserve_time and priority are plain integers for the caller to interpret.
        db.execSQL("CREATE TABLE IF NOT EXISTS data_cache (cid  integer primary key autoincrement,"
                + " cname varchar(20),"
                + " value varchar(2048),"
                + "state integer,"
                + "preserve_time integer,"
                + "create_date varchar(40),"
                + " update_date varchar(40),"
                + "priority integer,"
                + "assist_1 varchar(40),"
                + "assist_2 varchar(40))");
    }
}
