/*
 * Gives the app file paths and storage facts on Android: folders under the external storage root
 * or its AppConfig.APP_DIR, folders inside the app's own external files area (downloads, pictures,
 * pdf), and file names such as the apk and pdf targets built from them. Directory helpers create
 * missing levels as they go, and the delete and clear helpers walk folders recursively. The rest
 * convert byte counts into B, KB, MB or G, read block-based capacity of the data and external
 * partitions, and compare free external space against a need given in MB.
 */
package app.storage;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.App;
import app.config.AppConfig;
import app.util.thread.ThreadUtils;

public class DeviceUtils {

	public static final String TEMP_DIR = "temp";

	/**
	 * 获取apk文件的下载地址
	 *  -------------使用App私有目录--------------
	 * 地址在：App外部存储的 Downloads/apkName.apk
	 * 若 apk 名称为空，名称设置为：apkName
	 * 
	 * @param apkName apk name
	 */
	public static String getApkPath(String apkName){
		// A null or empty name falls back to "apkName", so the result always ends in "apkName.apk"
		// in that case.
		String name = apkName;
		if(TextUtils.isEmpty(name)){
			name = "apkName";
		}
		String path = getDownloadsDir();
		path += File.separator+name+".apk";
		return path;
	}

	/**
     * 在 sd卡 上创建/获取AppDir目录和@AppConfig中的子目录，
     * 其绝对路径是: /sdcard/{AppConfig.APP_DIR}/dirName/
	 *
	 * @param dirName	在AppDir目录的子目录
	 * @return 子目录路径
     */
	public static String getExternalDir(String dirName) {

		// sd卡不可用
		if (!isSdCardMounted()) {
			// Returns null instead of a path when external storage is not mounted, so callers must
			// check before building file paths on it.
			return null;
		}

		// 在sd卡创建AppDir
		File appDir = new File(Environment.getExternalStorageDirectory() + "/" + AppConfig.APP_DIR);
		// The result of mkdirs is not checked, and the path is returned whether or not the folder
		// could be made.
		if (!appDir.exists()) {
			appDir.mkdirs();
		}

		// 未指定子目录时返回AppDir
		if (TextUtils.isEmpty(dirName)) {
			return appDir.getAbsolutePath();
		}

		// 在AppDir内创建子目录
		File subDir = new File(appDir, dirName);
		if (!subDir.exists()) {
			subDir.mkdirs();
		}

		return subDir.getAbsolutePath();
	}
	
