/*
 * Binds one search result row that is either a team or a player: the constructor looks up the
 * image, favourite icon and name views once, and bind fills them from the item and installs a
 * click handler. A click flips the item's subscription flag and builds a new item through the
 * builders. It then passes that item with the row position to the caller's callback and posts it
 * to a shared MutableLiveData, so both the list owner and any observer of that LiveData see the
 * change. Items of any other SearchRequest type show the unfavourite icon, leave the image and
 * name views untouched, and ignore clicks.
 */
package app.quicksetup.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import observer.LiveFlags;
import android.arch.lifecycle.MutableLiveData;

import app.model3.PlayerBasic;
import app.model3.PlayerItem;
import app.model3.TeamItem;

import app.sports.ChannelSubscription;

public final class SearchItemViewHolder extends RecyclerView.ViewHolder {

	private ImageView image;
	private ImageView favoriteIcon;
	private RtlTextView nameText;

	/**
	 * Views are looked up once per holder and reused across binds; a view the layout lacks comes
	 * back null, which updateFavoriteIcon tolerates but bindName turns into a
	 * NullPointerException.
	 */
	public SearchItemViewHolder(View itemView) {
		super(itemView);
		Intrinsics. checkParameterIsNotNull(itemView, "itemView");
		image = (ImageView) itemView.findViewById(R.id.image);
		favoriteIcon = (ImageView) itemView.findViewById(R.id.iv_favorite);
		nameText = (RtlTextView) itemView.findViewById(R.id.tv_Name);
	}

