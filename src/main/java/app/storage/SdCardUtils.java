/*
 * Helps with external storage on Android: it checks that storage is mounted, creates directory
 * chains under the storage root or under AppConfig.APP_DIR, deletes files, checks usable space
 * against a need given in bytes or in MB, and converts byte counts into B, KB, MB or G. Directory
 * helpers create missing levels on the way and return paths or File objects. When storage is not
 * mounted they return null or do nothing.
 */
package app.storage;

import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.App;
import app.config.AppConfig;

public class SdCardUtils {
	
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
     * 得到一个文件夹，如果不存在就会创建一个
     * 
     * @param dirs 文件夹名称
     * @return 文件夹绝对路径
     */
    public static String getOrCreateDir(String ... dirs ) {
        // Builds <external root>/dirs[0]/dirs[1]/..., skipping null or empty later names and
        // creating each level. With no names at all it returns null.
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
        // Files are removed at every depth, but no directory is deleted, filePath itself included.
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
    

	private static float roundSize(float size) {
		// A new format is made on each call. Locale.US keeps '.' as the decimal separator so
		// Float.parseFloat can read the text back; for example, 1.234 becomes "1.23" and then
		// 1.23.
		DecimalFormat df = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
		return Float.parseFloat(df.format(size));
	}
	
	/**
	 * 格式化大小
	 * @param size	原始数值
	 * @param toUnit		new unit
	 * @return 换算后的数值，单位未知时为 -1
	 */
	public static float formatSize(float size, String toUnit) {
		// Example: 2048 with "MB" is 2048/1024/1024 = 0.001953125, which formats as ".00" and
		// parses to 0.0. An unknown unit gives -1.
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
	 * 在sd上创建APP_DIR目录和@AppConfig中的子目录
	 * @param dir	子目录
	 */
	public static void createAppDir(String dir) {
		// An empty dir returns before any storage check, so nothing is created, not even APP_DIR.
		if(TextUtils.isEmpty(dir)){
			return ;
		}

		// sd卡不可用
		if(!isSdCardMounted()){
			return;
		}
		
		File appDir = new File(Environment.getExternalStorageDirectory()+"/"+AppConfig.APP_DIR);
		if(!appDir.exists()){
			appDir.mkdirs();
		}
		
		File subDir = new File(appDir,dir);
		if(!subDir.exists()){
			subDir.mkdirs();
		}

	}

	/**
	 *	获取在sd上创建APP_DIR目录和@AppConfig中的子目录
	 * @param dir	子目录
	 * @return 子目录file
	 */
	public static File getAppDirFile(String dir) {
		
		// sd卡不可用
		if(!isSdCardMounted()){
			return null;
		}
		File appDir = new File(Environment.getExternalStorageDirectory()+"/"+AppConfig.APP_DIR);
		if(!appDir.exists()){
			appDir.mkdirs();
		}
		
		// 未指定子目录时返回APP_DIR
		if(TextUtils.isEmpty(dir)){
			// With no subdirectory the APP_DIR folder itself is returned; the mount check above
			// has already turned unavailable storage into null.
			return appDir;
		}
		
		
		File subDir = new File(appDir,dir);
		if(!subDir.exists()){
			subDir.mkdirs();
		}
		
		return subDir;
	}
	
	/**
	 * 判断内存可用剩余容量
	 * @param leastSize	最少需要容量，单位：字节
	 * @return	true :ok; false:space not enough
	 */
	public static boolean hasEnoughSpace(long leastSize) {
		//判断是否存在SD卡
		if(isSdCardMounted()){
			
			File sdcardDir = Environment.getExternalStorageDirectory();
			
			long sdFreeMB = sdcardDir.getUsableSpace(); // 字节
			
			// The check is strictly greater, so usable space equal to leastSize counts as not
			// enough.
			if(sdFreeMB > leastSize){
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 判断内存可用剩余容量
	 * @param leastSize	最少需要容量，单位：MB
	 * @return	true :ok; false:space not enough
	 */
	public static boolean hasEnoughSpaceMb(int leastSize) {
		//判断是否存在SD卡
		if(isSdCardMounted()){
			
			File sdcardDir = Environment.getExternalStorageDirectory();
			
			long sdFreeMB = sdcardDir.getUsableSpace(); // 字节
			
			// The 1024L literal makes the product long; in int, a leastSize of 2048 would already
			// overflow past 2^31. Example: 10 MB needs more than 10485760 usable bytes.
			if(sdFreeMB > 1024L*1024*leastSize){
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * @param toUnit new unit
	 */
	public static String formatFileSize(long fileSize, String toUnit) {
		switch (toUnit) {
			case "B":
				return fileSize + " B";
			case "KB":
				return (int)(fileSize / 1024) + " KB";
			case "MB":
				return (int)(fileSize / 1024 / 1024) + " MB";
			case "G":
				// Only "G" goes through Formatter, which picks the unit itself; the other units
				// truncate by integer division, so 1500 bytes with "KB" gives "1 KB".
				return Formatter.formatFileSize(App.getInstance().getContext(), fileSize);
		}
		return null;
	}

	    
}
