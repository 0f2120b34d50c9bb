/*
 * Registers the slider feature as a Module: build adds the slider Gson adapter factory, and atoms
 * supplies two parsable atoms. The "Slider" atom pairs a layout inflater with a binder that wraps
 * the inflated view in a SliderViewHolder. The "SliderWebServiceExecute" atom creates a
 * SliderFragment controller for a WebserviceElement.
 */
package app.slider;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.operation.WebserviceElement;
import com.lanravia.universe.slider.Slider;
import com.lanravia.universe.slider.SliderFragment;
import com.lanravia.universe.slider.SliderResources;
import com.lanravia.universe.slider.SliderViewHolder;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import controllers.ControllerFactory;
import app.inflate.LayoutViewFactory;
import module.Module;
import atoms2.AtomWithCreators;
import parsable.ParsableAtom;

public class SliderModule extends Module {

    /**
     * Ids the two atoms are registered under.
     */
    public static final String SLIDER = "Slider";
    public static final String SLIDER_WEBSERVICE_EXECUTE = "SliderWebServiceExecute";

    /**
     * Created on the first get call, and later calls return that same instance.
     */
    private static SliderModule instance;

    private SliderModule() {
    }

    public static SliderModule get() {
        if (instance == null) {
            instance = new SliderModule();
        }
        return instance;
    }

    @Override
    public void build(GsonBuilder builder) {
        // Lets the GsonBuilder read the Slider and SliderSize types named in the atoms below.
        builder.registerTypeAdapterFactory(AdapterFactoryBase.create());
    }

    @Override
    public Atom[] atoms() {
        // Each call builds new atom objects rather than reusing earlier ones.
        return new Atom[]{
                createSliderAtom(),
                createWebServiceAtom()

        };
    }

    /**
     * The inflater and the binder creator both use the uv_slider layout id, so the view the binder
     * receives comes from that layout.
     */
    private Atom createSliderAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(SLIDER)
                .creator(new LayoutViewFactory(SliderResources.LayoutIds.uv_slider))
                .creator(new AbstractLayoutBinderCreator(SliderResources.LayoutIds.uv_slider) {
                    @Override
                    public Binder2 create(View view) {
                        return SliderViewHolder.create(view);
                    }
                }).build(), Slider.class);
    }

    /**
     * Each WebserviceElement produces its own SliderFragment using the uv_webservice layout.
     */
    private Atom createWebServiceAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(SLIDER_WEBSERVICE_EXECUTE)
                .creator(new ControllerFactory<WebserviceElement>() {
                    @Override
                    public Controller create(WebserviceElement element) {
                        return new SliderFragment(SliderResources.LayoutIds.uv_webservice, element);
                    }
                }).build(), WebserviceElement.class);
    }
}
