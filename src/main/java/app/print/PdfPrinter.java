/*
 * Sends a PDF file to the Android print framework through one shared instance. printPdf gets the
 * system print service, names the job after the app's name string, wraps the file path and state
 * in a PdfPrintDocumentAdapter, and starts printing. isPrintSupported is a separate version check,
 * and printPdf does not call it.
 */
package app.print;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import app.module.assembly.R;
import com.caldanix.businessassemblylib.pdf.adapter.PdfPrintDocumentAdapter;

public class PdfPrinter {

    /**
     * The nested holder class is initialised only when getInstance first reads INSTANCE, so one
     * PdfPrinter is created lazily, and the class loader makes that creation thread-safe.
     */
    static class InstanceHolder {
        public static final PdfPrinter INSTANCE = new PdfPrinter();
    }

    static public PdfPrinter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void printPdf(Context context,final String filePath,int state) {
        PrintManager printManager = (PrintManager) context
                .getSystemService(Context.PRINT_SERVICE);
        // For example, if app_name is "Pay", the job shown in the print queue is "Pay Document".
        String jobName = context.getString(R.string.app_name) +
                " Document";
        PrintDocumentAdapter printAdapter =
                new PdfPrintDocumentAdapter(context,filePath,state);
        // Passing null attributes leaves page size and other print options at the print service's
        // defaults.
        printManager.print(jobName, printAdapter, null);
    }


    /**
     * check the platform whether is support the print service
     */

    public boolean isPrintSupported(){
        // The comparison is strict, so the method returns false on KitKat itself and true only on
        // later versions.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;
    }
}
