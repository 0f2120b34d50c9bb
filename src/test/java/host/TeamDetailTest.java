package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A team link opens the team page with the server's team and its news tab; the media sub-tab
 * loads the media news. An unknown team's link shows the app's error.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailTest {
    @BeforeClass
    public static void startApi() throws Exception {
        AppHost.api();
    }

    @Test
    public void teamLinkOpensTheTeamWithItsNewsTabs() throws Exception {
        AppHost.returningUser();
        Activity screen = AppHost.launch("https://sportsapp.example/team/201",
                a -> AppHost.visibleTexts(a).contains("پرسپولیس در دربی پیروز شد"), 15000);
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("پرسپولیس") && texts.contains("News")
                && texts.contains("Media") && texts.contains("پرسپولیس در دربی پیروز شد"));
        assertTrue(AppHost.api().requests().toString(), AppHost.api().requests().contains("/v8_2_0/team/division?id=201"));

        assertTrue(AppHost.tapText(screen, "Media"));
        screen = AppHost.follow(screen, a -> AppHost.visibleTexts(a).contains("الهلال و النصر به تساوی رضایت دادند"), 5000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("الهلال و النصر به تساوی رضایت دادند"));
        assertTrue(AppHost.api().requests().toString(),
                AppHost.api().requests().stream().anyMatch(r -> r.contains("news/list/tag?tag=video")));

        // a team the server does not know: its not-found shows as the app's error
        screen = AppHost.launch("https://sportsapp.example/team/299",
                a -> AppHost.visibleTexts(a).contains("Error operation failed"), 15000);
        texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Error operation failed") && texts.contains("Try again")
                && !texts.contains("پرسپولیس"));
        subscriptionParcelsWhole();
        trophiesParcel();
    }

    /** A team's info with a trophy, parcelled as when its state is saved, reads back whole. */
    private static void trophiesParcel() {
        team.info.TeamInfo info = app.network.SwordSystem.get().gson().fromJson("{\"trophies\":[{\"league\":{\"id\":\"101\","
                + "\"title\":\"لیگ برتر\",\"country\":{\"id\":\"1\",\"name\":\"ایران\"}},\"favorableItems\":[{\"title\":\"قهرمانی\",\"value\":\"7\"}]}]}", team.info.TeamInfo.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeParcelable(info, 0);
        parcel.setDataPosition(0);
        team.info.TeamInfo back = parcel.readParcelable(team.info.TeamInfo.class.getClassLoader());
        assertTrue(String.valueOf(back), info.trophyList().equals(back.trophyList()));
        parcel.recycle();
    }

    /** A team's subscription, parcelled with its channel items, reads back without eating what follows it. */
    private static void subscriptionParcelsWhole() {
        app.sports.ChannelSubscription sub = new app.sports.ChannelSubscription(true, java.util.Arrays.asList("goal"));
        sub.setSubscribeItems(new java.util.ArrayList<app.channels2.SubscribedChannel>());
        android.os.Parcel parcel = android.os.Parcel.obtain();
        sub.writeToParcel(parcel, 0);
        parcel.writeString("next");
        parcel.setDataPosition(0);
        app.sports.ChannelSubscription back = app.sports.ChannelSubscription.CREATOR.createFromParcel(parcel);
        assertTrue(back.isSelected() && back.channels().contains("goal"));
        assertTrue("next".equals(parcel.readString()));
        parcel.recycle();
    }
}
