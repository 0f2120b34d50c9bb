/*
 * Lets the user pick an image, shrinks it, and passes it on. Binding launches the picker;
 * onActivityResult decodes the chosen image and scales its longest side to 500 or 250 pixels. It
 * then compresses the image to JPEG, gives the bytes and bitmap to a PicImageListener target, and
 * closes this controller. Finally it navigates to an UploadImage built from the bound element's
 * upload URL and loading model.
 */
package app.action;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.universe.picimage.Crop.Crop;
import com.lanravia.universe.picimage.PicImageListener;
import com.lanravia.universe.picimage.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

import app.atom.Universe;
import app.controller.ToolbarController;
import app.navigation.ControllerNavigator;

public class PicImageController extends ToolbarController<Action> {

    /**
     * The bound element, kept from bind; onActivityResult reads the upload URL and loading model
     * through element() instead.
     */
    private Action imageElement;

    private ImageView imageView;
    /**
     * Longest side in pixels for images narrower than largeSize; smaller images are scaled up to
     * it as well.
     */
    private int thumbnailSize = 250;
    /**
     * Width threshold and also the longest side in pixels for images at least this wide.
     */
    private int largeSize = 500;

    public PicImageController(Bundle args) {
        super(args);
    }

    public PicImageController(Action imageElement) {
        super(imageElement);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return new FrameLayout(container.getContext());
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        imageView = (ImageView) view.findViewById(R.id.ivImage);

    }

    @Override
    public void bind(Action element) {
        super.bind(element);
        this.imageElement = element;
        // post defers the launch to the view's message queue, so the picker starts after bind has
        // returned; 203 is the request code matched in onActivityResult.
        view().post(new Runnable() {
            @Override
            public void run() {
                startActivityForResult(
                        Crop.selectImage(getActivity()),
                        203
                );
            }
    });
    }


    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result closes this controller; both later checks then fail, so
        // nothing is uploaded.
        if (data == null || resultCode != Activity.RESULT_OK) {
            ControllerNavigator.closeLast();
        }

        UploadImage uploadImage = null;

        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // result of the image picking started in bind()
                case 203:
                    Crop.ActivityResult result = Crop.getActivityResult(data);
                    byte[] bytes = null;
                    try {
                        // The chosen image is read through the content resolver from the URI that
                        // the crop result returns.
                        Bitmap bitmap = resizeForUpload(BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(result.getUri())));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // JPEG at quality 100; the same bytes go to the target and into the
                        // upload.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        bytes = stream.toByteArray();
                        deliverImage(bytes, bitmap);
                        // The bitmap is recycled as soon as provideImage returns, so a listener
                        // must not keep using it after that call.
                        bitmap.recycle();

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (bytes != null) {
                        // Built only when compression produced bytes; other request codes with
                        // RESULT_OK leave uploadImage null and the controller open.
                        uploadImage = UploadImage.create(element().uploadUrl(), element().loading(), bytes);
                        ControllerNavigator.closeLast();
                    }
                    break;
            }
        }

        if (uploadImage != null) {
            // Navigation runs after closeLast, so the upload starts only once this picker has been
            // closed with bytes in hand.
            Universe.navigator(uploadImage).navigate();
        }


    }

    /**
     * Does nothing when there is no target or the target is not a PicImageListener.
     */
    private void deliverImage(byte[] bytes, Bitmap originalBitmap) {
        Controller targetController = getTargetController();
        if (targetController == null) return;



        if (targetController instanceof PicImageListener) {
            ((PicImageListener) targetController).provideImage(bytes, originalBitmap);
            return;
        }


    }

    /**
     * Keeps the aspect ratio and sets the longer side to maxSize, rounding the other side down:
     * 1000x600 at 500 gives ratio 1.667 and 500x300, and 600x1000 gives 300x500. A square takes
     * the else branch and becomes maxSize x maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize ;
            width = (int) (height * bitmapRatio);
        }

        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    // wide images are scaled to largeSize, narrower ones to thumbnailSize
    private Bitmap resizeForUpload(Bitmap bitmap) {

        Bitmap bmp = null;
        // Example: 800x400 is at least 500 wide and becomes 500x250; 400x1200 is narrower and
        // becomes 83x250, because here it is the height that is capped.
        if (bitmap.getWidth() >= largeSize) {
            bmp = getResizedBitmap(bitmap, largeSize);

        }


        if (bitmap.getWidth() < largeSize) {
            bmp = getResizedBitmap(bitmap, thumbnailSize);
        }


        return bmp;
    }


    @SuppressLint("NewApi")
    protected  int sizeOf(Bitmap data) {
        // Bitmap byte size; before API 12 it is computed as row bytes times height, since
        // getByteCount is unavailable there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return data.getRowBytes() * data.getHeight();
        } else {
            return data.getByteCount();
        }
    }

}