	/**
	 * Needs calling on every rebind: setting the listener replaces the previous one, whose
	 * captured item, position and callback belong to the row's earlier content.
	 */
	public final void bind(final SearchRequest item, final int position, Function2<? super Integer, ? super SearchRequest, Unit> func) {
		Intrinsics. checkParameterIsNotNull(item, "item");
		Intrinsics. checkParameterIsNotNull(func, "func");
		bindImage(item);
		bindName(item);
		updateFavoriteIcon(item);
		View view;
		view = this.itemView;
		if (view != null) {
			view.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					if (item instanceof TeamItem) {
						toggleTeamSubscription((TeamItem)item, position,func);
					}

					if (item instanceof PlayerItem) {
						togglePlayerSubscription((PlayerItem)item, position,func);
					}

				}
			});
		}

	}

	private final void updateFavoriteIcon(SearchRequest item) {
		ChannelSubscription subscription = null;
		// Starts unselected, so an item with no subscription, or of neither type, shows the
		// unfavourite icon.
		boolean isSelected = false;
		if (item instanceof TeamItem) {
			subscription = ((TeamItem)item).team().subscription();
			if (subscription != null) {
				isSelected = subscription.isSelected();
			} else {
				isSelected = false;
			}
		}

		if (item instanceof PlayerItem) {
			subscription = ((PlayerItem)item).playerBasic().subscription();
			if (subscription != null) {
				isSelected = subscription.isSelected();
			} else {
				isSelected = false;
			}
		}

		if (isSelected) {
			// With no favourite view in the layout nothing is drawn; the themed icons are fetched
			// with the row's context.
			if (this.favoriteIcon != null) {
				View itemView = this.itemView;
				Intrinsics. checkExpressionValueIsNotNull(itemView, "itemView");
				this.favoriteIcon.setImageDrawable(AppServices.ThemeIcons.getFavoriteIcon(itemView.getContext()));
			}
		} else {
			if (this.favoriteIcon != null) {
				View itemView = this.itemView;
				Intrinsics. checkExpressionValueIsNotNull(itemView, "itemView");
				this.favoriteIcon.setImageDrawable(AppServices.ThemeIcons.getUnFavoriteIcon(itemView.getContext()));
			}
		}


	}


	private final void bindName(SearchRequest item) {
		if (item instanceof TeamItem) {
			RtlTextView nameText = this.nameText;
			// A missing name view throws here rather than being skipped.
			if (nameText == null) {
				Intrinsics. throwNpe();
			}

			nameText.setText((CharSequence) ((TeamItem)item).team().name().fullName());
		}
		if (item instanceof PlayerItem) {
			RtlTextView nameText = this.nameText;
			if (nameText == null) {
				Intrinsics. throwNpe();
			}

			nameText.setText((CharSequence) ((PlayerItem)item).playerBasic().name().fullName());
		}

	}

	private final void bindImage(SearchRequest item) {
		if (item instanceof TeamItem) {
			// Each type passes its own placeholder and a different final flag to
			// AppUtils.setImageBinder.
			AppUtils.setImageBinder(((TeamItem)item).team().imageUrl(), this.itemView, this.image, AppServices.Placeholders.getTeam(), 0);
		}

		if (item instanceof PlayerItem) {
			AppUtils.setImageBinder(((PlayerItem)item).playerBasic().imageUrl(), this.itemView, this.image, AppServices.Placeholders.getUser(), 1);
		}

	}

	// Flips the team's subscription flag, reports the new item and publishes it.
	private final void toggleTeamSubscription(TeamItem teamItem, int position, Function2<? super Integer, ? super SearchRequest, Unit> func) {
		PlayerBasic playerBasic = teamItem.team();
		Intrinsics. checkExpressionValueIsNotNull(playerBasic, "item.team()");
		ChannelSubscription subscription = playerBasic.subscription();
		// With no subscription yet, a new unselected one with an empty list stands in, so the
		// first click selects it.
		if (subscription == null) {
			subscription = new ChannelSubscription(false, (List)(new ArrayList()));
		}

		// The previous state is read from the item again; when a subscription existed it is the
		// same object, and when it did not wasSelected stays false, so a false flag becomes true
		// and a true one false.
		boolean wasSelected = false;
		ChannelSubscription current = teamItem.team().subscription();
		if(current!=null)
			wasSelected = current.isSelected();
		// setSelected changes the existing subscription object itself, so the old item's team
		// holds the new flag as well.
		subscription.setSelected(!wasSelected);
		// The flag reaches the item only through copies: the team is rebuilt with the
		// subscription, then the item with that team.
		TeamItem newItem = teamItem.toBuilder().team(playerBasic.toBuilder().subscription(subscription).build()).build();
		// -1 marks a row with no known position; the callback is then skipped but the LiveData
		// below is still set. With position 4 the callback gets (4, newItem).
		if (position != -1){
			Integer num = position;
			Intrinsics. checkExpressionValueIsNotNull(newItem, "newItem");
			func.invoke(num, newItem);
		}
		MutableLiveData<SearchRequest> quicksetuSearchItem = LiveFlags.quicksetuSearchItem;
		Intrinsics. checkExpressionValueIsNotNull(quicksetuSearchItem, "LiveDataManager.quicksetuSearchItem");
		// LiveData.setValue has to run on the main thread, which is where a click handler runs.
		quicksetuSearchItem.setValue(newItem);

	}

	// Flips the player's subscription flag, reports the new item and publishes it.
	private final void togglePlayerSubscription(PlayerItem playerItem, int position, Function2<? super Integer, ? super SearchRequest, Unit> func) {
		PlayerBasic playerBasic = playerItem.playerBasic();
		Intrinsics. checkExpressionValueIsNotNull(playerBasic, "item.playerBasic()");
		ChannelSubscription subscription = playerBasic.subscription();
		// Same default as the team toggle: a missing subscription starts unselected, so the first
		// click selects it.
		if (subscription == null) {
			subscription = new ChannelSubscription(false, (List)(new ArrayList()));
		}

		boolean wasSelected = false;
		ChannelSubscription current = playerItem.playerBasic().subscription();
		if(current!=null)
			wasSelected = current.isSelected();
		subscription.setSelected(!wasSelected);
		// Rebuilt in two steps as for teams: the player with the flipped subscription, then the
		// item with that player.
		PlayerItem newItem = playerItem.toBuilder().playerBasic(playerBasic.toBuilder().subscription(subscription).build()).build();
		// As with teams, -1 skips only the callback; observers of the LiveData still get the new
		// item.
		if (position != -1){
			Integer num = position;
			Intrinsics. checkExpressionValueIsNotNull(newItem, "newItem");
			func.invoke(num, newItem);
		}


		MutableLiveData<SearchRequest> quicksetuSearchItem = LiveFlags.quicksetuSearchItem;
		Intrinsics. checkExpressionValueIsNotNull(quicksetuSearchItem, "LiveDataManager.quicksetuSearchItem");
		quicksetuSearchItem.setValue(newItem);


	}

}
