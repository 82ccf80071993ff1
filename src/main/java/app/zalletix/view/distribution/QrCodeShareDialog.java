/*
 * Builds the dialog from its layout, sets the name at once and fetches the QR picture
 * asynchronously, keeping the loaded Bitmap for a later save. Tapping the save text calls
 * savePicture. That method names a timestamped file in the app-specific pictures folder, hands it
 * and the kept Bitmap to BitmapSaver, and reports the result through the optional SaveCallback.
 * The callback can be set at any time before the tap.
 */
package app.zalletix.view.distribution;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.Component.imageLoader.listener.ImageLoadListener;
import com.u1city.androidframe.common.image.BitmapSaver;
import com.u1city.module.widget.BaseDialog;

import java.io.File;

import app.zalletix.R;

/**
 * Shows the superior guider's name and WeChat QR code; "save" writes the QR picture to a file in the
 * app's pictures folder and reports the outcome to the SaveCallback.
 */
public class QrCodeShareDialog extends BaseDialog {

    public interface SaveCallback {
        void onSaveSuccess(String filePath);

        void onSaveFail();
    }

    private final TextView mTvName;
    private final ImageView mIvQrCode;
    private final TextView mTvSave;

    /**
     * Set only by a successful image load. onLoadFailed leaves it untouched, so until a load
     * succeeds it stays null, and that value is what a save hands to BitmapSaver.
     */
    private Bitmap qrCodeBitmap;
    private SaveCallback saveCallback;

    public QrCodeShareDialog(Activity activity, String inviterName, String qrCodeUrl) {
        super(activity, R.layout.dialog_qr_code_share, R.style.dialog_common);
        mTvName = findViewById(R.id.qr_code_share_name_tv);
        mIvQrCode = findViewById(R.id.qr_code_share_code_iv);
        mTvSave = findViewById(R.id.qr_code_share_save_tv);
        mTvName.setText(inviterName);
        initDialog();
        ImageLoader.getInstance().loadBitmap(activity, qrCodeUrl, new ImageLoadListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                qrCodeBitmap = bitmap;
                mIvQrCode.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(String url) {
            }
        });
    }

    public void setSaveCallback(SaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    @Override
    public void initListeners() {
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qr_code_share_save_tv) {
            savePicture();
        }
    }

    private void savePicture() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A missing folder is created first, and file stays null when the storage folder is
        // unavailable or cannot be made. The millisecond timestamp gives each save its own name,
        // so repeated saves never overwrite one another.
        File file = dir != null && (dir.isDirectory() || dir.mkdirs())
                ? new File(dir, "qrcode_" + System.currentTimeMillis() + ".jpg") : null;
        boolean saved = BitmapSaver.save(file, qrCodeBitmap);
        // Without a callback the save still runs, but its outcome is dropped.
        if (saveCallback != null) {
            if (saved) {
                saveCallback.onSaveSuccess(file.getAbsolutePath());
            } else {
                saveCallback.onSaveFail();
            }
        }
    }
}
