/*
 * Singleton helper that checks whether the device's API level allows printing, and hands a PDF
 * file to the system print service through a PdfPrintDocumentAdapter.
 */
package com.caldanix.businessassemblylib.pdf.utils;

import android.content.Context;
import android.os.Build;
import android.print.PrintManager;

import com.caldanix.businessassemblylib.R;
import com.caldanix.businessassemblylib.pdf.adapter.PdfPrintDocumentAdapter;

/**
 * 打印
 */
public class PrintUtils {
    /**
     * 单例
     */
    static class SinClass {
        /**
         * The holder class keeps the one instance, which is built when SinClass is first loaded on
         * the first getInstance call.
         */
        public final static PrintUtils instance = new PrintUtils();
    }

    public static PrintUtils getInstance() {
        return PrintUtils.SinClass.instance;
    }

    /**
     * 判断能否调用
     *
     * @return 系统版本是否支持打印
     */
    public boolean isShowPrintBtn() {
        // The test is strictly greater than 19, so API level 19 returns false and 20 and above
        // return true.
        if (Build.VERSION.SDK_INT > 19) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打印
     *
     * @param context
     * @param filePath
     */
    public void doPrint(Context context, String filePath, int value) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        String jobName = context.getString(R.string.app_name) + " Document";
        // The print attributes argument is null, so the print dialog starts from its defaults;
        // filePath and value go unchanged to the adapter.
        printManager.print(jobName, new PdfPrintDocumentAdapter(context, filePath, value), null);
    }
}
