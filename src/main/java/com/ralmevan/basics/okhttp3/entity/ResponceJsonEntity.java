/*
 * Generic response type that adds nothing to CommenResponse and keeps its payload type T open.
 */
package com.ralmevan.basics.okhttp3.entity;

import com.ralmevan.basics.entity.CommenResponse;

public class ResponceJsonEntity<T> extends CommenResponse<T>{
}
