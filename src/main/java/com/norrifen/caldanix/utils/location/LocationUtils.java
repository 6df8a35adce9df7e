package com.norrifen.caldanix.utils.location;

/**
 * description 地图工具类
 */
public class LocationUtils extends com.obrovio.voluntarily.loacation.utils.location.LocationUtils {

}
