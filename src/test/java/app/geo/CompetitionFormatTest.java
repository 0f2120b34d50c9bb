package app.geo;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompetitionFormatTest {
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(CompetitionFormat.class, new CompetitionFormatDeserializer())
            .create();

    @Test
    public void readsTheServersDisplayStrings() {
        assertEquals(CompetitionFormat.DomesticLeague, gson.fromJson("\"Domestic league\"", CompetitionFormat.class));
        assertEquals(CompetitionFormat.InternationalSuperCup,
                gson.fromJson("\"International super cup\"", CompetitionFormat.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownFormatFailsTheParse() {
        gson.fromJson("\"domestic league\"", CompetitionFormat.class);
    }

    @Test
    public void survivesAParcelByName() {
        Parcel parcel = Parcel.obtain();
        CompetitionFormat.DomesticCup.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(CompetitionFormat.DomesticCup, CompetitionFormat.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
