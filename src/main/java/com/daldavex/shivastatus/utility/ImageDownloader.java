/*
 * Fetches the image at the first parameter off the main thread, picks a folder from the type
 * string and saves the picture there. It then hands the path back on the main thread. The path
 * reaches a caller only when the context is an ImagesSliderActivity, through its
 * OnImageDownloaded.
 */
package com.daldavex.shivastatus.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.daldavex.shivastatus.ImagesSliderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads one image URL, writes it as a JPEG and returns the file path. A non-image body that
 * decodes to null writes no file and returns null, and any other failure ends in the catch and
 * returns null.
 */
public class ImageDownloader extends AsyncTask<String, Void, String> {
    private static final String TAG = "ImageDownloader";
    private Context context;
    private String type;

    public ImageDownloader(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    protected String doInBackground(String... params) {
        Log.e(TAG, "doInBackground: ");
        String s = null;
        try {
            // A null or empty URL skips all work, so s stays null and null is returned.
            if (params[0] != null && !params[0].equals("")) {
                URL imageURL = new URL(params[0]);
                InputStream is = imageURL.openConnection().getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                if (bitmap == null)
                    return null;
                String storagePath = null;

                // "SHARE" uses the app's own external files folder, while "SAVE" uses a shared
                // folder named by Constants.DIRECTORY_NAME at the root of external storage.
                if (type.equals("SHARE")) {
                    storagePath = context.getExternalFilesDir(null) + File.separator;
                } else if (type.equals("SAVE")) {
                    storagePath = Environment.getExternalStorageDirectory().toString();
                    storagePath = storagePath + File.separator + Constants.DIRECTORY_NAME;
                    if (new File(storagePath).mkdir()) {
                    }
                    storagePath = storagePath + File.separator;
                }
                // The name is the current time in milliseconds plus a fixed suffix, so
                // 1700000000123 gives "1700000000123IMG_FD.jpeg", and calls made in different
                // milliseconds get different names.
                String filename = System.currentTimeMillis() + "IMG_FD.jpeg";
                File imagepath = new File(storagePath, filename);

                if (imagepath.exists())
                    imagepath.delete();

                OutputStream fOut = new FileOutputStream(imagepath);
                // Quality 100 is the highest JPEG setting, and the picture is re-encoded as JPEG
                // whatever format it arrived in.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();

                // A path is returned only if its file exists after writing.
                if (imagepath.exists()) {
                    Log.e(TAG, "doInBackground: existed");
                    s = imagepath.getPath();
                } else
                    Log.e(TAG, "doInBackground: file not exists");

            }
        } catch (Exception e) {
            Log.e(TAG, "doInBackground: exception");
            e.printStackTrace();
        }

        return s;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.e(TAG, "onPostExecute: " + result);
        // With any other context the path is logged and then dropped.
        if (context instanceof ImagesSliderActivity) {
            ((ImagesSliderActivity) context).OnImageDownloaded(result);
        }
    }

    public interface ImageDownloadable {
        void OnImageDownloaded(String imagePath);
    }
}
