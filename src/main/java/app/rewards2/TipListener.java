package app.rewards2;

/**
 * Callbacks of the tipping screens (tip sheet, tip animation, tip success dialog) and of the home
 * header link. Each screen calls only its own members, so every member does nothing by default.
 */
public interface TipListener {
    default void onTipSheetDismissed() {
    }

    default void onTipCardMissing() {
    }

    default void onTipAnimationClosed() {
    }

    default void onPrimaryAction() {
    }

    default void onSecondaryAction() {
    }

    default void onDismissed() {
    }

    default void onUrlClicked(String url) {
    }
}
