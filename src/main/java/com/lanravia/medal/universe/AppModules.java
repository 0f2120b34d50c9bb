/*
 * Supplies the application's module list to the AppConfig base and wires error and theme callbacks
 * into four of those modules: ConductorAtoms, WebserviceModule, VideoModule and
 * WebserviceExecuteModule. Both exception callbacks lead to showErrorDialog, which reads colours
 * from the current activity's theme and navigates to an overlay page showing the exception's
 * message. The inner classes are non-static, so each one keeps a reference to the AppModules
 * instance that created it and calls the private method through it.
 */
package com.lanravia.medal.universe;

import android.app.Activity;

import com.fenvidor.smx.misc.platform.AppServices.ErrorMessages;
import com.fenvidor.smx.misc.platform.AppServices.NetworkUtils;
import com.fenvidor.smx.misc.platform.AppServices.ResourceUtils;
import com.fenvidor.smx.misc.platform.AppServices.ThemeManager;
import com.lanravia.medal.R;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.olddialog.dialoglogo.DialogLogo;
import com.lanravia.universe.oldoperation.ExceptionHandler;
import com.lanravia.universe.operation.ExceptionListener;
import com.lanravia.universe.text.TextEntity;
import com.lanravia.universe.video.StyledItem;

import app.advertise.AdvertiseAtoms;
import app.analytics6.AnalyticsAtoms;
import app.atom.Universe;
import app.basic.ExceptionMessageMapper;
import app.bucketrow.BucketRowModule;
import app.button.registry.ButtonRegistry;
import card.adapter.CardAtoms;
import app.color2.ColorValue;
import app.comment4.CommentAtoms;
import atoms.ConductorAtoms;
import cover2.CoverModule;
import dialog.atom.DialogAtoms;
import app.factory2.DensityUtils;
import app.space.divider.SpaceModule;
import divisionmodule.DivisionModule;
import app.module.EditableListModule;
import expandable.atoms.ExpandAtoms;
import app.flag.Flags;
import imageglide.ImageAtoms;
import io.MiscModule;
import launch.LaunchManager;
import app.linear2.LinearVerticalModule;
import app.list.ListModule;
import app.loading2.LoadingDialog;
import logotext.LogoTextModule;
import app.medal.json.MedalAtoms;
import module.AppConfig;
import module.Module;
import app.dialog5.OldDialogModule;
import picimage.PicImageModule;
import registersms.RegisterSmsModule;
import app.search2.SearchModule;
import app.selectable.SelectableListModule;
import app.slider.SliderModule;
import app.target.PageFlag;
import app.text.atoms.TextAtoms;
import app.theme.AndroidUtils;
import app.video.VideoModule;
import app.webservice.WebserviceModule;
import app.webservice.exec.WebserviceExecuteModule;

public class AppModules extends AppConfig {
    @Override
    public Module[] modules() {
        // A new array is built on every call, and each call also creates new callback objects for
        // the four modules that take arguments; the other modules come from parameterless get()
        // factories.
        return new Module[]{
                AnalyticsAtoms.get(),
                ConductorAtoms.get(new ErrorMessageProvider()),
                SpaceModule.get(),
                ImageAtoms.get(),
                ListModule.get(),
                CoverModule.get(),
                TextAtoms.get(),
                LogoTextModule.get(),
                DivisionModule.get(),
                CardAtoms.get(),
                BucketRowModule.get(),
                ExpandAtoms.get(),
                CommentAtoms.get(),
                ButtonRegistry.get(),
                RegisterSmsModule.get(),
                WebserviceModule.get(new ExceptionDisplayer()),
                MiscModule.get(),
                EditableListModule.get(),
                VideoModule.get(new ThemeStyleProvider()),
                DialogAtoms.get(),
                SelectableListModule.get(),
                PicImageModule.get(),
                OldDialogModule.get(),
                WebserviceExecuteModule.get(new LegacyExceptionDisplayer()),
                SliderModule.get(),
                SearchModule.get(),
                LinearVerticalModule.get(),
                MedalAtoms.get(),
                MedalUniverse.get(),
                AdvertiseAtoms.get()
        };
    }


