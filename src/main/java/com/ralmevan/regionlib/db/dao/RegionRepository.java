/*
 * Reads rows of the gc_region table from the database that RegionDatabaseHelper prepares and turns
 * each row into a RegionEntity. Every query first runs the helper's open2 through openDatabase and
 * stores the returned handle in the database field. It then runs one parameterized SELECT ordered
 * by region_code ascending and maps the seven columns id, region_code, region_name,
 * parent_region_code, parent_region_name, region_order and city_code. A query returns an empty
 * list when nothing matches or when an exception is caught inside its try block. close releases
 * the handle and clears the helper's context, so it must be the last call.
 */
package com.ralmevan.regionlib.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralmevan.regionlib.db.RegionDatabaseHelper;
import com.ralmevan.regionlib.db.entity.RegionEntity;

import java.util.ArrayList;

/**
 * This is a class for region repository.
 *
 */
public class RegionRepository {
    /**
     * Built in the constructor with the caller's context. open2 needs that context to find the
     * cache directory.
     */
    private RegionDatabaseHelper databaseHelper;
    private static final String TABLE_NAME = "gc_region";
    /**
     * Holds the handle from the most recent query, which closeResources closes.
     */
    private SQLiteDatabase database;
    public RegionRepository(Context context) {
        databaseHelper = new RegionDatabaseHelper().withContext(context);
    }

    /**
     * Closes the handle from the last query, then lets the helper close the shared static handle
     * and drop its context. If no query ever ran, the field is null and only the helper is closed.
     */
    private void closeResources() {
        if (database != null) {
            database.close();
        }
        if (databaseHelper != null) {
            databaseHelper.close();
        }
    }

    /**
     * Runs the helper's copy-or-reuse step on every call, then returns the shared handle. The
     * handle is null if that step failed.
     */
    private SQLiteDatabase openDatabase() {
        databaseHelper.open2();
        return databaseHelper.getDatabase();
    }


    /**
     * An empty or null name returns 全 国 at once. Names in the first case group give 全 市, 台湾 gives
     * 台 湾, and the two names in the last group give 全 区. Any other name, for example 山东省, keeps
     * the default 全 省.
     */
    private String getAreaLabel(String regionName) {
        String areaLabel = "全 省";
        if (TextUtils.isEmpty(regionName)) {
            return "全 国";
        }
        switch (regionName) {
            case "北京市":
            case "上海市":
            case "重庆市":
            case "天津市":
                areaLabel = "全 市";
                break;
            case "台湾":
                areaLabel = "台 湾";
                break;
            case "香港特别行政区":
            case "澳门特别行政区":
                areaLabel = "全 区";
                break;
        }
        return areaLabel;
    }

    public void close() {
        closeResources();
    }


