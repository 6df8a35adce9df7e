/*
 * Binds the generic JSON response wrapper to a plain String payload.
 */
package com.ralmevan.basics.okhttp3.entity;

public class ResponceBean extends ResponceJsonEntity<String>{
}
