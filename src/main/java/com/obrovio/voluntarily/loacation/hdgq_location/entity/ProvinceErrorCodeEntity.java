package com.obrovio.voluntarily.loacation.hdgq_location.entity;

import com.hdgq.locationlib.LocationOpenApi;

/**
 * Error codes of the freight-platform location SDK that the app reacts to.
 */
public class ProvinceErrorCodeEntity {

    /** The SDK is not (or no longer) authorized: authorize again before the next call. */
    public static final String NOT_AUTH = LocationOpenApi.ERROR_NOT_AUTH;
}
