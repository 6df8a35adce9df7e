package com.ralmevan.basics.glide.cache;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type {@link GlideRequests} keeps as its default request options (the shape of
 * Glide's generated API); plain RequestOptions are copied onto one.
 */
public final class GlideOptions extends RequestOptions {
}
