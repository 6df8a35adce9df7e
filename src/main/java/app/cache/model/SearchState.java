/*
 * Mutable holder for one search entry: the search text and user, front and back search counts, and
 * integer codes for type, upload state and clear state. It has no logic; each setter writes one
 * field and each getter reads it back.
 */
package app.cache.model;

public class SearchState {
    /**
     * Int fields start at 0 and string fields at null until a setter runs, so a fresh instance
     * reads as zero counts and no text.
     */
    private int searchTimesFront;  //前台搜索次数
    private int searchTimesBack;  //后台搜索次数
    private int uploadState;  //上传状态
    private String searchText;  //搜索文字
    private String user; //APP用户
    private int searchType; // 搜索类型
    private int clearState;   //清除状态

    public int getClearState() {

        return clearState;
    }

    public String getSearchText() {
        return searchText;
    }

    public int getSearchTimesBack() {
        return searchTimesBack;
    }

    public int getSearchTimesFront() {
        return searchTimesFront;
    }

    /**
     * 获取搜索类型
     *
     * @return 搜索类型
     */
    public int getSearchType() {
        return searchType;
    }

    public int getUploadState() {
        return uploadState;
    }

    public String getUser() {
        return user;
    }

    public void setClearState(int clearState) {
        this.clearState = clearState;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSearchTimesBack(int searchTimesBack) {
        this.searchTimesBack = searchTimesBack;
    }

    public void setSearchTimesFront(int SearchTimesFront) {
        this.searchTimesFront = SearchTimesFront;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
