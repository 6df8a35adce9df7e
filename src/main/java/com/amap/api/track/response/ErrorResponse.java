/*
 * Marks a local failure with code 3001, using the message as both errmsg and errdetail.
 */
package com.amap.api.track.response;

public class ErrorResponse extends BaseResponse {

    public ErrorResponse(String message) {

        super(3001, message, message);
    }
}
