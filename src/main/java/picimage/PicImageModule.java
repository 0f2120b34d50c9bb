/*
 * Registers the picture-image feature with the module system: a Gson adapter factory, three
 * modules it depends on, and two atoms. Each atom pairs an identifier with the creators that build
 * its view or controller.
 */
package picimage;

import app.action.Action;
import app.action.ImageUploadOperation;
import app.action.PicImageController;
import app.action.UploadImage;
import app.inflate.LayoutViewFactory;
import parsable.ParsableAtom;
import app.space.divider.SpaceModule;
import app.text.atoms.TextAtoms;
import app.webservice.WebserviceModule;
import atoms2.AtomWithCreators;
import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import controllers.ControllerFactory;
import module.Module;

public class PicImageModule extends Module {

    /**
     * Created on the first get() call and returned from then on; the private constructor keeps
     * other code from making more.
     */
    private static PicImageModule instance;
    public static final String PIC_IMAGE = "PicImage";
    public static final String UPLOAD_IMAGE = "UploadImage";

    private PicImageModule(){}

    public static PicImageModule get(){
        if (instance== null){
            instance = new PicImageModule();
        }
        return instance;
    }

    @Override
    public void build(GsonBuilder gsonBuilder) {
        // Gson consults this factory for Action and UploadImage types, so those types are read and
        // written through their own adapters.
        gsonBuilder.registerTypeAdapterFactory(AdapterFactories.create());
    }

    @Override
    public Module[] dependencies() {
        // Each call returns a new array, but every entry is the other module's shared instance
        // from its get().
        return new Module[]{
                SpaceModule.get(),
                TextAtoms.get(),
                WebserviceModule.get(),
        };
    }

    @Override
    public Atom[] atoms() {
        return new Atom[]{
                createPicImageAtom(),
                createUploadImageAtom(),
        };
    }

    /**
     * The PicImage atom has two creators: one inflates the uv_pic_image layout, and one wraps each
     * Action in a PicImageController. The atom is paired with Action in ParsableAtom.create.
     */
    private Atom createPicImageAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(PIC_IMAGE)
                .creator(new LayoutViewFactory(com.lanravia.universe.picimage.R.layout.uv_pic_image))
                .creator(new ControllerFactory<Action>() {
                    @Override
                    public Controller create(Action element) {
                        return new PicImageController(element);
                    }
                })
                .build(), Action.class);
    }

    private Atom createUploadImageAtom(){
        // UploadImage has no view creator; it only yields an ImageUploadOperation that shows the
        // uv_webservice layout.
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(UPLOAD_IMAGE)
                .creator(new ControllerFactory<UploadImage>() {
                    @Override
                    public Controller create(UploadImage element) {
                        return new ImageUploadOperation(
                                com.lanravia.universe.picimage.R.layout.uv_webservice,
                                element);
                    }
                })
                .build(), UploadImage.class);
    }
}
