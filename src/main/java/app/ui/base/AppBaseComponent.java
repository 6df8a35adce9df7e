/*
 * Declares an empty subclass of AmapLocator that adds no members.
 */
package app.ui.base;

import app.location.locator.AmapLocator;

public class AppBaseComponent extends AmapLocator {
}