    /**
     * Returns the direct children of param, meaning every row whose parent_region_code equals
     * param's region code, sorted by region code. For example, a param with code C yields every
     * row whose parent code is C. A null param fails inside the try block and yields an empty
     * list.
     */
    public ArrayList<RegionEntity> queryChildRegions(RegionEntity param) {
        SQLiteDatabase database2 = openDatabase();
        database = database2;
        ArrayList<RegionEntity> regionEntityArrayList = new ArrayList<>();
        try {
            Cursor result
                    = this.database.rawQuery("select * from gc_region where parent_region_code = ? order by region_code ASC", new String[]{param.getRegionCode()});
            RegionEntity entity;
            // An empty cursor skips the loop, so the returned list stays empty.
            if (result != null && result.getCount() > 0) {
                while (result.moveToNext()) {
                    entity = new RegionEntity();
                    entity.setId(result.getInt(result.getColumnIndex("id")));
                    entity.setRegionCode(result.getString(result.getColumnIndex("region_code")));
                    entity.setRegionName(result.getString(result.getColumnIndex("region_name")));
                    entity.setParentRegionCode(result.getString(result.getColumnIndex("parent_region_code")));
                    entity.setParentRegionName(result.getString(result.getColumnIndex("parent_region_name")));
                    entity.setRegionOrder(result.getInt(result.getColumnIndex("region_order")));
                    entity.setCityCode(result.getString(result.getColumnIndex("city_code")));
                    regionEntityArrayList.add(entity);
                }
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return regionEntityArrayList;
    }

    /**
     * Returns every row whose region_order is 2, whatever its parent, sorted by region code.
     */
    public ArrayList<RegionEntity> queryCities() {
        SQLiteDatabase database2 = openDatabase();
        database = database2;
        ArrayList<RegionEntity> regionEntityArrayList = new ArrayList<>();
        try {
            Cursor result
                    = this.database.rawQuery("select * from gc_region where region_order = ? order by region_code ASC", new String[]{"2"});
            RegionEntity entity;
            if (result != null && result.getCount() > 0) {
                while (result.moveToNext()) {
                    entity = new RegionEntity();
                    entity.setId(result.getInt(result.getColumnIndex("id")));
                    entity.setRegionCode(result.getString(result.getColumnIndex("region_code")));
                    entity.setRegionName(result.getString(result.getColumnIndex("region_name")));
                    entity.setParentRegionCode(result.getString(result.getColumnIndex("parent_region_code")));
                    entity.setParentRegionName(result.getString(result.getColumnIndex("parent_region_name")));
                    entity.setRegionOrder(result.getInt(result.getColumnIndex("region_order")));
                    entity.setCityCode(result.getString(result.getColumnIndex("city_code")));
                    regionEntityArrayList.add(entity);
                }
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return regionEntityArrayList;
    }

    /**
     * Runs the same child query as queryChildRegions, with one exception. When param's region code
     * is 810000 or 820000, the method returns param itself as the only element and does not open
     * the database.
     */
    public ArrayList<RegionEntity> queryChildRegionsOrSelf(RegionEntity param) {
        ArrayList<RegionEntity> regionEntities = new ArrayList<>();
        if (param != null) {
            String sp = param.getRegionCode();
            // TextUtils.equals accepts a null region code, which simply matches neither value and
            // falls through to the query.
            if (TextUtils.equals("810000", sp) || TextUtils.equals("820000", sp)) {
                regionEntities.add(param);
                return regionEntities;
            }
        }

        SQLiteDatabase database2 = openDatabase();
        database = database2;
        ArrayList<RegionEntity> regionEntityArrayList = new ArrayList<>();
        try {
            Cursor result
                    = this.database.rawQuery("select * from gc_region where parent_region_code = ? order by region_code ASC", new String[]{param.getRegionCode()});
            RegionEntity entity;
            if (result != null && result.getCount() > 0) {
                while (result.moveToNext()) {
                    entity = new RegionEntity();
                    entity.setId(result.getInt(result.getColumnIndex("id")));
                    entity.setRegionCode(result.getString(result.getColumnIndex("region_code")));
                    entity.setRegionName(result.getString(result.getColumnIndex("region_name")));
                    entity.setParentRegionCode(result.getString(result.getColumnIndex("parent_region_code")));
                    entity.setParentRegionName(result.getString(result.getColumnIndex("parent_region_name")));
                    entity.setRegionOrder(result.getInt(result.getColumnIndex("region_order")));
                    entity.setCityCode(result.getString(result.getColumnIndex("city_code")));
                    regionEntityArrayList.add(entity);
                }
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return regionEntityArrayList;
    }

    /**
     * Runs the same query and mapping as queryChildRegions, so both methods return the same list
     * for the same param.
     */
    public ArrayList<RegionEntity> queryRegionsByParent(RegionEntity param) {

        SQLiteDatabase database2 = openDatabase();
        database = database2;
        ArrayList<RegionEntity> regionEntityArrayList = new ArrayList<>();
        try {
            Cursor result
                    = this.database.rawQuery("select * from gc_region where parent_region_code = ? order by region_code ASC", new String[]{param.getRegionCode()});
            RegionEntity entity;
            if (result != null && result.getCount() > 0) {
                while (result.moveToNext()) {
                    entity = new RegionEntity();
                    entity.setId(result.getInt(result.getColumnIndex("id")));
                    entity.setRegionCode(result.getString(result.getColumnIndex("region_code")));
                    entity.setRegionName(result.getString(result.getColumnIndex("region_name")));
                    entity.setParentRegionCode(result.getString(result.getColumnIndex("parent_region_code")));
                    entity.setParentRegionName(result.getString(result.getColumnIndex("parent_region_name")));
                    entity.setRegionOrder(result.getInt(result.getColumnIndex("region_order")));
                    entity.setCityCode(result.getString(result.getColumnIndex("city_code")));
                    regionEntityArrayList.add(entity);
                }
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return regionEntityArrayList;
    }
}
