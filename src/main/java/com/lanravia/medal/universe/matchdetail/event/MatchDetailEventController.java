/*
 * Shows the events tab of a match detail screen. It fetches a MatchEvent list through Sword,
 * builds list items from the first event using the team and status data in cover, and shows them
 * in an EventsAdapter while a shimmer skeleton covers the list until data arrives. The incidents
 * in that event are split by minute and applied through MatchUpdater to the match's value in the
 * live data system. Live incident callbacks update the adapter directly. cover must be set by
 * applyMatchDetail or a restore before bindData runs, and matchDetail comes from the constructor
 * or saved state.
 */
package com.lanravia.medal.universe.matchdetail.event;

import com.annimon.stream.Stream;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.atom.Universe;
import app.conductor.tabs.ListFragment;
import app.conductor.tabs.PagedResult;
import app.match.details.EventsAdapter;
import app.match.details.MatchItemsBuilder;
import app.match.items.ListItem;
import app.match.json.MatchEvent;
import app.match.model.MatchStatusChecks;
import app.model3.Match;
import app.model3.MatchItem;
import okhttp3.Request;
import com.google.gson.reflect.TypeToken;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.MatchDetailAware;
import com.lanravia.medal.universe.matchdetail.MatchEventHandler;
import com.lanravia.medal.universe.skeleton.SkeletonBinder;
import com.lanravia.medal.universe.smmatch.MatchUpdater;
import com.lanravia.nargeel.sword.Sword;
import incident.IncidentListener;
import sports.model.ApiResponse;
import sports.model.Cover;
import sports.model.Incident2;

import java.util.List;

