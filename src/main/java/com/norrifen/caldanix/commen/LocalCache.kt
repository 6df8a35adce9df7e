/*
 * Supplies fixed lookup tables for certificate types and vehicle colours: label/code lists plus
 * conversions both ways between label and code. Nothing is held between calls. Each list method
 * builds a new ArrayList, and each converter is a plain when lookup whose pairs mirror its list.
 * Unknown inputs give 0 for a code and an empty string for a name. @JvmStatic lets Java callers
 * reach these as static methods of LocalCache.
 */
package com.norrifen.caldanix.commen

import com.norrifen.caldanix.bean.StringAndIntMapEntity
import kotlin.jvm.JvmStatic

/**
 * 本地公用数据缓存
 */
class LocalCache {
    companion object {
        /**
         * 获取证件类型
         */
        @JvmStatic
        fun getZjTypeList(): ArrayList<StringAndIntMapEntity> {
            // Codes are grouped by letter: A labels use 1–3, B labels 11–12, C labels 21–23.
            // getZjTypeCode and getZjTypeName must stay in step with this list.
            val zjTypeList = ArrayList<StringAndIntMapEntity>()
            zjTypeList.add(StringAndIntMapEntity("A1", 1))
            zjTypeList.add(StringAndIntMapEntity("A2", 2))
            zjTypeList.add(StringAndIntMapEntity("A3", 3))
            zjTypeList.add(StringAndIntMapEntity("B1", 11))
            zjTypeList.add(StringAndIntMapEntity("B2", 12))
            zjTypeList.add(StringAndIntMapEntity("C1", 21))
            zjTypeList.add(StringAndIntMapEntity("C2", 22))
            zjTypeList.add(StringAndIntMapEntity("C3", 23))
            return zjTypeList;
        }


        /**
         * 获取证件类型码
         * @param type 字符串类型 ，可带D
         */
        @JvmStatic
        fun getZjTypeCode(type: String): Int {
            var yiliaoNumString = type;
            // replace removes every D anywhere in the string, not just a prefix, so DA1 and AD1
            // both become A1 and give 1.
            if (yiliaoNumString.contains("D")) {
                yiliaoNumString = yiliaoNumString.replace("D", "")
            }
            // 0 is returned for any label left unmatched after stripping, such as A4 or an empty
            // string.
            var shenfenType = 0;
            when (yiliaoNumString) {
                "A1" -> {
                    shenfenType = 1;
                }
                "A2" -> {
                    shenfenType = 2;
                }
                "A3" -> {
                    shenfenType = 3;
                }
                "B1" -> {
                    shenfenType = 11;
                }
                "B2" -> {
                    shenfenType = 12;
                }
                "C1" -> {
                    shenfenType = 21;
                }
                "C2" -> {
                    shenfenType = 22;
                }
                "C3" -> {
                    shenfenType = 23;
                }


            }
            return shenfenType
        }

        /**
         * 获取证件类型名称
         */
        @JvmStatic
        fun getZjTypeName(type: Int):String{
            var shenfenStr = ""
            // Inverse of getZjTypeCode: 12 gives B2, while 0 or any unlisted number gives the
            // empty string.
            when (type) {
                1 -> {
                    shenfenStr = "A1"
                }
                2 -> {
                    shenfenStr = "A2"
                }
                3 -> {
                    shenfenStr = "A3"
                }
                11 -> {
                    shenfenStr = "B1"
                }
                12 -> {
                    shenfenStr = "B2"
                }
                21 -> {
                    shenfenStr = "C1"
                }
                22 -> {
                    shenfenStr = "C2"
                }
                23 -> {
                    shenfenStr = "C3"
                }
            }
            return shenfenStr
        }


        /**
         * 获取车辆颜色类型
         */
        @JvmStatic
        fun getCarColorTypeList(): ArrayList<StringAndIntMapEntity> {
            // Colour codes jump from 5 to 9 and then to 91–94, so they cannot serve as list
            // indexes; look entries up by code.
            val colorTypeList = ArrayList<StringAndIntMapEntity>()
            colorTypeList.add(StringAndIntMapEntity("蓝色", 1))
            colorTypeList.add(StringAndIntMapEntity("黄色", 2))
            colorTypeList.add(StringAndIntMapEntity("黑色", 3))
            colorTypeList.add(StringAndIntMapEntity("白色", 4))
            colorTypeList.add(StringAndIntMapEntity("绿色", 5))
            colorTypeList.add(StringAndIntMapEntity("其他", 9))
            colorTypeList.add(StringAndIntMapEntity("农黄色", 91))
            colorTypeList.add(StringAndIntMapEntity("农绿色", 92))
            colorTypeList.add(StringAndIntMapEntity("黄绿色", 93))
            colorTypeList.add(StringAndIntMapEntity("渐变绿", 94))
            return colorTypeList;
        }

        /**
         * 获取车辆颜色名称
         */
        @JvmStatic
        fun getCarColorName(type: Int):String{
            var name = ""
            // Must match the pairs in getCarColorTypeList. For example, 93 gives 黄绿色, and an
            // unlisted code such as 6 returns an empty string.
            when (type) {
                1 -> {
                    name = "蓝色"
                }
                2 -> {
                    name = "黄色"
                }
                3 -> {
                    name = "黑色"
                }
                4 -> {
                    name = "白色"
                }
                5 -> {
                    name = "绿色"
                }
                9 -> {
                    name = "其他"
                }
                91 -> {
                    name = "农黄色"
                }
                92 -> {
                    name = "农绿色"
                }
                93 -> {
                    name = "黄绿色"
                }
                94 -> {
                    name = "渐变绿"
                }
            }
            return  name
        }


    }

}
