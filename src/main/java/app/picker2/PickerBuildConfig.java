/*
 * Compile-time constants describing the picker module's build: debug off, release build type, no
 * flavor, plus version identifiers.
 */
package app.picker2;

public final class PickerBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.youth.picker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "0.1.4";
}
