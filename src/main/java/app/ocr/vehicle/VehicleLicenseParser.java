/*
 * Extracts fields from OCR text-recognition results given as JSON: each parse method deserializes
 * the string into OcrAccurateBasicEntity, walks its words_result lines in order, and picks a
 * number by looking for label characters on the same or neighbouring lines. The methods share no
 * state and can be called in any order. parseVehicleType alone works on plain text.
 * parseVehicleLicense passes the text around each long digit run to isLicenseNumber and
 * isBusinessCertificate to decide which field the run belongs to.
 */
package app.ocr.vehicle;

import android.text.TextUtils;

import com.norrifen.caldanix.bean.ocr.VehicleRoadLicenseResponseEntity;
import com.norrifen.caldanix.bean.ocr.item.OcrAccurateBasicEntity;
import com.norrifen.caldanix.bean.ocr.item.OcrCallbackItemEntity;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.base.core.json.JsonUtils;
import app.common.core.utils.regex.RegexUtil;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析行驶证或者营业车牌
 */
public final class VehicleLicenseParser {
    /**
     * Receives joined text split around a digit run: element 0 is the text before it, element 1
     * the text after. True when the text after contains 号, or the text before contains 管, 运, 交 or
     * 字; an empty list gives false.
     */
    private final boolean isLicenseNumber(List<String> list) {
        boolean firstMatches = !list.isEmpty() && (StringsKt.contains(list.get(0), "管", false) || StringsKt.contains(list.get(0), "运", false) || StringsKt.contains(list.get(0), "交", false) || StringsKt.contains(list.get(0), "字", false));
        if (list.size() > 1 && StringsKt.contains(list.get(1), "号", false)) {
            return true;
        }
        return firstMatches;
    }

    /**
     * True only when the text before the digit run contains 经营, 许可 or 证号; the text after is
     * ignored.
     */
    private final boolean isBusinessCertificate(List<String> list) {
        if (!list.isEmpty() && (StringsKt.contains(list.get(0), "经营", false) || StringsKt.contains(list.get(0), "许可", false) || StringsKt.contains(list.get(0), "证号", false))) {
            return true;
        }
        return false;
    }

    /**
     * Codes are tested in the fixed order A2, A1, A3, B1, B2, C1, C2, C3, so text holding both A1
     * and A2 gives A2. Null, empty or code-free text gives an empty string, never null.
     */
    @NotNull
    public final String parseVehicleType(@Nullable String str) {
        String type;
        String empty = "";
        if (TextUtils.isEmpty(str)) {
            return empty;
        }
        if (StringsKt.contains(str, "A2", false)) {
            type = "A2";
        } else if (StringsKt.contains(str, "A1", false)) {
            type = "A1";
        } else if (StringsKt.contains(str, "A3", false)) {
            type = "A3";
        } else if (StringsKt.contains(str, "B1", false)) {
            type = "B1";
        } else if (StringsKt.contains(str, "B2", false)) {
            type = "B2";
        } else if (StringsKt.contains(str, "C1", false)) {
            type = "C1";
        } else if (StringsKt.contains(str, "C2", false)) {
            type = "C2";
        } else if (StringsKt.contains(str, "C3", false)) {
            type = "C3";
        } else {
            type = empty;
        }
        return type;
    }

