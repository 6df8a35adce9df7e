/*
 * An empty class with no fields, methods or behavior of its own.
 */
package com.ralmevan.basics.ui.mvp.demo;

public class DemoPlaceholder {
}
