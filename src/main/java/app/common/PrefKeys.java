package app.common;

public class PrefKeys {
    public static String tokenKey = "token";
    public static String userTypeKey = "uesrtype";
    public static String trackFlagKey = "track_flag";
    public static String trackExtraKey = "";
    public static String headImgKey="head_img";
    public static String headImgExtraKey = "";
    public static String loginStatusKey = "login_status";
    public static String examineTypeKey= "examineType";
    public static String sscysKey="sscys";
    public static String sscysExtraKey = "";
    public static String userExtraKey = "";
    public static String tripExtraKey = "";
    public static String tripIdKey = "trid";
    public static String latitudeKey = "latitude";
    public static String longitudeKey = "longitude";
    public static String addressKey = "address";
    // Login state, as LOGIN_STATE too; "1" means logged in.
    public static String LOGIN_STATE = "login_status";
    // Account (login phone): set after registering, pre-filled on the login screen.
    public static String usernameKey = "yhm";
    public static String accountKey = "yhm";
    // Real name of the user, read under several names.
    public static String realNameKey = "xm";
    public static String userNameKey = "xm";
    public static String USER_NAME = "xm";
    public static String userIdKey = "id";
    public static String USER_ID = "id";
    // Contact phone of the user, read under several names.
    public static String contactPhoneKey = "lxdh";
    public static String userPhoneKey = "lxdh";
    public static String USER_PHONE = "lxdh";
    public static String CONTACT = "lxdh";
    public static String contact = "lxdh";
    // AMap track service terminal id.
    public static String terminalIdKey = "tid";


    public static final long appId = 9708L;
}