    /**
     * Returns the last digit run of the first line containing both 交运 and 号. For 交运管许可字320102号
     * each non-digit becomes a space, the split leaves empty pieces plus 320102 and a trailing
     * empty piece, and the backwards scan skips that trailing piece and returns 320102. Null when
     * there are no lines, no line qualifies or it holds no digits.
     */
    @Nullable
    public final String parseTransportNumber(@Nullable String str) {
        OcrCallbackItemEntity ocrCallbackItemEntity = null;
        OcrAccurateBasicEntity ocrAccurateBasicEntity = (OcrAccurateBasicEntity) JsonUtils.fromJson(str, OcrAccurateBasicEntity.class);
        List<OcrCallbackItemEntity> list = ocrAccurateBasicEntity != null ? ocrAccurateBasicEntity.words_result : null;
        if (list != null) {
            Iterator<OcrCallbackItemEntity> it = list.iterator();
            while (it.hasNext()) {
                OcrCallbackItemEntity item = it.next();
                String words = item.words;
                if (!TextUtils.isEmpty(words) && StringsKt.contains(words, "交运", false) && StringsKt.contains(words, "号", false)) {
                    ocrCallbackItemEntity = item;
                    break;
                }
            }
            if (ocrCallbackItemEntity != null) {
                // 非数字替换为空格后拆分，从后往前取第一个非空数字串
                List parts = StringsKt.split(new Regex("[^0-9]").replace(ocrCallbackItemEntity.words, " "), new String[]{" "}, false, 0);
                int lastIndex = parts.size() - 1;
                if (lastIndex > 0) {
                    // i counts from the end, so lastIndex - i walks the pieces backwards and the
                    // last digit run wins.
                    for (int i = 0; i < parts.size(); i++) {
                        String part = (String) parts.get(lastIndex - i);
                        if (!TextUtils.isEmpty(part)) {
                            return part;
                        }
                    }
                    return null;
                }
                return (String) parts.get(0);
            }
        }
        return null;
    }

