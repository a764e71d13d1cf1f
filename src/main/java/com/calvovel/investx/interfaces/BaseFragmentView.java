package com.calvovel.investx.interfaces;

/**
 * Implementers must supply every method without a body. The default methods below do nothing, or
 * return fixed text, unless overridden.
 */
public interface BaseFragmentView {

    // Show a loading progress indicator
    void showLoading();

    // Dismiss the loading progress indicator
    void dismissLoading();

    void exitActivity();
    // Show an error message to the user
    void showError(String error, boolean backPress, boolean showMessage);

    // Show a toast message
    void showToast(String message);

    // Notify when the user's token has expired
    void onTokenExpired(String message);

    // Notify when there's no internet connection
    void onNoInternet();


    void showSuccessMessage(String message, boolean backPress, int what, boolean showToast);

    /**
     * Override to change the empty-list wording.
     */
    default String getNoDataText() {
        return "No data found";
    }

    default void showNoData() {
        // Default implementation
    }

    default void hideNoData() {
        // Default implementation
    }

    default void onFinishWithError(String message) {
    }
}
