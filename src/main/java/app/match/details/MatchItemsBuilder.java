/*
 * Turns one match's detail payload into the flat, ordered list of rows for a match details screen.
 * getData is the entry point: it resets the list and appends sections in a fixed order, each
 * behind a header, and calls the private builders for the timeline, latest matches and key
 * players. The timeline builder sorts incidents ascending, brackets them with a start marker and
 * an optional end marker, and inserts period dividers. It then reverses the rows so the newest
 * comes first. The team infos supply logos and names, and the status string decides which markers
 * and dividers appear.
 */
package app.match.details;

import android.content.Context;

import app.match.TeamInfo;

import app.match.json.KeyPlayer;
import app.match.json.MatchEvent;

import app.match.items.AdsItem;
import app.match.items.AboutMatchItem;
import app.match.items.IncidentDividerItem;
import app.match.items.IncidentItem;
import app.match.items.IncidentLegendItem;
import app.match.items.HeaderItem;
import app.match.items.KeyPlayerItem;
import app.match.items.LatestMatchItem;
import app.match.items.ListItem;
import app.match.items.ManOfTheMatchItem;
import app.match.items.RankingItem;

import app.match.model.MatchStatus;

import com.lanravia.medal.R;

import incident.IncidentType;
import incident.IncidentUtils;

