/*
 * Binds a LoadingFooter to a DefaultLoadingView found under R.id.loading in the item view. A
 * non-null message replaces the loading state with its text, button and click action; otherwise
 * showLoading starts or stops the animation. A null footer leaves the view unchanged.
 */
package loadingfooter;

import android.view.View;

import app.binder.ViewBinder;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.universe.list.R;

public class LoadingFooterViewHolder extends ViewBinder<LoadingFooter> {
    private DefaultLoadingView loadingView;

    public LoadingFooterViewHolder(View itemView) {
        super(itemView);
        loadingView = new DefaultLoadingView(itemView.findViewById(R.id.loading));
    }

    @Override
    public void bind(LoadingFooter loadingFooter) {
        if(loadingFooter == null)
            return;

        LoadingFooter.Message2 message = loadingFooter.message();
        // The message takes precedence, so showLoading is ignored whenever a message is set.
        if(message != null ){
            loadingView.message(LoadingMessage.builder()
                    .message(message.message())
                    .button(message.button())
                    .buttonClick(message.clickListener())
                    .build());
        }else {
            if(loadingFooter.showLoading())
                loadingView.start();
            else
                loadingView.stop();
        }
    }
}
