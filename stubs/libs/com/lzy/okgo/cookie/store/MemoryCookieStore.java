// Stand-in for OkGo 3 (not served here): keeps cookies in memory for the life of the process,
// grouped by host.
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore {

    private final Map<String, List<Cookie>> cookiesByHost = new HashMap<>();

    /** A cookie with the same name, domain and path as a stored one replaces it. */
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = cookiesByHost.get(url.host());
        if (stored == null) {
            stored = new ArrayList<>();
            cookiesByHost.put(url.host(), stored);
        }
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
    }

    /** The unexpired cookies stored for the url's host that match the url; expired ones are dropped. */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> stored = cookiesByHost.get(url.host());
        if (stored == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = stored.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
