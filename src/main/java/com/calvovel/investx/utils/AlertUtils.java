/*
 * Builds the app's modal alerts: a three-button confirmation dialog, and a success or error notice
 * shown either as a toast or as a one-button dialog. showSuccessErrorAlert picks between the two
 * and, when asked, finishes the activity right after the toast or once OK is pressed.
 */
package com.calvovel.investx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.calvovel.investx.R;

public class AlertUtils {

    public static void showConfirmationAlert(Context context, String title, String message,
                                             String positiveBtn, String negativeBtn,
                                             String neutralBtn,
                                             DialogInterface.OnClickListener negativeButtonOnClickListener,
                                             DialogInterface.OnClickListener positiveButtonOnClickListener,
                                             DialogInterface.OnClickListener neutralButtonOnClickListener) {

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // Null negative or neutral labels become empty strings, and the platform dialog hides
        // buttons with empty labels, so callers pass null to leave them out; a null positive label
        // falls back to Ok.
        negativeBtn = negativeBtn == null ? "" : negativeBtn;
        neutralBtn = neutralBtn == null ? "" : neutralBtn;
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveBtn == null ?
                "Ok" : positiveBtn, positiveButtonOnClickListener);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeBtn, negativeButtonOnClickListener);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, neutralBtn, neutralButtonOnClickListener);
        // With neither Back nor an outside touch able to cancel it, the dialog closes only through
        // a button.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // The buttons exist only once the dialog is shown, so their colours are set here; all
        // three take the theme's colorSecondary.
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(GenericUtils.getAttributedColor(context, R.attr.colorSecondary));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(GenericUtils.getAttributedColor(context, R.attr.colorSecondary));
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(GenericUtils.getAttributedColor(context, R.attr.colorSecondary));
        });
        alertDialog.show();
    }

    public static void showSuccessErrorAlert(Activity context, boolean success, String message,
                                             boolean finishOnDismiss, boolean showToast) {
        // An empty message shows nothing and also skips finishing the activity.
        if (Utils.isStringEmpty(message)) {
            return;
        }

        if (showToast) {
            try {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // On the toast path the activity finishes at once; the toast stays up because it
                // is not tied to the activity window.
                if (finishOnDismiss) {
                    context.finish();
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        } else {
            // Dialog path: title from the success or error string, a single OK button, and
            // finishing only when OK is pressed.
            showConfirmationAlert(context, success ? context.getString(R.string.success) :
                            context.getString(R.string.error), message,
                    context.getString(R.string.ok), null,
                    null, null, (dialog, which) -> {
                        if (finishOnDismiss) {
                            context.finish();
                        }
                    }, null);
        }
    }

}
