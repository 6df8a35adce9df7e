/*
 * Extracts certificate numbers from OCR results. Each parsing method turns the JSON string into an
 * OcrAccurateBasicEntity with JsonManager and scans its words_result lines in order, matching
 * keywords and digit runs. getDlCardString and getDlCardStringTwo target the road transport
 * certificate; the latter also picks up a business licence number through the two private keyword
 * checks. getXszDabhString and getJszDabhString look for file numbers, and getDriverType maps free
 * text to a licence class code. The class keeps no state, so the methods can be called in any
 * order.
 */
package com.norrifen.caldanix.utils.ocr

import android.text.TextUtils

import com.ralmevan.basics.fastjson.JsonManager
import com.ralmevan.basics.utils.verification.VerificationUtil
import com.norrifen.caldanix.bean.ocr.VehicleRoadLicenseResponseEntity
import com.norrifen.caldanix.bean.ocr.item.OcrAccurateBasicEntity
import com.norrifen.caldanix.bean.ocr.item.OcrCallbackItemEntity

import java.util.regex.Matcher
import java.util.regex.Pattern

class OCRUtils {
    //解析道路运输证号
    fun getDlCardString(result: String?): String? {
        var dlCardString: String? = null
        var wordsResultBean = JsonManager.getJsonBean(
            result,
            OcrAccurateBasicEntity::class.java
        )
        if (wordsResultBean == null || wordsResultBean.words_result == null) {
            return dlCardString
        }
        // The first line holding both "交运" and "号" decides the result, and the loop breaks after
        // it even if that line has no digits, which leaves null.
        for (item in wordsResultBean.words_result) {
            if (!TextUtils.isEmpty(item.words)) {
                if (item.words.contains("交运") && item.words
                        .contains("号")
                ) {
                    var social_no = item.words
                    // 过滤非数字，返回数字数组
                    var str = social_no.replace("[^0-9]".toRegex(), " ").split(" ")
                    if (str.size - 1 > 0) {
                        for (i in str.indices) {
                            if (!TextUtils.isEmpty(str[str.size - 1 - i])) {
                                dlCardString = str[str.size - 1 - i]
                                break
                            }
                        }
                    } else {
                        dlCardString = str[0]
                    }
                    break
                }
            }

        }
        return dlCardString
    }

    //解析道路运输证
    fun getDlCardStringTwo(result: String?): VehicleRoadLicenseResponseEntity {
        var wordsResultBean = JsonManager.getJsonBean(
            result,
            OcrAccurateBasicEntity::class.java
        )
        var dlCardString: List<OcrCallbackItemEntity>? = null
        if (wordsResultBean != null) {
            dlCardString = wordsResultBean.words_result
        }
        var vehicleRoadLicenseResponseEntity = VehicleRoadLicenseResponseEntity()
        if (dlCardString != null) {
            dlCardString = wordsResultBean.words_result
            for (i in 0 until wordsResultBean.words_result.size) {
                val item = dlCardString!![i]
                if (!TextUtils.isEmpty(item.words)) {
                    val requirements = item.words

                    // A candidate is the first run of seven or more digits within a line.
                    val pattern = Pattern.compile("[0-9]{7,}")
                    val match: Matcher = pattern.matcher(requirements)
                    if (match.find()) {
                        var combine = ""
                        // The context is the previous line, this line and the next, but the next
                        // line is appended only when i < size - 2. With 5 lines, index 3 gets no
                        // follower.
                        if (i > 0) {
                            combine += dlCardString[i - 1].words
                        }

                        combine += item.words
                        if (i < (dlCardString.size - 2)) {
                            combine += dlCardString[i + 1].words
                        }
                        val groupStr = match.group()
                        // Splitting the context on the number leaves the text before it at index 0
                        // and the text after it at index 1, and the keyword checks inspect these.
                        val after = combine.split(groupStr)
                        // The slots fill in order: a match can become businessCertificate only
                        // once licenseNumber is already set, and a single line fills at most one
                        // slot.
                        if (TextUtils.isEmpty(vehicleRoadLicenseResponseEntity.licenseNumber)) {
                            if (isYszhMethod(after)) {
                                vehicleRoadLicenseResponseEntity.setLicenseNumber(groupStr)
                            }
                        } else if (TextUtils.isEmpty(vehicleRoadLicenseResponseEntity.businessCertificate)) {
                            if (isJyxkzhMethod(after)) {
                                vehicleRoadLicenseResponseEntity.setBusinessCertificate(groupStr)
                            }
                        }

                    }
                }
            }
        }

        return vehicleRoadLicenseResponseEntity
    }

