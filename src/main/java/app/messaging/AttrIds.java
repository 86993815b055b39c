/*
 * Groups public static int fields that callers read by name; none is final, so any code may
 * reassign them.
 */
package app.messaging;

public abstract class AttrIds {
    public static int attrColorPrimary = 2130771980;
    public static int attrTextAppearance = 2130772011;
    public static int attrBackground = 2130772013;
    public static int attrIconTint = 2130772027;
    public static int attrCornerRadius = 2130772032;
    public static int attrElevation = 2130772033;
}