public class MatchDetailEventController extends ListFragment<MatchEvent> implements IncidentListener,
		MatchDetailAware
{
	/**
	 * populateEvents dereferences cover, so it must be non-null by the time data is bound.
	 */
	private Cover cover;
	private ApiResponse matchDetail;
	private EventsAdapter adapter;
	private RecyclerView recyclerView;
	private FrameLayout contentContainer;
	private FrameLayout skeletonContainer;
	private MatchEvent eventData;
	private ViewSkeletonScreen skeletonScreen;
	/**
	 * Chooses which skeleton layout showSkeletonLoader inflates.
	 */
	private boolean isPlayTimePassed;

	public
	MatchDetailEventController(final Bundle args)
	{
		super(args);
	}

	public
	MatchDetailEventController(PagedResult<MatchEvent> events, int pageNo, ApiResponse matchDetail)
	{
		super(events, R.layout.m_match_detail_event_controller);
		this.matchDetail = matchDetail;
		// Only sets isPlayTimePassed, so it has to run before any skeleton is shown.
		hideRefreshing();
		final boolean isLive = MatchStatusChecks.isMatchLive(matchDetail.cover()
				.matchRow().data.getStatus());
		// Cached data is used only when the match is not live, so live matches always fetch fresh
		// events.
		useCachedData(!isLive);
	}


	private void hideRefreshing()
	{
		if(matchDetail != null && matchDetail.cover() != null
				&& matchDetail.cover().matchRow() != null
				&& matchDetail.cover().matchRow().data().getPlayTime() != null)
		{
			// True once the match's play time is earlier than the server clock; it stays false if
			// any part of the chain is null.
			isPlayTimePassed = matchDetail.cover().matchRow().data().getPlayTime() < AppServices.ServerClock.getCurrentTime();
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The keys must match the ones read back in onRestoreInstanceState. populateEvents needs
		// cover after a restore, and the incident paths need matchDetail.
		outState.putParcelable("event_controller_match_detail_cover", cover);
		outState.putParcelable("event_controller_match_detail", matchDetail);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		cover = savedInstanceState.getParcelable("event_controller_match_detail_cover");
		matchDetail = savedInstanceState.getParcelable("event_controller_match_detail");
	}

	@Override
	public Sword<List<MatchEvent>> getSwordObject(final Request request)
	{
		// The anonymous TypeToken subclass keeps the generic List<MatchEvent> type so Sword can
		// parse the response.
		return Sword.<List<MatchEvent>>builder(request, new TypeToken<List<MatchEvent>>()
		{
		}.getType(), this).build();
	}

	@Override
	public void showEmptyView()
	{
		// Replaces the tab body with an empty-state controller in this controller's child router.
		getChildRouter((ViewGroup) getView()).setRoot(
				RouterTransaction.with(new EmptyController(EmptyType.MATCH_EVENT)));
	}

	@Override
	protected View onCreateView(final LayoutInflater inflater, final ViewGroup container)
	{
		View view = super.onCreateView(inflater, container);
		bindRefreshLayout(view);
		return view;
	}

	@Override
	public void bindData(final List<MatchEvent> eventList)
	{
		// Raised before the size check, so the parent is notified even when the list is empty.
		MatchEventHandler.Companion.raise(getParentController(), matchDetail,
				MatchEvent.class);
		if(eventList.size() < 1)
			return;
		// Only the first element is used; any others are ignored.
		eventData = eventList.get(0);
		populateEvents();
		// With neither incidents nor about items the method returns here, leaving the content
		// hidden and the skeleton container visible.
		if(eventData.incidents() == null && eventData.aboutMatchItems() == null)
		{
			return;
		}
		else
		{
			if(eventData.incidents() != null)
				updateIncidents(eventData.incidents());
			// Both branches call isTabContentEmpty, which checks the view itself; the else branch
			// also returns early when detached, which skips the visibility changes below.
			if (skeletonScreen != null)
			{
				isTabContentEmpty();
			} else
			{
				if (getView() == null) return;
				isTabContentEmpty();
			}
			contentContainer.setVisibility(View.VISIBLE);
			skeletonContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebinds the skeleton so skeletonScreen is non-null and then hides it at once, which leaves
	 * no shimmer when content is shown.
	 */
	private void isTabContentEmpty()
	{
		if(getView() == null) return;
		showSkeletonLoader();
		skeletonScreen.hide();
		skeletonContainer.setVisibility(View.GONE);
	}

	/**
	 * Called on attach: it binds a skeleton, stops the list's loading indicator, and keeps the
	 * skeleton container visible until data is bound.
	 */
	private void stopLoadingIfAttached()
	{
		if(getView() == null) return;
		showSkeletonLoader();
		stopLoading(getView());
		skeletonContainer.setVisibility(View.VISIBLE);
	}

	private void updateIncidents(final List<Incident2> incidents)
	{
		// Starts from the last live value stored for this match id, or builds a minimal item from
		// the cover's id, play time and status.
		MatchItem matchItem = (MatchItem) App.environment().matchLiveDataSystem().lastValue(
				matchDetail.cover().matchRow().id);
		if(matchItem == null)
		{
			matchItem = MatchItem.builder()
					.smBasicMatch(Match.builder().pushId(matchDetail.cover().matchRow().id)
							.id(matchDetail.cover().matchRow().id)
							.playTime(matchDetail.cover().matchRow().data.getPlayTime())
							.status(matchDetail.cover().matchRow().data.getStatus())
							.build())
					.order(0.0)
					.build();
		}
		else
		{
			// The stored incident and penalty lists are emptied before the full incident list from
			// the response is applied again.
			if(matchItem.liveMatchProperties() != null &&
					matchItem.liveMatchProperties().incidents() != null)
				matchItem.liveMatchProperties().incidents().clear();
			if(matchItem.liveMatchProperties() != null &&
					matchItem.liveMatchProperties().penalties() != null)
				matchItem.liveMatchProperties().penalties().clear();
		}
		Pair<Boolean, MatchItem> isPenalty = null;
		boolean isPenaltyIncidentUpdated = false;
		// Incidents are split by minute: those after 120 go in the first list and are applied with
		// flag true, and the rest go in the second list with flag false, e.g. times "30" and "125"
		// give first ["125"] and second ["30"].
		List<Incident2> firstHalfMatchIncidents = Stream.of(incidents).filter(incident ->
				isLateIncident(incident)).toList();
		List<Incident2> secondHalfMatchIncidents = Stream.of(incidents).filter(incident ->
				isEarlyIncident(incident)).toList();
		if(firstHalfMatchIncidents != null && firstHalfMatchIncidents.size() > 0)
		{
			isPenalty = MatchUpdater.INSTANCE.updateMatchIncident(matchItem, firstHalfMatchIncidents,
					true);
			isPenaltyIncidentUpdated = isPenalty.first;
		}
		if(secondHalfMatchIncidents != null && secondHalfMatchIncidents.size() > 0)
		{
			// The second pass builds on the item returned by the first pass when there was one.
			isPenalty = MatchUpdater.INSTANCE.updateMatchIncident(isPenalty != null ?
					isPenalty.second : matchItem, secondHalfMatchIncidents, false);
			// The flag is ORed across both passes, so an update in either pass causes a
			// write-back.
			if(isPenaltyIncidentUpdated || isPenalty.first)
			{
				isPenalty = new Pair<>(true, isPenalty.second);
			}
		}
		// When both lists are empty an update still runs with the empty second list, so isPenalty
		// is non-null below.
		if(isPenalty == null)
		{
			isPenalty = MatchUpdater.INSTANCE.updateMatchIncident(matchItem, secondHalfMatchIncidents,
					false);
		}
		// The live data system is updated only when the update reports true.
		if(isPenalty.first)
		{
			final MatchItem updatedMatchItem = isPenalty.second;
			App.environment().matchLiveDataSystem().setLastValue(updatedMatchItem);
		}
	}

	private static boolean isLateIncident(final Incident2 incident2)
	{
		// parseInt throws NumberFormatException for a time that is not a plain integer, which also
		// applies to isEarlyIncident.
		return Integer.parseInt(incident2.time()) > 120;
	}

	private static boolean isEarlyIncident(final Incident2 incident2)
	{
		return Integer.parseInt(incident2.time()) <= 120;
	}

	private void bindRefreshLayout(View view)
	{
		// Content starts hidden and the skeleton visible; bindData swaps them once there is
		// something to show.
		contentContainer = (FrameLayout) view.findViewById(R.id.v_content);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
		skeletonContainer  = (FrameLayout) view.findViewById(R.id.v_skeleton_content);
		recyclerView.setLayoutManager(new LinearLayoutManager(
				Universe.get().context()));
		contentContainer.setVisibility(View.GONE);
		skeletonContainer.setVisibility(View.VISIBLE);
	}

	private void populateEvents()
	{
		// Needs cover and an attached view, since the builder is given the view's context.
		List<ListItem> eventItems = new MatchItemsBuilder(eventData,
				cover.matchRow().data().getHomeTeam(), cover.matchRow().data().getAwayTeam(),
				cover.matchRow().data().getStatus(), getView().getContext()).getData();
		// The first call creates and sets the adapter; later calls replace its items in place, and
		// onDetach clears it so the next view gets a new adapter.
		if(adapter == null)
		{
			adapter = new EventsAdapter(eventItems,
					recyclerView.getContext(), matchDetail);
			recyclerView.setAdapter(adapter);
		}
		else
		{
			adapter.getEventItems().clear();
			adapter.getEventItems().addAll(eventItems);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onNewIncident(final Incident2 newIncident, final Integer minute,
			final Integer extendedMinute)
	{
		// Incidents are ignored unless the match is live.
		if(!MatchStatusChecks.isMatchLive(matchDetail.cover().matchRow().data)) return;
		if(adapter != null)
		{
			// A start marker is added before the first incident when the list has none yet.
			if(!adapter.hasAnyIncidentInList())
			{
				onStartIncident();
			}
			adapter.notifyIncidents(newIncident);
		}

	}

	@Override
	public void onStartIncident()
	{
		if(adapter != null)
		{
			adapter.addStartIncident();
			// Scrolls back to the first row after the marker is added.
			recyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void onEndIncident()
	{
		if(adapter != null)
		{
			adapter.addEndIncident();
			recyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void applyMatchDetail(final ApiResponse matchDetail)
	{
		// Only cover is taken from the response; the matchDetail field keeps its constructor or
		// restored value.
		this.cover = matchDetail.cover();
	}

	@Override
	protected void onAttach(final View view)
	{
		super.onAttach(view);
		// The skeleton is bound on attach only when none has been bound yet.
		if(skeletonScreen == null)
		{
			stopLoadingIfAttached();
		}
	}

	private void showSkeletonLoader()
	{
		// After the play time has passed the incident-style skeleton is used; before it, the plain
		// event skeleton.
		int layoutResourceId = isPlayTimePassed ? R.layout.m_match_detail_event_incident_skeleton :
		R.layout.m_match_detail_event_skeleton;
		// Looks up the container when bindRefreshLayout has not yet set it.
		if(skeletonContainer == null)
			skeletonContainer  = (FrameLayout) getView().findViewById(R.id.v_skeleton_content);
		// Each call binds and shows a new skeleton, replacing the previous reference.
		skeletonScreen = SkeletonBinder
				.bind(skeletonContainer)
				.duration(2000)
				.shimmer(true)
				.load(layoutResourceId)
				.show();
	}

	@Override
	protected void onDetach(final View view)
	{
		super.onDetach(view);
		// Clearing the adapter makes populateEvents create a new one for the next view instead of
		// updating one tied to the old RecyclerView.
		adapter = null;
	}
}