    /**
     * Returns true when the text before the number has any of 管, 运, 交 or 字, or when the text after
     * it has 号.
     */
    private fun isYszhMethod(splitList: List<String>): Boolean {
        var hasType = false
        if (!splitList.isEmpty()) {
            hasType = splitList[0].contains("管") ||
                    splitList[0].contains("运") ||
                    splitList[0].contains("交") ||
                    splitList[0].contains("字")
        }


        return if (splitList.size > 1) {
            splitList[1].contains("号") || hasType
        } else hasType

    }

    /**
     * Only the text before the number is checked here.
     */
    private fun isJyxkzhMethod(splitList: List<String>): Boolean {
        var hasType = false
        if (!splitList.isEmpty()) {
            hasType = (splitList[0].contains("经营") ||
                    splitList[0].contains("许可") ||
                    splitList[0].contains("证号"))
        }

        return hasType
    }

    fun getXszDabhString(result: String?): String {
        var wordsResultBean = JsonManager.getJsonBean(
            result,
            OcrAccurateBasicEntity::class.java
        )
        var dlCardString = ""
        var licenceIndex = false
        if (wordsResultBean == null || wordsResultBean.words_result == null) {
            return dlCardString
        }
        for (item in wordsResultBean.words_result) {
            if (!TextUtils.isEmpty(item.words)) {
                // The "编号" line had nothing after it, so the next non-empty line is taken only if
                // it passes the digits-only pattern, and the scan stops here either way.
                if (licenceIndex) {
                    if (VerificationUtil.verificationText(item.words, "^[0-9]*$")) {
                        dlCardString = item.words
                    }
                    break
                }
                // The text after the last "编号" is returned as-is, without trimming. For example,
                // "档案编号 123456" gives " 123456".
                if (item.words.contains("编号")) {
                    var strStatus = item.words.split("编号");
                    if (strStatus.size >= 2) {
                        if (!TextUtils.isEmpty(strStatus[strStatus.size - 1])) {
                            dlCardString = strStatus[strStatus.size - 1]
                            break
                        } else {
                            licenceIndex = true
                        }
                    } else {
                        licenceIndex = true
                    }
                }
            }
        }
        return dlCardString
    }

    fun getJszDabhString(result: String?): String {
        var wordsResultBean = JsonManager.getJsonBean(
            result,
            OcrAccurateBasicEntity::class.java
        )
        var dlCardString = ""
        if (wordsResultBean == null || wordsResultBean.words_result == null) {
            return dlCardString
        }
        // The loop never breaks, so the last line that has a run of nine or more digits and
        // mentions "编号" or "档案" wins.
        for (item in wordsResultBean.words_result) {
            if (!TextUtils.isEmpty(item.words)) {
                val requirements = item.words
                var pattern = Pattern.compile("[0-9]{9,}")
                var match: Matcher = pattern.matcher(requirements)
                if (match.find()) {
                    val groupStr = match.group()
                    if (item.words.contains("编号") || item.words.contains("档案")) {
                        dlCardString = groupStr
                    }
                }
            }
        }

        return dlCardString
    }

    /**
     * 从证型文字中取出准驾车型代号
     *
     *  @param str 证型文字
     *  @return String 代号，如：C1；未匹配时返回空串
     */
    fun getDriverType(str: String?): String {
        var s =""
        if(!TextUtils.isEmpty(str)){
            // The codes are tested in this fixed order and the first one contained wins. For
            // example, "A1A2" yields "A2", and text with both "B2" and "C1" yields "B2".
            s = when {
                str!!.contains("A2") -> {     //大型牵引
                    "A2"
                }
                str.contains("A1") -> {       //大型客车
                    "A1"
                }
                str.contains("A3") -> {       //城市公交
                    "A3"
                }
                str.contains("B1") -> {       //中型客车
                    "B1"
                }
                str.contains("B2") -> {       //大型货车
                    "B2"
                }
                str.contains("C1") -> {       //小型汽车
                    "C1"
                }
                str.contains("C2") -> {       //小型自动挡汽车
                    "C2"
                }
                str.contains("C3") -> {      //低速载货汽车
                    "C3"
                }
                else ->{
                    ""
                }

            }
        }

        return s
    }
}
