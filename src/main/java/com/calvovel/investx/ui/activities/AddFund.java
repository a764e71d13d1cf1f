/*
 * Collects a deposit request: the screen shows the deposit address as text and as a QR code, and
 * takes an amount, a transaction reference and a cropped photo of the payment slip, then posts
 * them as one multipart request. The slip goes from a gallery pick through onActivityResult to the
 * cropper launcher, whose callback stores the decoded image in the bitmap field. The submit button
 * requires that field to be non-null, the upload reads it and resetForm clears it. The share
 * button turns the header view into a PNG file and hands it to a share chooser through a
 * FileProvider URI.
 */
package com.calvovel.investx.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.calvovel.investx.R;
import com.calvovel.investx.databinding.ActivityAddFundBinding;
import com.calvovel.investx.models.SettingsModel;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.App_Controller;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.calvovel.investx.utils.VolleyMultipartRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFund extends BaseActivity<ActivityAddFundBinding> {

    /**
     * Cropped payment slip. It is null until a crop succeeds, and null again after a successful
     * submission resets the form; while it is null the submit button only shows a toast.
     */
    Bitmap bitmap = null;
    /**
     * Registered in setupClickListeners and launched from onActivityResult after a gallery pick;
     * its callback fills bitmap and the preview.
     */
    ActivityResultLauncher<CropImageContractOptions> cropImage;

    @Override
    protected ActivityAddFundBinding getViewBinding() {
        return ActivityAddFundBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();

        // getDetails is the callback UpdateSetting calls with a settings model; the next line
        // draws the locally stored settings straight away, so the address and QR code appear
        // before that callback runs.
        UpdateSetting(activity, this::getDetails, true);

        getDetails(UserManager.getSettings(activity));

        setupTabLayout();
        setupShareButton();
    }


    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        binding.back.setOnClickListener(v -> onBackPressed());

        // Checks run in order (wallet, amount, reference, slip), and only the first failing one is
        // reported; text made only of spaces counts as empty because of trim.
        binding.addRequestNow.setOnClickListener(v -> {
            // A user with no TRC20 wallet gets an error dialog.
            if (UserManager.getUserDetails(activity).getTrc20_wallet() != null) {
                if (binding.amount.getText().toString().trim().isEmpty()) {
                    binding.amount.setError("Required");
                } else if (binding.utrNumber.getText().toString().trim().isEmpty()) {
                    binding.utrNumber.setError("Required");
                } else if (bitmap != null) {
                    uploadImageAndSubmitRequest();
                } else {
                    showToast("Please upload the payment slip");
                }
            } else {
                showErrorDialog("Please Withdraw Address First");
            }
        });

        binding.img.setOnClickListener(view -> {
            final Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Request code 200 is the value onActivityResult matches to recognise this gallery
            // pick.
            AddFund.this.startActivityForResult(intent, 200);
        });

        binding.tvTrc20Address.setOnClickListener(view -> {
            Utils.copyToClipboard(activity, UserManager.getSettings(activity).getTrc20Address());
            showToast("Copied");
        });

        // A cancelled or failed crop leaves bitmap and the preview unchanged.
        // BitmapFactory.decodeFile returns null for a file it cannot decode; bitmap then stays
        // null, and submit keeps asking for a slip.
        cropImage = registerForActivityResult(
                new CropImageContract(), result -> {
                    if (result.isSuccessful()) {
                        String uriContent = result.getUriFilePath(activity.getApplicationContext(), true);
                        bitmap = BitmapFactory.decodeFile(uriContent);
                        binding.img.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * The label uses the passed model, while the QR code encodes the deposit address from the
     * stored settings at 600 by 600 pixels. The local bitmap shadows the field, so drawing the QR
     * code never touches the payment slip.
     */
    private void getDetails(SettingsModel model) {
        binding.tvTrc20Address.setText("Vaultora TRC20 Address : " + model.getTrc20Address() + "( Copy )");

        // Generate QR Code and set to ImageView
        Bitmap bitmap = generateQRCode(UserManager.getSettings(activity).getDeposit_address(), 600);

        // If encoding fails, generateQRCode returns null and the ImageView is left with no image.
        binding.qrImage.setImageBitmap(bitmap);
    }

    private void setupTabLayout() {
        // Tab 0 shows the own-code layout and tab 1 the scan layout; other positions change
        // nothing. Only selection is handled, so before any tab change the visibility of both
        // layouts is whatever the layout file sets.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    binding.myCodeLayout.setVisibility(View.VISIBLE);
                    binding.scanQRLayout.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    binding.myCodeLayout.setVisibility(View.GONE);
                    binding.scanQRLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shares through a content URI from the FileProvider registered under the package name plus
     * ".fileprovider"; the read-grant flag lets the receiving app open it. A null file, which
     * saveBitmapToFile returns on any failure, ends in the "File not found" toast.
     */
    private void shareImageFile(File file) {
        if (file != null && file.exists()) {
            Uri fileUri = FileProvider.getUriForFile(
                    activity,
                    getPackageName() + ".fileprovider",
                    file
            );

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png"); // Set the correct MIME type for the image
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Grant read permission

            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } else {
            Toast.makeText(activity, "File not found", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupShareButton() {
        binding.shareQrCode.setOnClickListener(v -> {
            File imageFile = saveBitmapToFile(getBitmapFromView(binding.header));
            shareImageFile(imageFile);
        });
    }

    /**
     * The cached image is copied before the cache is disabled, because disabling the drawing cache
     * releases the bitmap that the copy reads from.
     */
    private Bitmap getBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Writes to a SharedImages folder under the app-specific external Pictures directory, creating
     * it if needed. The millisecond timestamp in shared_image_<millis>.png keeps successive shares
     * from overwriting each other. Any exception is printed and turns into a null return.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        try {
            // Save bitmap to a file
            File cacheDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SharedImages");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File imageFile = new File(cacheDir, "shared_image_" + System.currentTimeMillis() + ".png");
            // try-with-resources closes the stream even if compress throws; the quality value 100
            // is ignored for PNG, which is lossless.
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked gallery image is handed to the cropper
        if (resultCode == RESULT_OK && requestCode == 200) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                // The cropper opens on the picked URI with a fixed aspect ratio and a minimum crop
                // window of 110 by 110.
                CropImageOptions cropImageOption = new CropImageOptions();
                cropImageOption.imageSourceIncludeGallery = false;
                cropImageOption.imageSourceIncludeCamera = true;
                cropImageOption.fixAspectRatio = true;
                cropImageOption.minCropWindowHeight = 110;
                cropImageOption.minCropWindowWidth = 110;

                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(imageUri, cropImageOption);
                cropImage.launch(cropImageContractOptions);
            }
        }
    }

    /**
     * Encodes the slip as JPEG at quality 80 for the upload. If compression throws, an empty array
     * is returned, and the request then carries a zero-byte payment_slip part.
     */
    public static byte[] getFileDataFromDrawable(Bitmap bitmap) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            return new ByteArrayOutputStream().toByteArray();
        }
    }

    /**
     * The request carries a bearer-token header, four text fields and the slip as a file part. The
     * reply must be JSON with status and message; only status "success" shows the success dialog,
     * which resets the form. Loading is dismissed on both the response path and the error path.
     */
    private void uploadImageAndSubmitRequest() {
        showLoading();
        String url = Utils.API_URL + "add_fund_request.php";

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, response -> {
            // The raw body is logged before parsing, so it appears in the log even when parsing
            // fails.
            Utils.showErrorLog("add_fund_request", new String(response.data));
            dismissLoading();
            try {
                JSONObject jsonObject = new JSONObject(new String(response.data));
                // getString throws JSONException when status or message is absent, which ends in
                // the generic parse-error dialog.
                String status = jsonObject.getString("status");
                String message = jsonObject.getString("message");

                if (status.equals("success")) {
                    showSuccessDialog(message);
                } else {
                    showErrorDialog(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showErrorDialog("Failed to parse server response");
            }

        },
                error -> {
                    dismissLoading();
                    Utils.parseVolleyError(error, activity);
                }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The header is built when Volley asks for it, so it uses the token stored at send
                // time; a token abc gives "Bearer abc".
                String customToken = UserManager.getUserDetails(activity).getToken();
                headers.put("Authorization", "Bearer " + customToken);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Field values are read when Volley builds the body, not when submit was tapped;
                // remark is always the fixed string.
                Map<String, String> params = new HashMap<>();
                params.put("userid", UserManager.getUserDetails(activity).getUserid());
                params.put("transaction_id", binding.utrNumber.getText().toString().trim());
                params.put("remark", "computer generated");
                params.put("amount", binding.amount.getText().toString().trim());
                return params;
            }

            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // With no slip the map stays empty and no file part is sent.
                if (bitmap != null) {
                    params.put("payment_slip", new DataPart(
                            "payment_" + System.currentTimeMillis() + ".jpg",
                            getFileDataFromDrawable(bitmap),
                            "image/jpeg"));
                }
                return params;
            }
        };

        // The timeout is Utils.REQUEST_TIMEOUT_MS (30 s). There is no retry, so a POST that timed
        // out after the server took it is not sent a second time.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                Utils.REQUEST_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Every submission goes through the app's request queue.
        RequestQueue requestQueue = App_Controller.getRequestQueue();
        requestQueue.add(volleyMultipartRequest);
    }

    private void showSuccessDialog(String message) {
        // Only this path calls resetForm, clearing amount, reference, remark text and slip.
        Utils.succesDialog(activity, "Success", message, true, false, "", "Close", sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            resetForm();
        });
    }

    /**
     * Closing this dialog keeps the form as entered, so the user can retry.
     */
    private void showErrorDialog(String message) {
        Utils.errorDialog(activity, "Error", message, true, false, "", "Close", sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
        });
    }

    /**
     * The placeholder image is restored so the preview matches bitmap being null.
     */
    private void resetForm() {
        binding.remarkMessage.setText("");
        binding.amount.setText("");
        binding.utrNumber.setText("");
        bitmap = null;
        binding.img.setImageResource(R.drawable.ic_baseline_wallpaper_24);
    }

    /**
     * Encodes data as a size-by-size QR matrix and copies it pixel by pixel, black for set modules
     * and white otherwise; a size of 600 means 360000 setPixel calls. On WriterException it prints
     * the trace and returns null, which callers must handle.
     */
    public static Bitmap generateQRCode(String data, int size) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, size, size);
            Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bmp;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
