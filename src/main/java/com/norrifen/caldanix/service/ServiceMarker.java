/*
 * An empty class with no fields, methods or behavior of its own.
 */
package com.norrifen.caldanix.service;

public class ServiceMarker {
}
