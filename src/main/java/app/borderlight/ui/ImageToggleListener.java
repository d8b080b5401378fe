/*
 * Switch handler on the image settings screen that saves whether the image is enabled. It refuses
 * to turn the image on until an image file exists in the app's files directory.
 */
package app.borderlight.ui;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.briterio.borderlight.ImgSettingActivity;

import java.io.File;

public class ImageToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final ImgSettingActivity activity;

    public ImageToggleListener(ImgSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // check image
        if (isChecked){
            // When the file is missing, a chooser for any image type opens with request code 1 and
            // a toast explains why. The method then returns without saving, so the stored flag
            // keeps its old value.
            if (!new File(activity.getFilesDir()+ File.separator+"transparant_view.png").exists()){

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(Intent.createChooser(intent,"Select image"), 1);
                Toast.makeText(activity,"Please select an image first.",Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Turning the switch off skips the file check and is always saved.
        ImgSettingActivity.getPrefs(activity).edit().putBoolean("com.briterio.borderlight.enableimage",isChecked).apply();
    }
}
