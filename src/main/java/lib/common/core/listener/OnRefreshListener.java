package lib.common.core.listener;

/**
 * A list that can be asked to load its first page again.
 */
public interface OnRefreshListener {
    void onRefresh();
}
