package com.lanravia.coffin.services;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanravia.coffin.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Helpers {

    public static class StringUtils {
        public static boolean isNullOrEmpty(String data) {
            return data == null || "".equals(data);
        }

        public static String secondsToClock(int seconds) {
            int partialMinutes = seconds % 60;
            int minutes = seconds / 60;
            if (minutes >= 60) {
                int hours = minutes / 60;
                minutes = minutes % 60;
                return hours + ":" + (minutes < 10 ? 0 + "" + minutes : minutes) + ":"
                        + (partialMinutes < 10 ? 0 + "" + partialMinutes : partialMinutes);
            }
            return (minutes < 10 ? 0 + "" + minutes : minutes) + ":"
                    + (partialMinutes < 10 ? 0 + "" + partialMinutes : partialMinutes);
        }
    }

    public static class ViewUtils {
        public static void hideKeyboard(View view) {
            Context context = view.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        public static void showKeyboard(View view) {
            Context context = view.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

        public static View inflate(Context context, int layoutId) {
            LayoutInflater inflater = LayoutInflater.from(context);
            return inflater.inflate(layoutId, null, false);
        }

        public static Dialog createDialog(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setView(view).setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        public static Dialog createDialog(Context context) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(inflate(context, R.layout.coffin_loading)).setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    public static class RequestFactory {
        public static Request createPostFormRequest(String url, Map<String, String> params) {
            return new Request.Builder().url(url)
                    .post(buildFormBody(params)).build();
        }

        public static Request createPostFormRequest(String url, Map<String, String> headers, Map<String, String> params) {
            return new Request.Builder().url(url)
                    .headers(Headers.of(headers == null ? new HashMap<String, String>() : headers))
                    .post(buildFormBody(params)).build();
        }

        private static RequestBody buildFormBody(Map<String, String> params) {
            FormBody.Builder builder = new FormBody.Builder();
            if (params == null) return builder.build();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            return builder.build();
        }
    }
}
