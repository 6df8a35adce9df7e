/*
 * Empty class with no fields or methods.
 */
package com.ralmevan.basics.ui.mvp.demo;

public class MvpDemoFragment {
}
