package com.ralmevan.regionlib.data.repository;

import android.content.Context;

import com.ralmevan.regionlib.db.entity.RegionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据（gc_region 表），查询交给 {@link com.ralmevan.regionlib.db.dao.RegionRepository}。
 * 查询会读数据库，应在子线程调用。
 */
public class RegionRepository {

    private final com.ralmevan.regionlib.db.dao.RegionRepository dao;

    public RegionRepository(Context context) {
        dao = new com.ralmevan.regionlib.db.dao.RegionRepository(context);
    }

    /**
     * 所有省级地区
     */
    public ArrayList<RegionEntity> getProvinces() {
        return dao.queryCities();
    }

    /**
     * 两级选择时省下的市；没有下级的地区（香港、澳门）返回它自己
     */
    public List<RegionEntity> getCitiesForLevel2(RegionEntity province) {
        return dao.queryChildRegionsOrSelf(province);
    }

    /**
     * 三级选择时省下的市
     */
    public List<RegionEntity> getCitiesForLevel3(RegionEntity province) {
        return dao.queryRegionsByParent(province);
    }

    /**
     * 市下的区县
     */
    public List<RegionEntity> getDistricts(RegionEntity city) {
        return dao.queryChildRegions(city);
    }
}