	/**
     * 判断sd卡是否准备好
     * 
     * @return 是否准备好
     */
    public static boolean isSdCardMounted() {
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

	/**
	 * 根据文件夹获取应用的外部存储文件夹。
	 * 文件夹要符合 Environment 中的常量，如：
	 * Environment.DIRECTORY_DOWNLOADS,Environment.DIRECTORY_PICTURES...
	 * 若文件夹目录不存在，会在应用外部存储空间内自动创建
	 * 路径：context.getExternalFilesDir
	 *
	 * @param type 文件夹名
	 * @return 绝对路径
	 */
	private static String getAppExternalDir(String type) {
		// The type is used as a plain folder name, so strings that are not Environment constants
		// work too: getPdfHtmlDir passes "pdf_ht".
		return App.getInstance().application.getExternalFilesDir(type).toString();
	}


    /**
     * 得到一个文件夹，如果不存在就会创建一个
     * 
     * @param dirs 文件夹名称
     * @return 文件夹绝对路径
     */
    public static String getOrCreateDir(String ... dirs ) {
        // The first name sits directly under the external storage root and each later non-empty
        // name nests under the one before, so ("a", "", "b") gives <root>/a/b with every level
        // created if missing. A null or empty array gives null.
        if(dirs==null ||dirs.length<1) return null;
        File file = new File(Environment.getExternalStorageDirectory() + "/"+dirs[0]);
        if (!file.exists()) {
            file.mkdirs();
        }
        String mPath =  file.getAbsolutePath();
        if(dirs.length==1) return mPath;
        StringBuilder sb = new StringBuilder(mPath);
        for(int i=1;i<dirs.length;i++) {
            if(TextUtils.isEmpty(dirs[i])) continue;
            sb.append("/"+dirs[i]);
            file = new File(sb.toString());
            if(!file.exists()) {
                file.mkdirs();
            }
        }
        return sb.toString();
    }
    
    /**
     * 删除一个文件，目录不做处理
     * 
     * @param filePath 文件的绝对路径
     */
    public static void deleteFile(String filePath ) {
        // Only a regular file is deleted; a directory path or a missing path is left as it is.
        File file = new File(filePath);
        if(file.isFile())
            file.delete();
        if(!file.exists())
            return;
    }
    
    /**
     * 递归删除一个文件，如果是一个目录，就会删除文件夹下的所有文件（包括子文件夹里的文件）
     * 
     * @param filePath 文件的绝对路径
     */
    public static void  deleteRecursively(String filePath) {
        File file = new File(filePath);
        if(!file.exists())
            return;
        if (!file.isDirectory()) {
            deleteFile(filePath);
            return;
        }
        // Files are removed at every depth, but no directory is deleted, so the tree of now empty
        // folders stays. listFiles returns null on an I/O error, which is handled like an empty
        // listing.
        File[] files = file.listFiles();
        if(files == null || files.length < 1) {
            return;
        }
        for(File childFile : files) {
            if(childFile==null && !childFile.exists())
                return;
            if (childFile.isFile()) {
                childFile.delete();
            } else if (childFile.isDirectory()) {
                deleteRecursively(childFile.getAbsolutePath());
            }
        }
    }


    /**
     * 删除一个文件夹。
     *
     * 该方法是递归删除所有文件的，因此在使用前请注意您删除的范围。
     * 如删除文件夹 A，那么文件夹A中所有的文件都会被删除，不管存在多少级子文件夹。
     * 谨慎删除，删除无法撤销。
     *
     * @param path 目录路径
     */
    public static void deleteDirectory(String path) {
		File root = new File(path);
        if(!root.exists())
            return;

        // 是目录，删除所有子文件
		if (root.isDirectory()) {
			File[] files = root.listFiles();
			if(files == null || files.length < 1) {
				return;
			}
			// Children go first because File.delete fails on a non-empty directory; the recursive
			// call removes each subdirectory together with its contents.
			for(File childFile : files) {
				if (childFile.isFile()) {
					childFile.delete();
				} else if (childFile.isDirectory()) {
					deleteDirectory(childFile.getAbsolutePath());
				}
			}
        }

        // 是文件，删除自己;
        // 是目录，删除文件夹
        root.delete();
    }

    /**
     * 清理文件夹内的所有文件。
     *
     * 该方法是递归删除所有文件的，因此在使用前请注意您删除的范围。
     * 如删除文件夹 A，那么文件夹A中所有的文件都会被删除，不管存在多少级子文件夹。
     *
     * 保留文件夹。
     *
     * @param path 目录路径
     */
    public static void clearDirectory(String path) {
		File root = new File(path);
        if(!root.exists())
            return;

        // 是目录，删除所有子文件
		if (root.isDirectory()) {
			File[] files = root.listFiles();
			if(files == null || files.length < 1) {
				return;
			}
			// Subdirectories go to deleteRecursively, which empties them but keeps them, so the
			// root ends up holding only empty folders.
			for(File childFile : files) {
				if (childFile.isFile()) {
					childFile.delete();
				} else if (childFile.isDirectory()) {
					deleteRecursively(childFile.getAbsolutePath());
				}
			}
        }
    }

	public static void clearPicturesAsync() {
		// The Runnable clears the pictures folder, deleting files and keeping the folders.
		ThreadUtils.openSonThread(new Runnable() {
			@Override
			public void run() {
				DeviceUtils.clearDirectory(getPicturesDir());
			}
		});
	}

	/**
	 *	获取新apk下载地址
	 *	地址在apk私有目录中
	 * @return apk绝对路径
	 */
	public static String getNewApkPath() {
		return getApkPath("newapk");
	}

	/**
	 *	formatSize
	 */

	private static DecimalFormat decimalFormat;

	public static float roundSize(float size) {
		// The format is built once and kept in the static field. Locale.US makes the decimal
		// separator '.', which Float.parseFloat needs. The ".00" pattern drops the leading zero,
		// so 0.5 becomes ".50", which still parses to 0.5.
		if(decimalFormat == null){
			decimalFormat = new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US));
		}
		return Float.parseFloat(decimalFormat.format(size));
	}


	/**
	 * 格式化大小
	 * @param size	原始数值
	 * @param toUnit		new unit
	 * @return 换算后的数值，单位未知时为 -1
	 */
	public static float formatSize(float size, String toUnit) {
		// Each step divides by 1024 in float before rounding: 1536 with "KB" gives 1.5, and
		// 1572864 with "MB" gives 1.5. A null toUnit throws NullPointerException from the string
		// switch.
		switch (toUnit) {
			case "B":
				return roundSize(size);
			case "KB":
				return roundSize(size / 1024);
			case "MB":
				return roundSize(size / 1024 / 1024);
			case "G":
				return roundSize(size / 1024 / 1024 / 1024);
		}
		return -1;
	}

	/**
	 * @param toUnit new unit
	 * @return	格式化后的大小字符串，单位未知时为 null
	 */
	public static String formatFileSize(long fileSize, String toUnit) {
		switch (toUnit) {
			case "B":
				return fileSize + " B";
			case "KB":
				// Integer division truncates: 1536 bytes with "KB" gives "1 KB". "G" alone goes to
				// Formatter, which picks its own unit and format rather than forcing gigabytes.
				return (int)(fileSize / 1024) + " KB";
			case "MB":
				return (int)(fileSize / 1024 / 1024) + " MB";
			case "G":
				return Formatter.formatFileSize(App.getInstance().getContext(), fileSize);
		}
		return null;
	}

	/**
	 *	获取文档目录
	 */
	public static String getDocumentsDir() {
		return getAppExternalDir("Documents");
	}

	/**
	 *	获取下载地址
	 */
	public static String getDownloadsDir() {
		return getAppExternalDir(Environment.DIRECTORY_DOWNLOADS);

	}

	/**
	 *	获取图片地址
	 */
	public static String getPicturesDir() {
		return getAppExternalDir(Environment.DIRECTORY_PICTURES);
	}

	/*
	 **********************************************************************************************
	 *
	 * StorageStatus
	 *
	 *********************************************************************************************
	 */

	public static long getDataAvailableBytes() {
		String path = Environment.getDataDirectory().getPath();
		final StatFs stat = new StatFs(path);

		// Bytes are block size times available block count; both are held as long, so the product
		// is computed in long and does not overflow int.
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	public static long getDataTotalBytes() {
		String path = Environment.getDataDirectory().getPath();
		final StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}

	/**
	 * @return bytes
	 */
	public static long getExternalAvailableBytes() {
		// Uses the same block arithmetic as getDataAvailableBytes, applied to the external storage
		// root.
		String path = Environment.getExternalStorageDirectory().getPath();
		final StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	public static long getExternalTotalBytes() {
		String path = Environment.getExternalStorageDirectory().getPath();
		final StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}

	/*
	 **********************************************************************************************
	 *
	 * PrivateDir
	 *
	 *********************************************************************************************
	 */

	/**
	 *	获取私有地址：pdf
	 * @param pdfName pdf name
	 * @return pdf 的绝对路径
	 */
	public static String getPdfPath(String pdfName) {
		
		String _pdfName = pdfName;
		if(TextUtils.isEmpty(_pdfName)){
			_pdfName = "pdfName.pdf";
		}
		
		// An empty name falls back to "pdfName.pdf", so a file name is always appended; the file
		// itself is not created here.
		String dir = getAppExternalDir("pdf");

		String fullName = dir+ File.separator+_pdfName;
		
		return  fullName;
	}


	/**
	 *	获取PDF私有目录：pdf，即 getPdfPath 的文件所在目录
	 */
	public static String getDirectory() {
		return getAppExternalDir("pdf");
	}

	/**
	 *	获取PDF私有目录：pdf_ht
	 *	@return pdf目录的绝对路径
	 */
	public static String getPdfHtmlDir() {
		return getAppExternalDir("pdf_ht");
	}

	/**
	 * @param pdfName pdf name
	 * @return pdf_ht 目录下该文件的绝对路径
	 */
	public static String getPdfHtmlPath(String pdfName) {

		String _pdfName = pdfName;
		if(TextUtils.isEmpty(_pdfName)){
			_pdfName = "pdfName.pdf";
		}

		String dir = getPdfHtmlDir();
		String fullName = dir+ File.separator+_pdfName;

		return  fullName;
	}
	
	
	/*
	 **********************************************************************************************
	 *
	 * Others
	 *
	 *********************************************************************************************
	 */


	/**
	 * 判断内存可用剩余容量
	 * @param space	最少需要容量，单位：MB
	 * @return	true :ok; false:space not enough
	 */
	public static boolean hasEnoughSpace(int space) {
		//判断是否存在SD卡
		if(isSdCardMounted()){
			
			File sdcardDir = Environment.getExternalStorageDirectory();
			
			long sdFreeMB = sdcardDir.getUsableSpace(); // 字节
			
			// space is in MB, and the 1024L literal keeps the product in long. With space = 100,
			// the usable bytes must exceed 104857600; being equal counts as not enough.
			if(sdFreeMB > 1024L*1024*space){
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
