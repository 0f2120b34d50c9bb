/*
 * Binds a PackageDetail to a layout that holds a RecyclerView. create looks up the required
 * recycler child of the given root and builds the binder through the value builder, keeping that
 * same root as the binder's view.
 */
package app.prediction.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;

import app.binder.Binder2;
import app.factory2.ViewUtils;

public abstract class RewardPackageDetailBinder implements Binder2<PackageDetail> {

    public static RewardPackageDetailBinder create(View view) {
        return builder().recyclerView((RecyclerView) ViewUtils.findRequired(view, R.id.recycler))
                .view(view)
                .build();
    }

    public static RewardPackageDetailBinderBuilder builder() {
        return new RewardPackageDetailBinderValue.RewardPackageDetailBinderValueBuilder();
    }

    public abstract RecyclerView recyclerView();

    /**
     * Does nothing; the detail argument is ignored and the views are left unchanged.
     */
    @Override
    public void bind(PackageDetail pagePredictionDetail) {
    }

    public static abstract class RewardPackageDetailBinderBuilder extends Binder2.BinderBuilder<RewardPackageDetailBinderBuilder, RewardPackageDetailBinder> {

        public abstract RewardPackageDetailBinderBuilder recyclerView(RecyclerView recyclerViewField);

    }
}
