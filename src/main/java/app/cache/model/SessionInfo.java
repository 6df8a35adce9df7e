/*
 * In-memory holder for the current session: login identity and credentials, tokens, app version,
 * device ids, screen size and a few startup flags. Fields are public and also have getters and
 * setters, so both routes read and write the same value; nothing here persists or synchronizes
 * them.
 */
package app.cache.model;

/**
 * Description: 当前会话缓存缓存容器
 */

public class SessionInfo {
    /**
     * Starts true, so a new instance treats the run as a first launch until setFirstOpen(false) is
     * called.
     */
    public boolean firstOpen = true; //是否首次启动
    /**
     * Defaults to 6, which matches the last threshold in TableUpgrader.upgrade (oldVersion < 6),
     * the step that adds the province table.
     */
    public int dbVersion = 6; //更新数据库版本控制
    /**
     * Starts false, so shouldCheckPermissions() reports no check until the flag is set to true.
     */
    public boolean forcibleJurisdiction = false; //强制控制权限
    public String equipmentId;  //个推唯一标识
    public boolean selfmotionLogin;  //自动登录
    public String jsessionId;  //jsessionId
    public String token;  //用户登录唯一标识
    /**
     * versionCode and versionName are independent fields, and nothing here keeps them consistent
     * with each other.
     */
    public int versionCode;  //版本号
    public String versionName;  //版本名称
    public int comfigurationState;  //是否配置选择
    public String loginMobile;  //登录用户
    public String loginPassword;  //登录密码
    public String loginUserId;  //登录用户id
    public int userLoginType;  //用户类型
    /**
     * mobileId and equipmentId are separate fields, and no link between them is enforced here.
     */
    public String mobileId; // APP唯一标识
    public String wyImToken; // 网易IM使用的 token
    /**
     * Width and height read as 0 until their setters run.
     */
    public int phoneWidth;
    public int phoneHeight;
    /**
     * Starts false, like every boolean here except firstOpen.
     */
    public boolean callOk;


    public int getComfigurationState() {

        return comfigurationState;
    }

    public int getDbVersion() {
        return dbVersion;
    }

    public String getEquipmentId() {

        return equipmentId;
    }

    public String getJsessionId() {

        return jsessionId;
    }

    public String getLoginMobile() {

        return loginMobile;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public String getLoginUserId() {

        return loginUserId;
    }

    public String getMobileId() {
        return mobileId;
    }

    public int getPhoneHeight() {
        return phoneHeight;
    }

    public int getPhoneWidth() {
        return phoneWidth;
    }

    public String getToken() {
        return token;
    }

    public int getUserLoginType() {
        return userLoginType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getWyImToken() {
        return wyImToken;
    }

    public boolean isCallOk() {
        return callOk;
    }

    public boolean isFirstOpen() {
        return firstOpen;
    }

    public boolean isForcibleJurisdiction() {
        return forcibleJurisdiction;
    }

    /**
     * 启动时是否检查定位、存储权限：服务端配置 jurisdiction_intercept（forcibleJurisdiction）强制控制权限时检查。
     */
    public boolean shouldCheckPermissions() {
        // Returns the same field as isForcibleJurisdiction(), so the two always agree, and
        // changing the permission rule means changing only this line.
        return forcibleJurisdiction;
    }

    public boolean isSelfmotionLogin() {
        return selfmotionLogin;
    }

    public void setCallOk(boolean callOk) {
        this.callOk = callOk;
    }

    public void setComfigurationState(int comfigurationState) {

        this.comfigurationState = comfigurationState;
    }

    public void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    public void setEquipmentId(String equipmentid) {

        this.equipmentId = equipmentid;
    }

    public void setFirstOpen(boolean firstOpen) {
        this.firstOpen = firstOpen;
    }

    public void setForcibleJurisdiction(boolean forcibleJurisdiction) {
        this.forcibleJurisdiction = forcibleJurisdiction;
    }

    public void setJsessionId(String jsessionID) {
        this.jsessionId = jsessionID;
    }

    public void setLoginMobile(String LoginMobile) {
        this.loginMobile = LoginMobile;
    }

    public void setLoginPassword(String loginPassword) {

        this.loginPassword = loginPassword;
    }

    public void setLoginUserId(String loginUserId) {

        this.loginUserId = loginUserId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public void setPhoneHeight(int phoneHeight) {
        this.phoneHeight = phoneHeight;
    }

    public void setPhoneWidth(int phoneWidth) {
        this.phoneWidth = phoneWidth;
    }

    public void setSelfmotionLogin(boolean selfmotionLogin) {

        this.selfmotionLogin = selfmotionLogin;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The parameter name differs from the field, but the value still goes into userLoginType.
     */
    public void setUserLoginType(int userType) {
        this.userLoginType = userType;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWyImToken(String wyImToken) {
        this.wyImToken = wyImToken;
    }
}
