/*
 * Extends the web service element with raw file bytes to upload, and with a factory that builds a
 * ready element from a URL and a loading model. The bytes sit in a transient field outside the
 * builder, so create attaches them after build. They take no part in the subclass's equality,
 * hashing or builder copy.
 */
package app.action;

import app.atom.Universe;
import app.flag.Flag;
import app.flag.Flags;
import app.loading.LoadingModel;
import app.target.PageElement;
import app.target.PageFlag;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.operation.OperationHolder;
import com.lanravia.universe.operation.WebserviceElement;

import java.util.ArrayList;
import java.util.List;

public abstract class UploadImage extends WebserviceElement {

    /**
     * Transient, so Java serialization and Gson's default settings skip it. The array is stored by
     * reference, not copied.
     */
    private transient byte[] fileData;

    /**
     * Builds with atom "UploadImage" and the OVERLAY and NO_TOOLBAR page flags. A null url makes
     * the builder throw NullPointerException, while loadingModel is set as given.
     */
    public static UploadImage create(String url, LoadingModel loadingModel, byte[] file) {
        List<Flag> pageFlags = new ArrayList<>();
        pageFlags.add(PageFlag.OVERLAY);
        pageFlags.add(PageFlag.NO_TOOLBAR);
        final UploadImage uploadImage = (UploadImage) new UploadElementImpl.UploadElementImplBuilder()
                .atom(Universe.atom("UploadImage"))
                .url(url)
                .loading(loadingModel)
                .flags(Flags.create(pageFlags))
                .build();
        uploadImage.file(file);
        return uploadImage;
    }

    public static TypeAdapter<UploadImage> adapter1(Gson gson) {
        return PageElement.adapter(new OperationTypeAdapterHolder.OperationTypeAdapter(gson));
    }

    public void file(byte[] fileData) {
        this.fileData = fileData;
    }

    public byte[] file() {
        return fileData;
    }

    @Override
    public abstract UploadImageBuilder toBuilder();

    /**
     * Redeclares each setter with UploadImageBuilder as the return type, so chained calls keep
     * access to the upload-specific methods without casts.
     */
    public abstract static class UploadImageBuilder extends ElementBuilder {

        @Override
        public abstract UploadImageBuilder title(String title);

        @Override
        public abstract UploadImageBuilder atom(Atom atom);

        @Override
        public abstract UploadImageBuilder id(String id);

        protected abstract List<Event> events();

        @Override
        public abstract UploadImageBuilder events(List<Event> events);

        @Override
        public abstract UploadImageBuilder target(PageElement target);

        @Override
        public abstract UploadImageBuilder flags(Flags flags);

        @Override
        public abstract UploadImageBuilder options(List<PageElement> options);

        @Override
        public abstract UploadImageBuilder url(String url);

        @Override
        public abstract UploadImageBuilder networkAtom(Atom networkAtom);

        @Override
        public abstract UploadImageBuilder refreshInterval(Integer refreshInterval);

        @Override
        public abstract UploadImageBuilder loading(LoadingModel loading);

        @Override
        public abstract UploadImageBuilder hasLoading(Boolean hasLoading);

        @Override
        public abstract UploadImageBuilder listener(OperationHolder listener);

        /**
         * Narrowed to UploadImage, so each concrete builder must return an instance of it.
         */
        @Override
        protected abstract UploadImage newInstance();
    }

}
