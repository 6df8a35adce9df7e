/*
 * Plain holder for a permission dialog's text fields, which callers assign directly.
 */
package app.model2;

public class PermissionDialogEntity {

    public String title;

    public String message; // 信息

    public String buttonText;

    public String hint;
}
