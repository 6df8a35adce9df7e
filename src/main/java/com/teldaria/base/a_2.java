package com.teldaria.base;

/**
 * Listener of an {@link AbsRefreshLayout}: k is called when a pull from the top is released past
 * the header, s when the list is pulled up at its end.
 */
public interface a_2 {

    void k(AbsRefreshLayout layout);

    void s(AbsRefreshLayout layout);
}
