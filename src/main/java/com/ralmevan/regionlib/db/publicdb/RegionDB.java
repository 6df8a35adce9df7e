package com.ralmevan.regionlib.db.publicdb;

import android.content.Context;

import com.ralmevan.regionlib.db.dao.RegionRepository;
import com.ralmevan.regionlib.db.entity.RegionEntity;

import java.util.ArrayList;

/**
 * 省市区三级选择用到的查询（gc_region 表），交给 {@link RegionRepository}。
 * 查询会读数据库，应在子线程调用。
 */
public class RegionDB {

    private final RegionRepository repository;

    public RegionDB(Context context) {
        repository = new RegionRepository(context);
    }

    /**
     * 所有省级地区
     */
    public ArrayList<RegionEntity> getProvince() {
        return repository.queryCities();
    }

    /**
     * 两级选择时省下的市；没有下级的地区（香港、澳门）返回它自己
     */
    public ArrayList<RegionEntity> getTwoCityList(RegionEntity province) {
        return repository.queryChildRegionsOrSelf(province);
    }

    /**
     * 三级选择时省下的市
     */
    public ArrayList<RegionEntity> getThreeCityList(RegionEntity province) {
        return repository.queryRegionsByParent(province);
    }

    /**
     * 市下的区县
     */
    public ArrayList<RegionEntity> getDistrictList(RegionEntity city) {
        return repository.queryChildRegions(city);
    }
}
