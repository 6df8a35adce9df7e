/*
 * Singleton installed by init as the JVM's default handler for uncaught exceptions. On a crash it
 * reports the error: if a network is available, it posts a JSON ClientErrorRequestBean as the form
 * field params to ApiPaths.ERROR_SAVE_URL. If there is no network and the SD card is mounted, it
 * instead appends device details and the stack trace to a log file. It then shows a toast, waits
 * two seconds, finishes all activities and passes the exception to the handler that was installed
 * before init. init must run first, since both the toast and the file path use the context it
 * stores.
 */
package app.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import app.App;
import app.base.core.cache.UserCache;
import app.config.ApiPaths;
import app.config.AppConfig;
import app.http.HttpClient;
import app.base.core.json.JsonUtils;
import app.base.core.ui.activity.manager.ActivityManager;
import app.storage.DeviceUtils;
import app.util.toolkit.LogUtil;
import app.base.core.util.network.NetworkUtils;

import com.ralmevan.basics.entity.ClientErrorRequestBean;
import com.ralmevan.basics.entity.UserEntity;

import okhttp3.FormBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 全局异常捕获类
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Name of the crash log; the file is appended to, not replaced.
	 */
	public static String LOG_FILE_NAME = "error.txt";
	private static final String externalStorageDir = Environment
			.getExternalStorageDirectory().toString();

	/** CrashHandler实例 */
	private static CrashHandler INSTANCE = new CrashHandler();

	private Context mContext;

	/**
	 * The handler that was installed before this one. The crash is passed on to it last.
	 */
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	/**
	 * One bean is shared by all calls; buildErrorRequest overwrites its fields each time instead
	 * of making a new one.
	 */
	private ClientErrorRequestBean errorRequest = new ClientErrorRequestBean();

	private static final String TAG = "Activity";
	private CrashHandler(){

	}

	/** 获取CrashHandler实例 ,单例模式*/
	public static CrashHandler getInstance(){
		return INSTANCE;
	}
	
	/**
	 * 初始化
	 * 
	 */
	public void init(Context context) {
		mContext = context;
		// Without this check, a second init would save this object as its own previous handler,
		// and passing the crash on would call itself without end.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该重写的方法来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
	// The network check uses the application context from App, not the mContext given to init.
	if (new NetworkUtils().isNetworkAvailable(App.getInstance().getContext())) {
		try {
			String paramsJson = JsonUtils.toJson(buildErrorRequest(stackTraceToString(ex)));

			FormBody body = new FormBody.Builder()
					.add("params", paramsJson)
					.build();

			HttpClient.getInstance()
					.postForm(ApiPaths.ERROR_SAVE_URL, body);
			LogUtil.error("aaaa", "=========" + ApiPaths.ERROR_SAVE_URL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} else {
		if (DeviceUtils.isSdCardMounted()) {
			saveErrorToFile(mContext, ex);
		}
	}
		//展示Toast
		showToast(mContext, "程序异常");
		// Keeps the crashing thread alive for two seconds so the toast thread can show its message
		// before the activities are finished.
		SystemClock.sleep(2000);
		ActivityManager.getInstance().finishAll();
		// The previous handler ends the process, as the system's does.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}

	}
	
	/**
	 * Renders the full stack trace to a string and also writes it to logcat under TAG.
	 */
	private String stackTraceToString(Throwable exception) {

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		exception.printStackTrace(printWriter);
		printWriter.close();
		Log.e(TAG, writer.toString());
		return writer.toString();
	}

	/**
	 * 收集设备参数信息
	 * @param ctx
	 */
	private HashMap<String, String> buildDeviceInfo(Context ctx) {
		// Collects version, time, build and device fields for the file log. When a user is cached,
		// the user name is appended to versionName.
		HashMap<String, String> deviceInfos = new HashMap<>();

		UserEntity aypAppUser = UserCache.getInstance().getUser(null);
		if (aypAppUser != null) {
			deviceInfos.put("versionName", App.getInstance().versionName + "  userName:" + aypAppUser.getYhm());
		} else {
			deviceInfos.put("versionName", App.getInstance().versionName );
		}
		deviceInfos.put("time", formatTime(System.currentTimeMillis()));
		deviceInfos.put("versionCode", App.getInstance().versionCode+"" );
		deviceInfos.put("MODEL", Build.MODEL + "");
		deviceInfos.put("SDK_INT", Build.VERSION.SDK_INT + "");
		deviceInfos.put("PRODUCT", Build.PRODUCT + "");

		return deviceInfos;
	}



	private ClientErrorRequestBean buildErrorRequest(String exception) {
		errorRequest.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
		errorRequest.setCurrentVersion(App.getInstance().
				versionName);

		UserEntity aypAppUser = UserCache.getInstance().getUser(null);
		if (aypAppUser != null) {
			// When a user is cached, that user's yhm is appended to the model text, because the
			// bean has no separate user field.
			errorRequest.setMobileType(Build.MODEL + "  yhm = " + aypAppUser.yhm);
		} else {
			errorRequest.setMobileType(Build.MODEL);
		}

		errorRequest.setNetType(new NetworkUtils()
				.getNetType(App.getInstance()
						.getContext()));
		errorRequest.setProcessorType(Build.PRODUCT);
		errorRequest.setErrorInfo(exception);
		return errorRequest;
	}


	/**
	 * 设备参数信息
	 * @return
	 */
	private String deviceInfoString() {
		// HashMap order is not defined, so the key = value lines in the log file can appear in any
		// order.
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : buildDeviceInfo(mContext).entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key);
			sb.append(" = ");
			sb.append(value);
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * 获得格式化后的时间
	 * @param timeStamp
	 * @return
	 */
	private String formatTime(long timeStamp) {
		// This resets the default time zone for the whole process to Asia/Shanghai, so any later
		// formatting that uses the default zone is affected too.
		System.setProperty("user.timezone", "Asia/Shanghai");
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		TimeZone.setDefault(tz);

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date(timeStamp));
	}
	
	/**
	 * 保存错误信息到文件中
	 * 
	 * @param ctx
	 * @param ex
	 * @return 返回日志文件路径
	 */
	private String saveErrorToFile(Context ctx, Throwable ex) {
		String fileName = null;

		StringBuffer sb = new StringBuffer();

		sb.append(deviceInfoString());
		sb.append(stackTraceToString(ex));
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// mkdir creates only the last directory, so AppConfig.logDir must already exist or the
			// file open below fails and is caught.
			File dir = new File(AppConfig.logDir + "/log");
			if (!dir.exists()) {
				dir.mkdir();
			}
			try {
				fileName = dir.toString() + File.separator + LOG_FILE_NAME;
				// Opening in append mode means each crash adds device info and a trace after the
				// earlier ones in the same file.
				FileOutputStream fos = new FileOutputStream(new File(dir,
						LOG_FILE_NAME), true);
				fos.write(sb.toString().getBytes());
				fos.flush();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returns null when external storage is not mounted; otherwise returns the path even if
		// the write failed.
		return fileName;
	}

	/**
	 * Toast needs a Looper on the calling thread, so a new thread prepares one and loops. loop()
	 * does not return, so that thread stays alive until the process ends.
	 */
	private void showToast(final Context context, final String msg) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
				Looper.loop();
			}
		}).start();
	}
}
