/*
 * Fetches an image from a URL on a background thread and shows it in the ImageView passed to the
 * constructor. execute must receive the URL string as its first parameter. doInBackground hands it
 * to downloadBitmap, and AsyncTask delivers the returned Bitmap to onPostExecute on the UI thread.
 */
package ir.normebex.mpl.pecpayment.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

final class BitmapDownloadTask extends AsyncTask {
    private ImageView imageView;

    public BitmapDownloadTask(ImageView img) {
        imageView = img;
    }

    /**
     * Actual download method.
     */
    private static Bitmap downloadBitmap(String... url) {
        Log.d("SSSSS", "HERE!!!!!!");
        String imageURL = url[0];
        Bitmap bitmap = null;
        try {
            // Download Image from URL
            InputStream input = new URL(imageURL).openStream();
            // Decode Bitmap
            bitmap = BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a network error, leaves bitmap null. So
            // does a stream BitmapFactory cannot decode. That null is then passed to
            // setImageBitmap.
            e.printStackTrace();
        }
        return bitmap;
    }

    // Binds the bitmap to the view
    @Override
    protected final void onPostExecute(Object bitmap) {
        imageView.setImageBitmap((Bitmap) bitmap);
    }

    @Override
    protected final Object doInBackground(Object[] param) {
        return downloadBitmap((String) param[0]);
    }
}
