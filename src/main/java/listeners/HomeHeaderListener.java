package listeners;

/** Told when the home header's call-to-action is tapped, with the link it carries. */
public interface HomeHeaderListener {
    void onLinkClicked(String link);
}
