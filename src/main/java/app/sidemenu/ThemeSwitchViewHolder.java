/*
 * Binds the night-mode row, whose switch shows and saves the dark or light theme. Toggling the
 * switch disables it and removes its listener so only one change is saved. It then swaps the
 * switch for a loading indicator, and after a scheduled delay asks the current MainActivity to
 * reset its controller navigator. Each bind restores the switch as visible and enabled, checked
 * from the saved theme, with a new listener.
 */
package app.sidemenu;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.misc.platform.AppTheme;

import launch.LaunchHost;
import launch.LaunchManager;

public final class ThemeSwitchViewHolder extends MenuItemViewHolder {
    private SMLoading loadingView;
    private SwitchCompat themeSwitch;

    public ThemeSwitchViewHolder(View view) {
        super(view);

        View child = view.findViewById(R.id.p_setting);

        this.loadingView = (SMLoading) child;
        child = view.findViewById(R.id.setting_theme_switch);

        this.themeSwitch = (SwitchCompat) child;

    }

    public final SMLoading getPSetting() {
        return this.loadingView;
    }

    public final void setPSetting(SMLoading loading) {

        this.loadingView = loading;
    }

    public final SwitchCompat getThemeSwitch() {
        return this.themeSwitch;
    }

    public final void setThemeSwitch(SwitchCompat themeSwitch) {

        this.themeSwitch = themeSwitch;
    }

    @Override
    public void bindModel(SideMenuItem sideMenuItem) {

        // Undoes what a toggle left behind on a recycled row: the loading indicator shown, the
        // switch disabled, and its listener removed.
        this.settingLoadingInVisible();
        this.themeSwitch.setEnabled(true);
        this.themeSwitch.setChecked(AppServices.ThemeManager.isDark());
        this.themeSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (new ThemeSwitchListener()));

    }

    public final void settingLoadingVisible() {
        this.loadingView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the switch's space, so the row does not change size
        // while the loading indicator shows.
        this.themeSwitch.setVisibility(View.INVISIBLE);
    }

    public final void settingLoadingInVisible() {
        this.loadingView.setVisibility(View.INVISIBLE);
        this.themeSwitch.setVisibility(View.VISIBLE);
    }

    public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            buttonView.setOnCheckedChangeListener(null);
            buttonView.setEnabled(false);
            // A checked switch saves DARK and an unchecked one saves LIGHT.
            AppServices.ThemeManager.save(isChecked ? AppTheme.DARK : AppTheme.LIGHT);
            ThemeSwitchViewHolder.this.settingLoadingVisible();
            // Rebuild the navigation shortly after so the new theme is applied
            AppServices.Schedulers.main(400L, (Runnable) (new Runnable() {
                @Override
                public final void run() {
                    final LaunchHost current = LaunchManager.getCurrent();
                    Object object = null;
                    // Only a MainActivity host is reset. Under any other host, the loading
                    // indicator stays until the row is bound again.
                    if (current instanceof MainActivity) {
                        object = current;
                    }

                    MainActivity activity = (MainActivity) object;
                    if (activity != null) {
                        activity.resetControllerNavigator();
                    }

                }
            }));
        }
    }
}
