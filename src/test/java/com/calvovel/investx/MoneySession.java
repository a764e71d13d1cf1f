package com.calvovel.investx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.ui.MainActivity;
import com.canhub.cropper.CropImage;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** Helpers of the money-job tests: list rows, started screens, the crop flow. */
public abstract class MoneySession extends StubSession {
    /** The service's user record, for checking balance and team figures afterwards. */
    JSONObject user(String token) throws Exception {
        // Read from the service, not from the session in prefs, so it shows the live balance.
        return post("get_user_details.php", token).getJSONObject("user");
    }

    static MainActivity mainOnTab(int item) {
        // The tab's contents may load later, so callers wait for their views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        return main;
    }

    /** Lays the list out and returns the row view at the position, once the list has it. */
    static View row(Activity activity, int listId, int position) {
        // Waits until the adapter holds more than position items, so the index exists.
        waitFor(() -> {
            RecyclerView rv = activity.findViewById(listId);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > position;
        });
        RecyclerView rv = activity.findViewById(listId);
        // An exact 1080x4000 size lays out the rows. A position beyond what fits has no holder,
        // and the next line then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the snackbar shown in the activity, or null. */
    static String snackbar(Activity activity) {
        // Null when no snackbar is in this activity's window.
        View v = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The next started intent of the screen class or action, skipping others (permission requests) before it. */
    static Intent started(Activity from, String classOrAction) {
        // Skipped intents are consumed, so a later call will not see them.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (classOrAction.equals(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction())) return i;
        throw new AssertionError("not started: " + classOrAction);
    }

    static Intent started(Activity from, Class<?> screen) {
        return started(from, screen.getName());
    }

    /** Taps the picture view, answers the gallery pick, then CropImageActivity with a cropped file. */
    static void pickAndCrop(Activity activity, View picture) throws Exception {
        // A real 120x120 PNG in the cache gives the pick and the crop a file to point at.
        File png = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture.performClick();
        Intent pick = started(activity, Intent.ACTION_PICK);
        // The pick answers with the PNG's URI, after which the screen starts the cropper.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = started(activity, "com.canhub.cropper.CropImageActivity");
        Rect whole = new Rect(0, 0, 120, 120);
        // The crop result reuses the same file for both URIs, with the whole 120x120 rect, no
        // error, rotation 0 and sample size 1.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(png), Uri.fromFile(png), null, new float[8], whole, 0, whole, 1)));
    }
}
