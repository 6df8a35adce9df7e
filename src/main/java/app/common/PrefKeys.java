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


    public static final long appId = 9708L;
}
