package common.app.core.callback;

/**
 * A bidding detail page whose host can hide its countdown tips and have it show the order again.
 */
public interface TipsHider {
    void hideTips();

    void reloadOrder();
}
