package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.App;

/**
 * SharePreferences：帮助类，方便使用，只有默认取值
 * 这里使用的是DCL单例
 */
@Deprecated
public class PrefsHelper {

	/**
	 * volatile is required for the double-checked lock. Without it, another thread could see a
	 * partly constructed instance.
	 */
	private static volatile PrefsHelper INSTANCE;
	private SharedPreferences prefs;

	/**
	 * Only the SharedPreferences object is kept, not the Context passed in.
	 */
	private PrefsHelper(Context context){
		this.prefs = context.getSharedPreferences("config",Context.MODE_PRIVATE);
	}
	
	/**
	 *	context:ApplicationContext
	 * @return PrefsHelper
	 */
	public static PrefsHelper getInstance(){
		return getInstance(App.getInstance().getContext());
	}
	
	/**
	 * @param context ApplicationContext
	 * @return PrefsHelper
	 */
	public static PrefsHelper getInstance(Context context){
		// The first caller's context decides the instance. Context arguments in later calls are
		// ignored.
		if (INSTANCE == null) {
			synchronized (PrefsHelper.class) {
				if (INSTANCE == null) {
					INSTANCE = new PrefsHelper(context);
				}
			}
		}
		return INSTANCE;
		
	}

	/**
	 * @param key item
	 * @param defaultValue 默认值
	 * @return 不存在时返回默认值
	 */
	public boolean getBoolean(String key, boolean defaultValue) {
		return this.prefs.getBoolean(key, defaultValue);
	}

	/**
	 * @param key item
	 * @param defaultValue 默认值
	 * @return 不存在时返回默认值
	 */
	public int getInt(String key, int defaultValue) {
		return this.prefs.getInt(key, defaultValue);
	}

	/**
	 *	获取sp
	 * @return sp
	 */
	public SharedPreferences getPreferences() {
		return this.prefs;
	}

	/**
	 * @param key item
	 * @param defaultValue 默认值
	 * @return 不存在时返回默认值
	 */
	public String getString(String key, String defaultValue) {
		return this.prefs.getString(key, defaultValue);
	}

	/**
	 * @param key item
	 * @param value 值
	 */
	public void putBoolean2(String key,boolean value) {
		// commit writes to disk synchronously on the calling thread. Its boolean result is
		// dropped.
		this.prefs.edit().putBoolean(key, value).commit();
	}

	/**
	 * @param key item
	 * @param value 值
	 */
	public void putInt2(String key, int value) {
		this.prefs.edit().putInt(key, value).commit();
	}

	/**
	 * @param key item
	 * @param value 值
	 */
	public void putString2(String key,String value) {
		this.prefs.edit().putString(key, value).commit();
	}

	/**
	 * removeItem, deleteItem and removeKey all do the same removal.
	 */
	public void removeItem(String item){
		this.removeKey(item);
	}

	public void deleteItem(String item) {
		this.removeKey(item);
	}

	public void removeKey(String paramString) {
		this.prefs.edit().remove(paramString).commit();
	}
}
