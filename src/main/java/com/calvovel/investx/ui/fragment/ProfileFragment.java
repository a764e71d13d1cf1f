/*
 * Shows the signed-in user's name, balance and picture from UserManager, opens the account
 * screens, signs the user out and replaces the profile picture. A picture change runs in three
 * steps: tapping the picture starts a gallery pick, onActivityResult hands the picked URI to the
 * cropper launcher, and the crop callback decodes the file into the bitmap field and calls
 * Upload_Image. The bitmap field is the state shared between the crop callback and the upload
 * request, whose file part is built from it, and it is cleared once the server answers with a
 * known status. Details are refreshed both at setup and on every resume.
 */
package com.calvovel.investx.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.calvovel.investx.auth.LoginActivity;
import com.calvovel.investx.databinding.FragmentProfileBinding;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.ui.MainActivity;
import com.calvovel.investx.ui.activities.AddFund;
import com.calvovel.investx.ui.activities.ChangePassword;
import com.calvovel.investx.ui.activities.MyInvestment;
import com.calvovel.investx.ui.activities.ReportsActivity;
import com.calvovel.investx.ui.activities.WalletAddress;
import com.calvovel.investx.ui.activities.WithdrawActivity;
import com.calvovel.investx.utils.App_Controller;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.calvovel.investx.utils.VolleyMultipartRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends BaseFragment<FragmentProfileBinding> {


    /**
     * Cropped picture waiting to be sent; while it is null the upload request carries no file part
     * at all.
     */
    Bitmap bitmap = null;

    /**
     * Cropper launcher, created in initializer and launched from onActivityResult; launching it
     * before initializer has run would throw on the null field.
     */
    ActivityResultLauncher<CropImageContractOptions> cropImage;


    @Override
    protected FragmentProfileBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching, leaving it to the fragment framework to add the root view to
        // the container.
        return FragmentProfileBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initializer() {
        super.initializer();
        updateDetails();

        // AndroidX requires result launchers to be registered before the fragment reaches the
        // started state, so this has to stay in setup code rather than inside a click or result
        // handler.
        cropImage = registerForActivityResult(new CropImageContract(), result -> {
            if (result.isSuccessful()) {
                // BitmapFactory.decodeFile returns null when the file cannot be decoded; the
                // bitmap then stays null and the upload is sent without a picture part.
                bitmap = BitmapFactory.decodeFile(result.getUriFilePath(activity.getApplicationContext(), true));
                binding.dp.setImageBitmap(bitmap);
                // The new picture is shown locally before the server has accepted it.
                Upload_Image();
            }
        });
    }

    /**
     * Every value comes from the stored user, so the screen shows only what UserManager holds; the
     * hosting activity is also passed to MainActivity.updateBalance.
     */
    private void updateDetails() {
        binding.name.setText(" " + UserManager.getUserDetails(activity).getName());

        binding.balance.setText("$ " + UserManager.getUserDetails(activity).getBalance());

        MainActivity.updateBalance(activity);

        // With no stored picture URL the view keeps its current image; DiskCacheStrategy.ALL lets
        // Glide cache both the downloaded and the resized image on disk.
        if (UserManager.getUserDetails(activity).getProfile_picture() != null)
            Glide.with(activity)
                    .load(UserManager.getUserDetails(activity).getProfile_picture())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.dp);
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        // Each entry opens its screen on top of this activity; when the user comes back, onResume
        // reloads the name and balance.
        binding.addfund.setOnClickListener(view -> {
            startActivity(new Intent(activity, AddFund.class));
        });

        binding.changePassword.setOnClickListener(view -> {
            startActivity(new Intent(activity, ChangePassword.class));
        });

        binding.walletAddress.setOnClickListener(view -> {
            startActivity(new Intent(activity, WalletAddress.class));
        });

        binding.myInvestment.setOnClickListener(view -> {
            startActivity(new Intent(activity, MyInvestment.class));
        });

        binding.reportTo.setOnClickListener(view -> {
            startActivity(new Intent(activity, ReportsActivity.class));
        });

        binding.withdrawTo.setOnClickListener(view -> {
            startActivity(new Intent(activity, WithdrawActivity.class));
        });

        // Tapping the picture is the only way into the pick, crop and upload chain.
        binding.dp.setOnClickListener(view -> {
            openImage();
        });

        // Logout goes through a confirmation dialog; Cancel only closes it and keeps everything
        // stored.
        binding.logout.setOnClickListener(view -> {
            new AlertDialog.Builder(activity)
                    .setMessage("Are You Sure You Want To Logout...?")
                    .setPositiveButton("Yes", (di, i) -> {
                        Toast.makeText(activity, "LogOut Successfully", Toast.LENGTH_SHORT).show();
                        // Overwrites the stored details with an empty model, so screens that read
                        // UserManager afterwards find no user data.
                        UserManager.setUserDetails(new UserModel(), activity);
                        UserManager.setBooleanData(Utils.InvestX, false, activity);
                        UserManager.logoutUser();
                        startActivity(new Intent(activity, LoginActivity.class));
                        // finishAffinity closes this activity and the ones beneath it in the task,
                        // so Back from the login screen cannot return to the signed-in screens.
                        activity.finishAffinity();
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();

        });
        binding.addfund.setOnClickListener(view->{
            startActivity(new Intent(activity, AddFund.class));
        });

    }

    private void openImage() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        pickPhoto.setType("image/*");
        startActivityForResult(pickPhoto, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDetails();
    }

    /**
     * Compresses to JPEG at quality 80 out of 100; any failure, including a null bitmap, yields an
     * empty array instead of an exception.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Only an OK result for code 200 with a non-null URI reaches the cropper; a cancelled pick
        // does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                Uri imageUri = imageReturnedIntent.getData();
                if (imageUri != null) {
                    CropImageOptions cropImageOptions = new CropImageOptions();
                    // The picked URI is passed as the source, and these flags choose which picker
                    // sources the cropper itself may offer.
                    cropImageOptions.imageSourceIncludeGallery = false;
                    cropImageOptions.imageSourceIncludeCamera = true;
                    // fixAspectRatio keeps the crop window at one ratio while it is resized, and
                    // the window cannot shrink below 110 by 110.
                    cropImageOptions.fixAspectRatio = true;
                    cropImageOptions.minCropWindowWidth = 110;
                    cropImageOptions.minCropWindowHeight = 110;
                    CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(imageUri, cropImageOptions);
                    cropImage.launch(cropImageContractOptions);
                }
            }
        }
    }

    /**
     * Posts the cropped bitmap as multipart, with the user id as a form field and the stored token
     * as a bearer header. The loading shown here is dismissed on every answer and on failure.
     */
    private void Upload_Image() {

        showLoading();
        // Endpoint built from the shared base URL in Utils.
        String upload_url = Utils.API_URL + "upload_profile_picture.php";

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, upload_url, response -> {
            // The whole body is read as text in the platform default charset and must be a JSON
            // object with a status field.
            String resultResponse = new String(response.data);

            JSONObject jsonObject = null;
            try {
                Utils.showErrorLog("profile image Set", resultResponse);
                jsonObject = new JSONObject(resultResponse);
                // On success the server message is shown and UpdateSystem is given a callback that
                // receives a user model; the bitmap is dropped there and the picture URL from that
                // model is loaded into the view.
                if (jsonObject.getString("status").equals("success")) {
                    dismissLoading();
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                    UpdateSystem(activity, userModel -> {
                        this.bitmap = null;
                        if (userModel.getProfile_picture() != null)
                            Glide.with(activity)
                                    .load(userModel.getProfile_picture())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.dp);

                    });
                } else if (jsonObject.getString("status").equals("error")) {
                    // On a status of error the server message is shown and the pending bitmap is
                    // dropped, so it cannot be sent again by mistake.
                    dismissLoading();
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    bitmap = null;
                }
            } catch (JSONException e) {
                // A body that is not JSON, or lacks status or message, ends here with a generic
                // toast.
                e.fillInStackTrace();
                dismissLoading();
                Toast.makeText(activity, "Unexpected error", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Network and HTTP failures are handed to Utils.parseVolleyError with the activity
            // after the loading is hidden.
            dismissLoading();
            Utils.parseVolleyError(error, activity);
        }) {
            /*
         * If you want to add more parameters with the image
         * you can do it here
         * here we have only one parameter with the image
         * which is userid
         * */
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // userid is read from the stored user each time the form fields are built.
                params.put("userid", UserManager.getUserDetails(activity).getUserid());
                Log.e("upload_profile_picture", "getParams: " + params);
                return params;
            }

            /*
             * Here we are passing the image under a fixed file name
             * */
            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // Reads the field whenever this is called, so it sends the bitmap held at that
                // moment; the JPEG bytes go under the form name profile_picture with file name
                // image.jpg.
                if (bitmap != null) {
                    params.put("profile_picture", new DataPart("image.jpg", getFileDataFromDrawable(bitmap), "image/jpeg"));
                }
                return params;    //These parameters will be passed to the server
            }

            /*
             * Here we are passing the header with the post request
             * as we have passed authentication
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Volley asks for headers when it performs the request, so the token is read from
                // the stored user at send time.
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };

        RequestQueue volleyQueue = App_Controller.getRequestQueue();
        // A zero retry count with no backoff makes a single attempt within
        // Utils.REQUEST_TIMEOUT_MS, so a slow upload is not posted a second time.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                Utils.REQUEST_TIMEOUT_MS,
                0,
                0.0f
        ));
        // Clears the shared queue's whole response cache, not only entries for this URL, before
        // queueing.
        volleyQueue.getCache().clear();
        volleyQueue.add(volleyMultipartRequest);

    }


}
