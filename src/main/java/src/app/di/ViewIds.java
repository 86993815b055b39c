package app.di;

public abstract class ViewIds {
    /**
     * Static but not final; any reassignment is seen by all callers.
     */
    public static int guide_item_image = 2131296256;
    public static int guide_item_text = 2131296260;
    public static int guide_list = 2131296262;
}