    /**
     * A line containing 编号 or 档案 sets the result to its first run of nine or more digits, so the
     * last such labelled line wins; an empty string, not null, means nothing matched.
     */
    @Nullable
    public final String parseFileNumber(@Nullable String str) {
        String number;
        OcrAccurateBasicEntity ocrAccurateBasicEntity = (OcrAccurateBasicEntity) JsonUtils.fromJson(str, OcrAccurateBasicEntity.class);
        List<OcrCallbackItemEntity> list = ocrAccurateBasicEntity != null ? ocrAccurateBasicEntity.words_result : null;
        String result = "";
        if (list != null) {
            for (OcrCallbackItemEntity ocrCallbackItemEntity : ocrAccurateBasicEntity.words_result) {
                if (!TextUtils.isEmpty(ocrCallbackItemEntity.words)) {
                    Matcher matcher = Pattern.compile("[0-9]{9,}").matcher(ocrCallbackItemEntity.words);
                    if (matcher.find()) {
                        number = matcher.group();
                    } else {
                        // Falling back to the current result lets a labelled line without a long
                        // run leave an earlier find untouched.
                        number = result;
                    }
                    if (StringsKt.contains(ocrCallbackItemEntity.words, "编号", false) || StringsKt.contains(ocrCallbackItemEntity.words, "档案", false)) {
                        result = number;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the text after the last 编号 on the first line containing it, e.g. 编号123456 gives
     * 123456. If nothing follows the label, as in 档案编号, the next non-empty line is returned when
     * RegexUtil.matches accepts it against ^[0-9]*$; otherwise the result is an empty string.
     */
    @Nullable
    public final String parseCodeNumber(@Nullable String str) {
        OcrAccurateBasicEntity ocrAccurateBasicEntity = (OcrAccurateBasicEntity) JsonUtils.fromJson(str, OcrAccurateBasicEntity.class);
        List<OcrCallbackItemEntity> list = ocrAccurateBasicEntity != null ? ocrAccurateBasicEntity.words_result : null;
        String result = "";
        if (list == null) {
            return result;
        }
        // 标签与数字分行识别时，编号在标签的下一行
        boolean labelFound = false;
        for (OcrCallbackItemEntity ocrCallbackItemEntity : ocrAccurateBasicEntity.words_result) {
            if (!TextUtils.isEmpty(ocrCallbackItemEntity.words)) {
                if (labelFound) {
                    if (RegexUtil.matches(ocrCallbackItemEntity.words, "^[0-9]*$")) {
                        result = ocrCallbackItemEntity.words;
                    }
                    // Only the first non-empty line after the label is checked; a non-numeric one
                    // ends the search with an empty string.
                    return result;
                } else if (StringsKt.contains(ocrCallbackItemEntity.words, "编号", false)) {
                    List parts = StringsKt.split(ocrCallbackItemEntity.words, new String[]{"编号"}, false, 0);
                    if (parts.size() >= 2 && !TextUtils.isEmpty((CharSequence) parts.get(parts.size() - 1))) {
                        return (String) parts.get(parts.size() - 1);
                    }
                    labelFound = true;
                }
            }
        }
        return result;
    }

    /**
     * Always returns a new entity, even when there are no lines, so callers check its fields
     * rather than null. Each field keeps its first value; the business certificate is only
     * considered once the licence number is set.
     */
    @Nullable
    public final VehicleRoadLicenseResponseEntity parseVehicleLicense(@Nullable String str) {
        OcrAccurateBasicEntity ocrAccurateBasicEntity = (OcrAccurateBasicEntity) JsonUtils.fromJson(str, OcrAccurateBasicEntity.class);
        List<OcrCallbackItemEntity> list = ocrAccurateBasicEntity != null ? ocrAccurateBasicEntity.words_result : null;
        VehicleRoadLicenseResponseEntity vehicleRoadLicenseResponseEntity = new VehicleRoadLicenseResponseEntity();
        if (list != null) {
            int size = ocrAccurateBasicEntity.words_result.size();
            for (int i = 0; i < size; i++) {
                OcrCallbackItemEntity ocrCallbackItemEntity = ocrAccurateBasicEntity.words_result.get(i);
                if (!TextUtils.isEmpty(ocrCallbackItemEntity.words)) {
                    Matcher matcher = Pattern.compile("[0-9]{7,}").matcher(ocrCallbackItemEntity.words);
                    if (matcher.find()) {
                        // 拼接上一行、当前行和下一行文本，再按匹配到的数字拆分判断前后关键字
                        String previous = "";
                        if (i > 0) {
                            OcrCallbackItemEntity ocrCallbackItemEntity2 = ocrAccurateBasicEntity.words_result.get(i - 1);
                            StringBuilder sb = new StringBuilder();
                            sb.append(previous);
                            sb.append(ocrCallbackItemEntity2.words);
                            previous = sb.toString();
                        }
                        String joined = previous + ocrCallbackItemEntity.words;
                        // The next line is appended only while two or more lines follow, so the
                        // last two lines are judged on the previous and current lines only.
                        if (i < ocrAccurateBasicEntity.words_result.size() - 2) {
                            OcrCallbackItemEntity ocrCallbackItemEntity3 = ocrAccurateBasicEntity.words_result.get(i + 1);
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(joined);
                            sb2.append(ocrCallbackItemEntity3.words);
                            joined = sb2.toString();
                        }
                        String group = matcher.group();
                        // Parts come out as text before the run, then after it. Example: lines
                        // 交运管字, 320102345678, 经营许可证号, 32010200001; at index 1 the parts are 交运管字
                        // and 经营许可证号, and 管 sets the licence number; at index 3 no next line is
                        // added, the first part is 经营许可证号, and 经营 sets the certificate.
                        List parts = StringsKt.split(joined, new String[]{group}, false, 0);
                        if (TextUtils.isEmpty(vehicleRoadLicenseResponseEntity.getLicenseNumber())) {
                            if (isLicenseNumber(parts)) {
                                vehicleRoadLicenseResponseEntity.setLicenseNumber(group);
                            }
                        } else if (TextUtils.isEmpty(vehicleRoadLicenseResponseEntity.getBusinessCertificate()) && isBusinessCertificate(parts)) {
                            vehicleRoadLicenseResponseEntity.setBusinessCertificate(group);
                        }
                    }
                }
            }
        }
        return vehicleRoadLicenseResponseEntity;
    }
}
