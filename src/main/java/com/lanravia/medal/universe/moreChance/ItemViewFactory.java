/*
 * Builds the RecyclerView holders for the referral list from an integer view type. A static map
 * ties each type to a small factory; create looks up the factory for the type and has it inflate
 * one layout and wrap it in a holder. Types 0 to 4 are registered. Any other type gets an
 * anonymous holder that binds nothing. Only the slider and bottom holders are handed the
 * ReferralActions listener; the title, user and empty holders are built without it.
 */
package com.lanravia.medal.universe.moreChance;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanravia.medal.R;

import referral.BaseReferralHolder;
import referral.ReferralButtonHolder;
import referral.ReferralCodeHolder;
import referral.TitleViewHolder;
import referral.UserHolder;

import java.util.HashMap;
import java.util.Map;

public class ItemViewFactory {

    /**
     * Keyed by adapter view type and shared by every create call. It is filled once, in the static
     * block below.
     */
    private static Map<Integer, BaseItemFactory> itemFactories = new HashMap<>();

    static {
        // Lookups go by key, so the order of these puts does not matter. Key 3 maps to the plain
        // base factory, which shows the empty-friends layout.
        itemFactories.put(0, new SliderItemFactory());
        itemFactories.put(1, new TitleItemFactory());
        itemFactories.put(4, new BottomItemFactory());
        itemFactories.put(2, new UserItemFactory());
        itemFactories.put(3, new BaseItemFactory());
    }

    public static BaseReferralHolder create(
            int viewType,
            ReferralActions listener,
            ViewGroup parent) {

        // HashMap.get returns null for any unregistered key (for example 7), which sends the call
        // to the fallback branch.
        BaseItemFactory itemFactory = itemFactories.get(viewType);

        if (itemFactory != null) {
            return itemFactory.createViewHolder(listener, parent);
        } else {
            // Unknown view type: a holder that binds nothing, using the parent itself as its view
            return new BaseReferralHolder(listener, parent) {
                @Override
                public void bind(Object element) {

                }
            };
        }
    }

    static class SliderItemFactory extends BaseItemFactory {

        @Override
        BaseReferralHolder createViewHolder(ReferralActions listener, ViewGroup parent) {
            // Inflating with the parent and attachToRoot false gives the row the parent's layout
            // params without adding it. RecyclerView attaches the row itself.
            return new ReferralCodeHolder(
                    listener,
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(
                                    R.layout.m_more_chance_sllider,
                                    parent,
                                    false));
        }
    }

    static class TitleItemFactory extends BaseItemFactory {

        @Override
        BaseReferralHolder createViewHolder(ReferralActions listener, ViewGroup parent) {
            // The title holder takes only the view; the listener is not passed on.
            return new TitleViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(
                            R.layout.m_more_chance_title_item,
                            parent,
                            false));
        }
    }

    static class BottomItemFactory extends BaseItemFactory {

        @Override
        BaseReferralHolder createViewHolder(ReferralActions listener, ViewGroup parent) {
            // The bottom holder receives the listener, so its view can reach the controller's
            // actions.
            return new ReferralButtonHolder(listener, LayoutInflater
                    .from(parent.getContext())
                    .inflate(
                            R.layout.m_more_chance_botton_item,
                            parent,
                            false));
        }
    }

    static class UserItemFactory extends BaseItemFactory {

        @Override
        BaseReferralHolder createViewHolder(ReferralActions listener, ViewGroup parent) {
            // Like the title holder, the user holder is built without the listener.
            return new UserHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(
                            R.layout.m_more_chance_user_item,
                            parent,
                            false));
        }
    }

    // Default factory: shows the empty-friends layout
    static class BaseItemFactory {

        BaseReferralHolder createViewHolder(ReferralActions listener, ViewGroup parent) {
            // The holder gets a null listener and an empty bind, so this row ignores whatever
            // element it is bound to.
            return new BaseReferralHolder(
                    null,
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(
                                    R.layout.m_more_chance_empty_friend,
                                    parent,
                                    false)
            ) {
                @Override
                public void bind(Object element) {

                }
            };
        }
    }
}
