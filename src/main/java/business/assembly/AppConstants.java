/*
 * Fixed build values for this library: its application id, debugging switched off and the release
 * build type.
 */
package business.assembly;

public final class AppConstants {

   public static final String APPLICATION_ID = "com.caldanix.businessassemblylib";
   public static final boolean DEBUG = false;
   public static final String BUILD_TYPE = "release";
}
