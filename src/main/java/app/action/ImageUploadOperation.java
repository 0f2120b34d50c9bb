/*
 * Sends an image's bytes as a multipart POST and tells the controller that opened this operation
 * how it went. provideOperation reads the bytes and the URL from the bound element, which must be
 * an UploadImage. It hands the request and the caller's callback to Sword. onResponse and
 * onFailure each run the base handling first and then notify the target controller, but only when
 * it is a PicImageListener.
 */
package app.action;

import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.operation.BaseOperation;
import com.lanravia.universe.picimage.PicImageListener;

import app.net.ApiClient;
import app.operation.OperationTask;
import app.sword.listener.Callback;
import app.target.PageElement;
import app.basic.ContentElement;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadOperation extends BaseOperation<PageElement> {

    /**
     * layoutId and element go straight to the base class; element must be an UploadImage, because
     * provideOperation casts element() to that type.
     */
    public ImageUploadOperation(int layoutId, UploadImage element) {
        super(layoutId, element);
    }


    /**
     * Bundle constructor that Conductor uses to recreate the controller; the restored element
     * still has to be an UploadImage for the cast in provideOperation.
     */
    public ImageUploadOperation(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected OperationTask<PageElement> provideOperation(final ContentElement element, Callback<PageElement> callback) {


        // One form part named file with file name file and type image/jpg; its bytes come from
        // element() cast to UploadImage, so any other element type throws ClassCastException here.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "file", RequestBody.create(MediaType.parse("image/jpg"), ((UploadImage) element()).file()))
                .build();

        // The request goes to element().url(); Sword is given the caller's callback and
        // PageElement as the result type.
        Sword sword = Sword.<PageElement>builder()
                .request(ApiClient.newRequest(element().url())
                        .post(requestBody)
                        .build()
                )
                .callback(callback)
                .type(PageElement.class)
                .build();

        // The task is tied to this controller's instance id.
        return new OperationTask<>(getInstanceId(), sword);
    }


    @Override
    protected void onResponse(PageElement content) {
        super.onResponse(content);
        // The target is optional: a null target, or one that is not a PicImageListener, fails the
        // instanceof check and gets no notice.
        Controller targetController = getTargetController();
        if (targetController instanceof PicImageListener) {
            ((PicImageListener) targetController).onSuccess();
        }
    }

    @Override
    protected void onFailure(Exception e) {
        super.onFailure(e);
        Controller targetController = getTargetController();
        if (targetController instanceof PicImageListener) {
            ((PicImageListener) targetController).onFailure();
        }
    }

}
