/*
 * Supplies the side-menu language spinner with one row per installed language, showing each
 * language's native name. The selected view and the drop-down rows use different layouts but share
 * one create-or-recycle path. That path stores a holder in each view's tag and rebinds it by
 * position.
 */
package app.sidemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.language.AppLanguage;

public final class LanguageSpinnerAdapter extends ArrayAdapter<AppLanguage> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return this.getOrCreateView(convertView, position, parent, R.layout.drawer_language_spinner_item);
    }

    /**
     * A recycled view is returned as it is, with its tagged holder rebound if there is one; a view
     * without a holder comes back unchanged. A new view is inflated without attaching it to the
     * parent, because the spinner adds it itself.
     */
    private final View getOrCreateView(View convertView, int position, ViewGroup group, int layoutRes) {
        LanguageViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (LanguageViewHolder) convertView.getTag();
            if (viewHolder != null) {
                // The position indexes the installed-language list read again from the
                // environment, which is the same source the constructor hands to the base class to
                // set the row count.
                viewHolder.bind(App.environment().language().getInstalledLanguages().get(position));
            }
            return convertView;
        } else {
            View view = LayoutInflater.from(this.getContext()).inflate(layoutRes, group, false);
            viewHolder = new LanguageViewHolder(view);
            view.setTag(viewHolder);
            viewHolder.bind(App.environment().language().getInstalledLanguages().get(position));
            return view;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return this.getOrCreateView(convertView, position, parent, R.layout.drawer_language_drop_down_item);
    }

    public final class LanguageViewHolder {
        private final View view;
        private final RtlTextView title;

        public LanguageViewHolder(View view) {

            this.view = view;
            View child = this.view.findViewById(R.id.tv_text);
            this.title = (RtlTextView) child;
        }

        public final View getView() {
            return this.view;
        }

        public final RtlTextView getTitle() {
            return this.title;
        }

        public final void bind(AppLanguage applicationLanguage) {

            this.title.setText(applicationLanguage.nativeName());
        }
    }

    public LanguageSpinnerAdapter(Context context) {
        super(context, R.layout.drawer_language_spinner_item, App.environment().language().getInstalledLanguages());
    }
}
