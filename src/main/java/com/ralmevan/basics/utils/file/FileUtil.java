package com.ralmevan.basics.utils.file;

import app.storage.DeviceUtils;

/**
 * 项目文件目录。
 */
public class FileUtil {

    /**
     * 项目图片目录（应用外部存储的 Pictures 目录，不存在时自动创建），末尾不带分隔符。
     */
    public static String getProjectPicturesPath() {
        return DeviceUtils.getPicturesDir();
    }
}