import sports.model.Incident2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MatchItemsBuilder {
   private List<ListItem> items;
   private MatchEvent details;
   private TeamInfo homeTeam;
   private TeamInfo awayTeam;
   private String status;
   private Context context;
   /**
    * Set on each getData call; true when the payload has at least one incident, which selects the
    * full timeline over the bare start marker.
    */
   boolean hasIncidents=false;

   public MatchItemsBuilder(MatchEvent details, TeamInfo homeTeamInfo, TeamInfo awayTeamInfo, String status, Context context) {
      this.details = details;
      this.homeTeam = homeTeamInfo;
      this.awayTeam = awayTeamInfo;
      this.status = status;
      this.context = context;
   }


   public List<ListItem> getData() {

      // A fresh list is made on every call, so repeated calls never accumulate rows; a null
      // payload yields an empty list.
      items = new ArrayList<>();

      if (details == null)
         return items;

      if (details.manOfTheMatch() != null) {
         items.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_man_of_the_match)));
         items.add(new ManOfTheMatchItem(details.manOfTheMatch()));
      }

      /** Builds the timeline items */
      boolean addedLegend = false;
     hasIncidents = details.incidents() != null && details.incidents().size() > 0;


      // addedLegend records whether an AdsItem has been placed. At most one AdsItem is added:
      // after the timeline when there is one, otherwise after the about-match section.
      if (hasIncidents) {
         items.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_timeline)));
         items.addAll(buildIncidentItems());
         items.add(new IncidentLegendItem());
         items.add(new AdsItem());
         addedLegend = true;
      }

      // Reached only when there are no incidents. A match whose status key is gameStarted still
      // gets a timeline header holding just the start marker. Here status is the argument of
      // equals, so a null status is tolerated.
      if(!hasIncidents && MatchStatus.GAME_STARTED.getKey().equals(status)){
         items.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_timeline)));
         items.addAll(buildStartMarkerItems());
         items.add(new IncidentLegendItem());
         if(!addedLegend){
            items.add(new AdsItem());
            addedLegend = true;
         }
      }

      if (details.aboutMatchItems() != null && details.aboutMatchItems().size() > 0) {
         items.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_about_match)));
         items.add(new AboutMatchItem(details.aboutMatchItems()));
         if (!addedLegend){
            items.add(new AdsItem());
         }
      }

      if (details.latestMatches() != null) {
         items.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_match_details)));
         items.add(buildLatestMatchesItem());
      }

      /** standing - or ranking */
      if (details.ranking() != null && details.ranking().size() == 2) {
         // This section appears only when ranking holds exactly two entries; one or three entries
         // skip it.
         items.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_ranking)));
         items.add(new RankingItem(details.ranking()));
      }

      /** Builds the key player items */
      if (details.keyPlayers() != null && details.keyPlayers().size() > 0) {
         items.add(new HeaderItem(context.getResources().getString(R.string.mdl_st_common_phrase_key_players)));
         items.addAll(buildKeyPlayerItems());
      }

      return items;
   }

   private Collection<? extends ListItem> buildStartMarkerItems() {
      List<ListItem> items = new ArrayList<>();
      // A synthetic START incident with an empty time and id. It carries the divider flag so that
      // a line joins it to the next row.
      IncidentItem startItem = new IncidentItem(Incident2.builder()
              .isHome(true)
              .time("")
              .date(0l)
              .id("")
              .type(IncidentType.START.getValue())
              .build());
      startItem.setHasDivider(true);
      items.add(startItem);

      return items;
   }

   /**
    * Needs both team infos with logo data; a null anywhere in the logo chain throws before the
    * item is built.
    */
   private ListItem buildLatestMatchesItem() {
      String homeImageUrl = homeTeam.logoText().logo().url();
      String awayImageUrl = awayTeam.logoText().logo().url();
      return new LatestMatchItem(details.latestMatches(), homeImageUrl, awayImageUrl);
   }

   private Collection<? extends ListItem> buildKeyPlayerItems() {
      List<ListItem> items = new ArrayList<>();
      for (KeyPlayer player : details.keyPlayers()) {
         // The key players come in home, away pairs.
         TeamInfo team = items.size() % 2 == 0 ? homeTeam : awayTeam;
         items.add(new KeyPlayerItem(player, team.logoText().title().text(), team.logoText().logo().url()));
      }
      return items;
   }

   private Collection<? extends ListItem> buildIncidentItems() {
      List<ListItem> items = new ArrayList<>();
      // Sorting ascending first lets the boundary checks compare each incident with the one just
      // before it in match time.
      List<Incident2> incidents = IncidentUtils.sortedIncidentsAscending(details.incidents());


      // Added before any incident, so after the final reverse it ends up as the bottom row.
      IncidentItem startItem = new IncidentItem(Incident2.builder()
              .isHome(true)
              .time("")
              .date(0l)
              .id("")
              .type(IncidentType.START.getValue())
              .build());
      startItem.setHasDivider(true);
      items.add(startItem);
      for(int i =0; i<incidents.size(); i++){
         IncidentItem item = new IncidentItem(incidents.get(i));
         // Each incident time must parse as an integer, otherwise NumberFormatException ends the
         // whole build. The first incident is compared against 0.
         int time = Integer.parseInt(incidents.get(i).time());
         int prevTime;
         if(i<=0){prevTime=0;}else{
             prevTime = Integer.parseInt(incidents.get(i - 1).time());
         }

         // A divider goes in before the first incident past each boundary (45, 90, 105). A jump
         // from 40 to 100 crosses two boundaries and adds FIRST_HALF then SECOND_HALF; after the
         // reverse, SECOND_HALF reads above FIRST_HALF.
         if(time>45 && prevTime<=45){
            items.add(new IncidentDividerItem(IncidentDividerItem.DividerType.FIRST_HALF));
         }
         if(time>90 && prevTime<=90){
             items.add(new IncidentDividerItem(IncidentDividerItem.DividerType.SECOND_HALF));
         }

         if(time>105 && prevTime<=105){
             items.add(new IncidentDividerItem(IncidentDividerItem.DividerType.FIRST_EXTRA_HALF));
         }
         
          boolean hasDivider;
         // The last incident connects onward only when the match is FINAL, because only then is an
         // end marker appended. Status must be non-null here.
         if(i==incidents.size()-1){
            hasDivider= status.equals(MatchStatus.FINAL.getKey());
         }else{
              hasDivider = hasDividerAfter(i,incidents);
         }
         item.setHasDivider(hasDivider);
            items.add(item);
      }

      if (status.equals(MatchStatus.FINAL.getKey())){
          // Appended last so that the reverse puts it at the top of the timeline; it gets no
          // divider because it becomes the first row.
          IncidentItem endItem = new IncidentItem(Incident2.builder()
                  .isHome(true)
                  .time("2000")
                  .date(0l)
                  .id("")
                  .type(IncidentType.END.getValue())
                  .build());
          endItem.setHasDivider(false);
          items.add(endItem);
      }
      // Turns ascending match time into newest-first order; each divider stays between the same
      // two incidents.
      Collections.reverse(items);
      return items;
   }

   /**
    * Decides whether incident idx connects to the next one. It returns false when the next
    * incident crosses a period boundary, because a divider row sits between them. For times 30,
    * 40, 50, index 0 gets true and index 1 gets false, since 50 passes 45 while 40 does not.
    */
   private boolean hasDividerAfter(int idx, List<Incident2> ordered) {
      if(idx == ordered.size()-1){
         return status.equals(MatchStatus.FINAL.getKey());
      }

      int nextIdx = idx+1;
      if(nextIdx>ordered.size()-1){
         return false;
      }
      int nextTime = Integer.parseInt(ordered.get(nextIdx).time());
      int currentTime;
      if(nextIdx<=0){
          currentTime = 0;
      }else{
          currentTime = Integer.parseInt(ordered.get(nextIdx - 1).time());
      }

      if(nextTime>45 && currentTime<=45){return false;}
      if(nextTime>90 && currentTime<=90){return false;}
      if(nextTime>105 && currentTime<=105){return false;}
      return true;
   }

}
