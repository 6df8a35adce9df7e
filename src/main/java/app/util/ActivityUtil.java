package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.regex.Pattern;

import app.App;
import app.base.core.util.date.DateFormatter;
import app.common.PrefKeys;
import com.app.base.utils.DateUtils;

/**
 * 页面常用的静态工具：日期和金额格式化、键盘、密码、图片文件、认证提示。
 */
public class ActivityUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /** 中国大陆手机号：1 开头的 11 位数字 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 压缩后图片长边的最大像素 */
    private static final int MAX_IMAGE_SIDE = 1280;

    // ---------- 日期 ----------

    /** 毫秒时间戳 → "yyyy-MM-dd" */
    public static String formatDate(long millis) {
        return DateFormatter.format(DATE, millis);
    }

    /** 日期 → "yyyy-MM-dd" */
    public static String formatDate(Date date) {
        return formatDate(date.getTime());
    }

    /** 毫秒时间戳 → "yyyy-MM-dd" */
    public static String formatDateFromMillis(long millis) {
        return DateFormatter.format(DATE, millis);
    }

    /** 毫秒时间戳 → "yyyy-MM-dd" */
    public static String formatTimestamp(long millis) {
        return DateFormatter.format(DATE, millis);
    }

    /** 毫秒时间戳 → "yyyy-MM-dd" */
    public static String formatMillis(long millis) {
        return DateFormatter.format(DATE, millis);
    }

    /** 毫秒时间戳 → "yyyy-MM-dd HH:mm" */
    public static String formatDateTime(long millis) {
        return DateFormatter.format(DATE_MINUTE, millis);
    }

    /** 毫秒时间戳 → "yyyy-MM-dd HH:mm" */
    public static String formatDateTimeFromMillis(long millis) {
        return DateFormatter.format(DATE_MINUTE, millis);
    }

    /** 毫秒时间戳 → "yyyy-MM-dd HH:mm" */
    public static String formatTime(long millis) {
        return DateFormatter.format(DATE_MINUTE, millis);
    }

    /** 选择的日期显示为 "yyyy-MM-dd HH:mm" */
    public static String formatDisplay(Date date) {
        return DateFormatter.format(DATE_MINUTE, date.getTime());
    }

    /** 选择的日期显示为 "yyyy-MM-dd" */
    public static String formatDisplayDate(Date date) {
        return DateFormatter.format(DATE, date.getTime());
    }

    /** 提交给服务端的日期时间 "yyyy-MM-dd HH:mm:ss" */
    public static String formatValue(Date date) {
        return DateFormatter.format(DateFormatter.DATE_TIME, date.getTime());
    }

    /** 提交给服务端的日期 "yyyy-MM-dd" */
    public static String toDateString(Date date) {
        return DateFormatter.format(DATE, date.getTime());
    }

    /** 证件有效期提交格式 "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"（设备时区） */
    public static String formatIso(Date date) {
        return DateFormatter.format(ISO, date.getTime());
    }

    /** 倒计时文本，见 {@link DateUtils#formatCountdown(long)} */
    public static String formatCountdown(long millis) {
        return DateUtils.formatCountdown(millis);
    }

    /** 以秒计的倒计时文本 */
    public static String formatSeconds(long seconds) {
        return DateUtils.formatCountdown(seconds * 1000);
    }

    // ---------- 数字 ----------

    /** 金额，两位小数，例如 1234.5 → "1234.50" */
    public static String formatMoney(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }

    /** 数字，最多两位小数，去掉末尾的 0，例如 420.0 → "420" */
    public static String formatNumber(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    // ---------- 输入 ----------

    public static boolean isPhoneValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 是否含有表情符号（基本平面以外的字符、杂项符号和装饰符号、变体选择符、零宽连接符）。
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * 登录密码的提交形式：UTF-8 密码的 MD5，小写十六进制。
     */
    public static String encryptPassword(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------- 应用 ----------

    public static String getVersionName() {
        return App.getInstance().versionName;
    }

    /**
     * 提示用户先完成认证，“去认证”按用户类型打开货主、司机或承运商的认证页面（type "0"：新提交）。
     */
    public static void showCertificationTip(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("您还未完成认证，请先完成认证")
                .setNegativeButton("取消", null)
                .setPositiveButton("去认证", (dialog, which) -> {
                    String target = certificationPage(
                            PreferenceUtil.get(activity, PrefKeys.userTypeKey, "").toString());
                    if (target != null) {
                        activity.startActivity(new Intent().setClassName(activity, target).putExtra("type", "0"));
                    }
                })
                .show();
    }

    /** The certification screen of each user type, named so this helper doesn't need the screens. */
    private static String certificationPage(String userType) {
        String screens = "com.norrifen.caldanix.activity.authentication.personal.";
        switch (userType) {
            case "2":
                return screens + "OwnerAuthenticationActivity";
            case "3":
                return screens + "DriverAuthenticationActivity";
            case "5":
                return screens + "CarriersAuthenticationActivity";
            default:
                return null;
        }
    }

    // ---------- 图片文件 ----------

    /**
     * 把 content/file Uri 指向的内容复制到缓存目录的文件中。
     *
     * @return 复制出的文件；读取失败时返回 null
     */
    public static File getPathFromUri(Uri uri, Activity activity) {
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 压缩图片：长边缩到不超过 1280 像素，JPEG 质量 80，写到缓存目录。
     *
     * @return 压缩后的文件；无法解码或写入时返回原文件
     */
    public static File compressImage(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(App.getInstance().getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
    }
}
