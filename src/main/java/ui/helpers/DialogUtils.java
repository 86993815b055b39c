package ui.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Utility class to help mitigate common dialog operations such as showing simple messages.
 */
public abstract class DialogUtils {

    /**
     * @summary Shows an untitled Message with an Okay Button
     * @param activity The activity to show the sheet on
     * @param message String error message to be shown in sheet
     * @return Dialog that was construct. This value could be null if activity can't show a dialog.
     */
    public static AlertDialog showMessage(Activity activity, String message) {
        // The dialog is cancellable and untitled, with an "Okay" button and no listener, so the
        // button only dismisses it.
        return showTitledMessage(activity, message, null);
    }

    /**
     * @summary Shows a titled Message with an Okay Button
     * @param activity The activity to show the sheet on
     * @param message String error message to be shown in sheet
     * @param title String representing title of sheet
     * @return Dialog that was construct. This value could be null if activity can't show a dialog.
     */
    public static AlertDialog showTitledMessage(Activity activity, String message, String title) {
        return showOkDialog(activity, message, title, null, true);
    }

    /**
     * @summary Shows a titled Message with an Okay Button
     * @param activity The activity to show the sheet on
     * @param message String error message to be shown in sheet
     * @param title String representing title of sheet
     * @param pressedButtonListener Simple listener to trap when ok is selected
     * @param cancellable A Boolean indicating whether or not the dialog is cancelable.
     * @return Dialog that was construct. This value could be null if activity can't show a dialog.
     */
    public static AlertDialog showOkDialog(Activity activity, String message, String title, DialogInterface.OnClickListener pressedButtonListener, boolean cancellable) {
        // The button label is always "Okay".
        return showSingleButtonDialog(activity, message, title, "Okay", pressedButtonListener, cancellable);
    }

    /**
     * @summary Shows a titled Message with a positive and an optional negative Button
     * @param activity The activity to show the sheet on
     * @param message String error message to be shown in sheet
     * @param title String representing title of sheet
     * @param positiveButtonText String representing text of the positive button
     * @param positiveButtonListener Optional listener for positive button presses
     * @param negativeButtonText String representing text of the negative button
     * @param negativeButtonListener Optional listener for negative button presses, also invoked on cancel
     * @param cancellable A Boolean indicating whether or not the dialog is cancelable.
     * @return Dialog that was construct. This value could be null if activity can't show a dialog.
     */
    public static AlertDialog showTwoButtonDialog(Activity activity, String message, String title, String positiveButtonText, DialogInterface.OnClickListener positiveButtonListener, String negativeButtonText, DialogInterface.OnClickListener negativeButtonListener, boolean cancellable) {
        // When the activity is null or finishing, no dialog is shown and null is returned, so
        // callers must handle null.
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        // A null or empty negative text gives a single-button dialog.
        if (!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        }
        builder.setCancelable(cancellable);

        // Despite its name, this holds the negative listener. When the dialog is cancellable, back
        // or an outside tap calls it with BUTTON_NEGATIVE, so cancelling and the negative button
        // share one path. This happens even when no negative button is shown.
        final DialogInterface.OnClickListener pressedPositiveButtonListener = negativeButtonListener;
        if (cancellable) {
            if (pressedPositiveButtonListener != null) {
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        pressedPositiveButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
        }
        return builder.show();
    }

    /**
     * @summary Shows a titled Message with a single Button
     * @param activity The activity to show the sheet on
     * @param message String error message to be shown in sheet
     * @param title String representing title of sheet
     * @param buttonText String representing text of the button
     * @param pressedButtonListener Simple listener to trap when the button is selected
     * @param cancellable A Boolean indicating whether or not the dialog is cancelable.
     * @return Dialog that was construct. This value could be null if activity can't show a dialog.
     */
    public static AlertDialog showSingleButtonDialog(Activity activity, String message, String title, String buttonText, DialogInterface.OnClickListener pressedButtonListener, boolean cancellable) {
        // Same null return as showTwoButtonDialog when the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }

        // With a null listener, the button only dismisses the dialog.
        builder.setMessage(message).setPositiveButton(buttonText, pressedButtonListener).setCancelable(cancellable);
        return builder.show();
    }

    /** Untitled message with an Okay button. */
    public static AlertDialog show(Activity activity, String message) {
        return showMessage(activity, message);
    }

    /** Titled message with an Okay button. */
    public static AlertDialog showDialog(Activity activity, String title, String message) {
        return showTitledMessage(activity, message, title);
    }

    public static AlertDialog showAlert(Activity activity, String title, String message) {
        return showTitledMessage(activity, message, title);
    }

    /** Titled message with an Okay button and its listener. */
    public static AlertDialog showDialog(Activity activity, String title, String message, DialogInterface.OnClickListener listener, boolean cancellable) {
        return showOkDialog(activity, message, title, listener, cancellable);
    }

    public static AlertDialog showDialog(Activity activity, String message, String title, String positiveButtonText, DialogInterface.OnClickListener positiveButtonListener, String negativeButtonText, DialogInterface.OnClickListener negativeButtonListener, boolean cancellable) {
        return showTwoButtonDialog(activity, message, title, positiveButtonText, positiveButtonListener, negativeButtonText, negativeButtonListener, cancellable);
    }

    public static AlertDialog showOkDialog(Activity activity, String message, String title, DialogInterface.OnClickListener pressedButtonListener) {
        return showOkDialog(activity, message, title, pressedButtonListener, true);
    }
}
