/*
 * Row holder whose bind asks the team detail ad service to create a finished-match ad inside the
 * item view, which must be a ViewGroup.
 */
package app.teamdetail.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;

public class FinishedMatchAdHolder extends RecyclerView.ViewHolder{
    public FinishedMatchAdHolder(View itemView) {
        super(itemView);
    }

    public void bind() {
        App.environment().adsService().teamDetail().finishedMatch().create((ViewGroup) itemView,true);
    }
}
