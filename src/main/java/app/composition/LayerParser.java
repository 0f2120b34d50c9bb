/*
 * Reads the fields of one layer object from a JsonReader and keeps only the name, index and
 * transform. These three values are then built into a LayerData.
 */
package app.composition;

import android.util.JsonReader;

import com.airbnb.lottie.model.animatable.AnimatableTransform;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.AnimatableTransformParser;

import content.LayerData;

import java.io.IOException;

class LayerParser {

    static LayerData parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        int id = 0;
        AnimatableTransform transform = null;

        // The caller must have begun the object and must end it afterwards. Unknown keys are
        // skipped so the reader stays in step. Missing keys leave the name and transform null and
        // the id 0.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "ind":
                    id = reader.nextInt();
                    break;
                case "ks":
                    transform = AnimatableTransformParser.parse(reader, composition);
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new LayerData(name, id, transform);

    }
}
