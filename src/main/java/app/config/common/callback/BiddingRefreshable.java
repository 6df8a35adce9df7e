package app.config.common.callback;

/**
 * A bidding detail page whose host can hide its countdown tips and have it bind the order again.
 */
public interface BiddingRefreshable {
    void hideTips();

    void refreshData();
}
