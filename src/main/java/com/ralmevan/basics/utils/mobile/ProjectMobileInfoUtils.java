/*
 * Reports device identity from android.os.Build: a brand/model label, and a vendor key found by
 * searching lowercased build text for known vendor names. getRom relies on parseBuild to build
 * that search text from the fingerprint and manufacturer.
 */
package com.ralmevan.basics.utils.mobile;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class ProjectMobileInfoUtils {
    /***
     * 获取手机信息
     */
    public static String getMobileName(){
        return Build.BRAND+"/"+Build.MODEL;
    }

    /***
     * 获取Rom名称,如:xiaomi
     */
    public static String getRom(){
        String build=parseBuild();
        // Both Build values were empty or "unknown", so there is nothing to match.
        if(TextUtils.isEmpty(build)){
            return "";
        }
        // The first matching name wins, so the order of checks decides ties; text containing both
        // "oppo" and "realme" yields "oppo".
        if(build.contains("xiaomi")){
            return "xiaomi";
        }else if(build.contains("samsung")){
            return "samsung";
        }else if(build.contains("vivo")){
            return "vivo";
        }else if(build.contains("oppo")){
            return "oppo";
        }else if(build.contains("realme")){
            return "realme";
        }else if(build.contains("meizu")){
            return "meizu";
        }else if(build.contains("huawei")||build.contains("honor")){
            // Honor is tested first because the same text may contain both names.
            if(build.contains("honor")){
                return "honor";
            }else{
                return "huawei";
            }
        }else if(build.contains("oneplus")){
            return "oneplus";
        }else if(build.contains("lenovo")){
            return "lenovo";
        }
        // No known name matched, so the raw model is returned, not lowercased.
        return Build.MODEL;
    }

    private static String parseBuild(){
        StringBuilder stringBuilder=new StringBuilder();
        String fingerPrint=Build.FINGERPRINT;
        String manufacture=Build.MANUFACTURER;
        if(!TextUtils.isEmpty(fingerPrint) && !TextUtils.equals(fingerPrint,"unknown")){
            // Locale.US keeps lowercasing independent of the device language.
            stringBuilder.append(fingerPrint.toLowerCase(Locale.US));
        }
        if(!TextUtils.isEmpty(manufacture) && !TextUtils.equals(manufacture,"unknown")){
            stringBuilder.append(",");
            stringBuilder.append(manufacture.toLowerCase(Locale.US));
        }
        return stringBuilder.toString();
    }
}
