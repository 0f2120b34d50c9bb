/*
 * Binds a DeletableTShirt to a logo-and-text view that also has optional hanger and delete-icon
 * images, and keeps that view in step with events on the default EventBus. construct registers the
 * binder. A DeletableChangedEvent rebinds the current value with a new deletable flag, and an
 * UnregisterEvent detaches the binder. bind sets the delete icon, hanger, click listeners and drag
 * listener from the value. A drop whose intent id matches the logo id rebinds from a JSON payload
 * and may navigate.
 */
package app.medal2;

import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.logotext.logotext.LogoTextBinder;

import app.atom.Universe;
import app.basic.ContentElement;
import events.DeletableChangedEvent;
import events.ShowDialogEvent;
import events.UnregisterEvent;
import app.factory2.ViewUtils;
import app.network.SwordSystem;
import app.target.PageElement;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DraggableLogoTextBinder extends LogoTextBinder<DeletableTShirt> {
    /**
     * Pending deletable flag. onEditEvent sets it, and the next bind applies it and clears it, but
     * only when it is true.
     */
    private boolean deletable = false;
    /**
     * Last value bound, after any deletable override. onEditEvent rebuilds from it, and the logo
     * click listener reads it when the click happens, not when the listener is created.
     */
    private DeletableTShirt item;

    public static Builder builder() {
        return new MedalTShirtBinderValue.Builder();
    }

    public static DraggableLogoTextBinder create(View view) {
        // Either image may be missing from the layout. Its binder is then null, and bind clears or
        // skips it.
        ImageView hunger = (ImageView) ViewUtils.find(view, R.id.iv_hunger);
        ImageViewBinder hangerBinder = hunger != null ? ImageViewBinder.builder().view(hunger).ivImage(hunger).build() : null;
        ImageView deleteIcon = (ImageView) ViewUtils.find(view, R.id.iv_delete_icon);
        ImageViewBinder deleteIconBinder = deleteIcon != null ? ImageViewBinder.builder().view(deleteIcon).ivImage(deleteIcon).build() : null;
        return LogoTextBinder.create(builder(), view).hanger(hangerBinder).deleteIcon(deleteIconBinder).build();
    }

    @Override
    public void construct() {
        super.construct();
        // Guarded because EventBus refuses a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void bind(DeletableTShirt value) {
        this.item = value;
        // A deletable state left by the last edit event is applied once to the next bound value
        if (deletable) {
            this.item = value.toBuilder().deletable(deletable).build();
            deletable = false;
        }
        super.bind(this.item);

        // When the view is hidden for this value, the icons and listeners keep whatever they had
        // before.
        if (ViewUtils.gone(view(), this.item)) {
            return;
        }

        // Binding null clears the delete icon whenever the value is not deletable, even if it
        // carries an icon spec.
        if (item.deletable()) {
            ViewUtils.bind(deleteIcon(), item.deleteIcon());
        } else {
            ViewUtils.bind(deleteIcon(), null);
        }

        ViewUtils.bind(hanger(), item.hanger());

        // The listener is removed when there is no icon spec, so a target from an earlier value
        // does not stay attached.
        if (deleteIcon() != null && item.deleteIcon() != null) {
            deleteIcon().view().setOnClickListener(new NavigateClickListener(item.deleteIcon().target()));
        } else if (deleteIcon() != null) {
            deleteIcon().view().setOnClickListener(null);
        }
        view().setOnDragListener(new DragListener(item.logoId()));
        logo().view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when the value has no delete icon spec.
                if (item.deleteIcon() == null) {
                    EventBus.getDefault().post(new ShowDialogEvent(item.logoId(), item.dialog()));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditEvent(DeletableChangedEvent event) {
        // Cleared first so that the bind below cannot reapply a stale true flag over a false
        // event.
        if (!event.isDeletable()) {
            deletable = false;
        }
        // Nothing bound yet, so the flag is kept for the first bind.
        if (item == null) {
            deletable = event.isDeletable();
            return;
        }
        bind(item.toBuilder().deletable(event.isDeletable()).build());
        // A true flag stays pending after the rebind, so the next bind of another value is also
        // made deletable, once.
        deletable = event.isDeletable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnregisterEvent(UnregisterEvent event) {
        EventBus.getDefault().unregister(this);
    }

    public abstract ImageViewBinder hanger();

    public abstract ImageViewBinder deleteIcon();

    class NavigateClickListener implements View.OnClickListener {
        private PageElement target;

        public NavigateClickListener(PageElement target) {
            this.target = target;
        }

        @Override
        public void onClick(View view) {
            Universe.navigator(target).navigate();
        }
    }

    class DragListener implements View.OnDragListener {
        String logoId;

        public DragListener(String id) {
            logoId = id;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                // Returning true here tells the drag framework that this view wants the later
                // events, including the drop.
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Only a drop carrying this logo's id is accepted
                    Intent intent = event.getClipData().getItemAt(0).getIntent();
                    if (!intent.getStringExtra("id").equals(logoId)) {
                        return false;
                    }
                    // The tShirt extra holds JSON, which is parsed with the app's shared Gson.
                    DeletableTShirt tShirt = SwordSystem.get().gson().fromJson(intent.getStringExtra("tShirt"), DeletableTShirt.class);
                    bind(tShirt);
                    // Navigation follows only when the logo target, read as a ContentElement, has
                    // a url.
                    if (((ContentElement) tShirt.logo().target()).url() != null) {
                        Universe.navigator(tShirt.logo().target()).navigate();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    public abstract static class Builder extends LogoTextBinder.Builder<Builder, DraggableLogoTextBinder> {

        public abstract Builder deleteIcon(ImageViewBinder deleteIcon);

        public abstract Builder hanger(ImageViewBinder hanger);
    }
}