    /**
     * Builds an error dialog and shows it inside a logo page. The body text comes from
     * ErrorMessages.getMessageString(e), and the title and button text come from the exception and
     * ok string resources. Every colour is read from the current activity's theme when this runs,
     * so the dialog follows whichever theme is active when the error happens.
     */
    private void showErrorDialog(Exception e) {
        // LaunchManager.getCurrent() must return an Activity here; any other object makes the cast
        // throw ClassCastException before anything is shown.
        Activity current = (Activity) LaunchManager.getCurrent();
        // The dialog is only configured here; it is never navigated to directly but passed to
        // DialogLogo below as defaultLoadingDialog.
        LoadingDialog loadingDialog = LoadingDialog.builder()
                .atom(Universe.atom("OldLoadingDialog"))
                .message(TextEntity.builder()
                        .atom(Universe.atom("TextContent"))
                        .text(ErrorMessages.getMessageString(e))
                        .color(ColorValue.create(
                                AndroidUtils.SystemUtils.ThemeUtils.readColor(current, R.attr.textColorPrimary))
                        )
                        .build())
                .title(TextEntity.builder()
                        .atom(Universe.atom("TextContent"))
                        .text(ResourceUtils.getString(R.string.exception))
                        .color(ColorValue.create(
                                AndroidUtils.SystemUtils.ThemeUtils.readColor(current, R.attr.colorAccent))
                        )
                        .build())
                .positiveText(TextEntity.builder()
                        .atom(Universe.atom("TextContent"))
                        .text(ResourceUtils.getString(R.string.ok))
                        .gravity("center")
                        .color(ColorValue.create(
                                AndroidUtils.SystemUtils.ThemeUtils.readColor(current, R.attr.colorAccent))
                        )
                        .build()
                )
                .state(3)
                .closeOnPositive(true)
                .backColor(ColorValue.create(
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(current, R.attr.colorBackground))
                )
                .build();

        // The background URL ends with the string form of ThemeManager.get(), so the background
        // resource name differs by theme. Nothing appears until navigate() is called on the built
        // page.
        Universe.navigator(DialogLogo.builder()
                .atom(Universe.atom("OldLoadingDialogLogo"))
                .icon(ImageSpec.builder()
                        .url("res://mdl_error")
                        .transform(1)
                        .background(ColorValue.create(
                                AndroidUtils.SystemUtils.ThemeUtils.readColor(current, R.attr.colorBackground)))
                        .build())
                .defaultLoadingDialog(loadingDialog)
                .background(ImageSpec.builder()
                        .url("res://mdl_error_background_" + ThemeManager.get())
                        .build())
                .flags(Flags.builder()
                        .add(PageFlag.NO_TOOLBAR)
                        .add(PageFlag.OVERLAY)
                        .build())
                .build()).navigate();
    }

    /**
     * Adapts the ExceptionListener interface taken by WebserviceModule to showErrorDialog.
     */
    private class ExceptionDisplayer implements ExceptionListener {
        @Override
        public void showException(Exception e) {
            showErrorDialog(e);
        }
    }

    /**
     * Does the same as ExceptionDisplayer, but through the ExceptionHandler interface that
     * WebserviceExecuteModule takes.
     */
    private class LegacyExceptionDisplayer implements ExceptionHandler {
        @Override
        public void showException(Exception e) {
            showErrorDialog(e);
        }
    }

    /**
     * Returns the resource of whatever theme ThemeManager holds at the moment of the call, not the
     * theme at construction time.
     */
    private class ThemeStyleProvider implements StyledItem {
        @Override
        public int getStyleId() {
            return ThemeManager.get().themeResource();
        }
    }

    private class ErrorMessageProvider implements ExceptionMessageMapper {

        @Override
        public LoadingMessage.LoadingMessageBuilder getDefaultMessage(Exception e) {
            // Returns the builder unbuilt, so the caller can add fields before building it. A null
            // exception message becomes an empty string. The image depends on connectivity at call
            // time: it is the server-error drawable when a network is connected and the
            // connection-error drawable otherwise, at a height of 250 converted to pixels.
            return LoadingMessage.builder()
                    .message(e.getMessage() == null ? "" : e.getMessage())
                    .imageHeight(DensityUtils.toPx(250f))
                    .image(NetworkUtils.isNetworkConnected() ? R.drawable.m_ic_error_server : R.drawable.m_ic_error_connect);
        }

        /**
         * Picks the light maintenance drawable when ThemeManager reports a light theme and the
         * dark one otherwise.
         */
        public int getMaintenanceErrorIcon() {
            if (ThemeManager.isLight())
                return R.drawable.maintenance_error_light;
            else return R.drawable.maintenance_error_dark;
        }
    }

}
