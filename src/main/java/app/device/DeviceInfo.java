/*
 * Builds device identifiers from android.os.Build fields. getDeviceName joins brand and model.
 * getBrand guesses the vendor by searching a lowercase signature built from the fingerprint and
 * manufacturer, and falls back to Build.MODEL when no keyword matches.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class DeviceInfo {

    /**
     * 获取设备名称（品牌/型号）
     */
    public static String getDeviceName() {
        // Both fields are joined as they are, with no empty or unknown filtering, unlike getBrand.
        return Build.BRAND + "/" + Build.MODEL;
    }

    /**
     * 获取设备品牌
     * 根据 FINGERPRINT、MANUFACTURER 的小写组合识别常见厂商
     *
     * @return 品牌字符串，未知时返回 Build.MODEL 或者空字符串
     */
    public static String getBrand() {
        String buildSignature = getBuildSignature();

        // The signature is empty only when both fields are empty or equal Build.UNKNOWN, and that
        // case returns "" rather than the model.
        if (TextUtils.isEmpty(buildSignature)) {
            return "";
        }

        // These are substring tests over the whole signature, checked in this order, so the first
        // keyword found wins. For example, a signature containing both "oppo" and "realme" yields
        // "oppo".
        if (buildSignature.contains("xiaomi")) {
            return "xiaomi";
        } else if (buildSignature.contains("samsung")) {
            return "samsung";
        } else if (buildSignature.contains("vivo")) {
            return "vivo";
        } else if (buildSignature.contains("oppo")) {
            return "oppo";
        } else if (buildSignature.contains("realme")) {
            return "realme";
        } else if (buildSignature.contains("meizu")) {
            return "meizu";
        } else if (buildSignature.contains("huawei") || buildSignature.contains("honor")) {
            // 同时包含两者时优先识别为 honor
            if (buildSignature.contains("honor")) {
                return "honor"; // 荣耀
            } else {
                return "huawei"; // 华为
            }
        } else if (buildSignature.contains("oneplus")) {
            return "oneplus";
        } else if (buildSignature.contains("lenovo")) {
            return "lenovo";
        }

        // 默认返回系统识别的 MODEL
        return Build.MODEL;
    }

    /**
     * 构造 Build.FINGERPRINT 与 Build.MANUFACTURER 以逗号连接的小写组合签名，
     * 用于识别品牌。
     */
    private static String getBuildSignature() {
        StringBuilder sb = new StringBuilder();

        String fingerprint = Build.FINGERPRINT;
        String manufacturer = Build.MANUFACTURER;

        if (!TextUtils.isEmpty(fingerprint) && !TextUtils.equals(fingerprint, Build.UNKNOWN)) {
            // Locale.US keeps the lowercasing independent of the device language, so keyword
            // matching gives the same result in every locale.
            sb.append(fingerprint.toLowerCase(Locale.US));
        }

        if (!TextUtils.isEmpty(manufacturer) && !TextUtils.equals(manufacturer, Build.UNKNOWN)) {
            // The comma is added even when the fingerprint was skipped, so a manufacturer of
            // "Xiaomi" alone gives ",xiaomi", which still matches.
            sb.append(",");
            sb.append(manufacturer.toLowerCase(Locale.US));
        }

        return sb.toString();
    }
}
