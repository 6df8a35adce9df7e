/*
 * Binds the JSON response wrapper to a ResponceInternalEntity payload, giving nested obj and
 * sysdate values.
 */
package com.ralmevan.basics.okhttp3.entity;

public class ResponceTwoBean extends ResponceJsonEntity<ResponceInternalEntity>{
}
