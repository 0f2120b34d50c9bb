/*
 * Builds an `AppCompatDialog` and fills it from a `DialogConfig`. The constructor creates the
 * dialog with a transparent window, no title, and the given cancel and dismiss listeners.
 * `bindDialog` must run before `show`. It sets the inflated view as content, looks up the title,
 * message and two button views (throwing if one is missing), then applies the background, header,
 * texts, buttons and cancel flags. A button click can dismiss the dialog first, then posts the
 * click to the listener on the main looper.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanravia.universe.dialog.R;

import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.inflate.InflationParam;
import app.target.PageElement;

public class DialogHelper {

    private final Context context;
    private final View view;
    private final AppCompatDialog dialog;
    private TextView titleView;
    private TextView messageView;
    private TextView startButton;
    private TextView endButton;
    private OnButtonClickListener listener;
    private ViewGroup root;
    private ViewGroup header;

    /**
     * The view is only set as content in `bindDialog`, so none of the child view fields exist
     * before that call.
     */
    DialogHelper(Context context, View view, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener, OnButtonClickListener listener) {
        this.context = context;
        this.view = view;
        dialog = createDialog(context, cancelListener, dismissListener);
        // Window features must be requested before content is set, so this runs here rather than
        // in `bindDialog`.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.listener = listener;
    }

    private AppCompatDialog createDialog(Context context, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.setOnCancelListener(cancelListener);
        // The window background is transparent, so only the layout's own backgrounds are drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(dismissListener);
        return dialog;
    }

    void bindDialog(DialogConfig config) {
        // Content goes in first, because every later step uses views looked up from it.
        setContent(view);
        setBackground(config.backgroundColor());
        bindHeader(config.header());
        setTitle(config.title());
        setMessage(config.message());
        // `INVISIBLE` keeps the start view's space in the layout, so the end view stays in place.
        if (config.startButton() == null) {
            startButton.setVisibility(View.INVISIBLE);
        } else {
            startButton.setVisibility(View.VISIBLE);
            bindButton(config.requestCode(), config.startButton());
        }
        // Each config is bound to the view its type selects. A start button with type 2 would
        // therefore be drawn on the end view.
        bindButton(config.requestCode(), config.endButton());
        dialog.setCancelable(config.cancelable());
        dialog.setCanceledOnTouchOutside(config.cancelOnTouchOutSide());
    }

    private void setBackground(ColorValue color) {
        // The root view is looked up without a check. A non-null color needs a view with id root
        // in the layout.
        root = dialog.findViewById(R.id.root);
        if (color != null) {
            root.setBackgroundColor(color.color());
        }
    }

    private void setContent(View view) {
        dialog.setContentView(view);
        initViews();
    }

    private void initViews() {
        findHeader();
        findTitleAndMessage();
        findButtons();
    }

    private void findHeader() {
        // The header container is optional here; `bindHeader` only requires it when the config has
        // a header element.
        header = dialog.findViewById(R.id.header);
    }

    private void findTitleAndMessage() {
        titleView = dialog.findViewById(R.id.title);
        if (titleView == null) {
            throw new RuntimeException("TextView with id title not found");
        }
        messageView = dialog.findViewById(R.id.message);
        if (messageView == null) {
            throw new RuntimeException("TextView with id message not found");
        }
    }

    private void findButtons() {
        startButton = dialog.findViewById(R.id.btn_start);
        if (startButton == null) {
            throw new RuntimeException("Button with id btn_start not found");
        }
        endButton = dialog.findViewById(R.id.btn_end);
        if (endButton == null) {
            throw new RuntimeException("Button with id btn_end not found");
        }
    }

    private void setTitle(String title) {
        if (titleView != null) {
            // Only the exact empty string hides the view; null is passed to `setText`.
            if ("".equals(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        }
    }

    private void setMessage(String message) {
        if (messageView != null) {
            if ("".equals(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
            }
        }
    }

    private void bindButton(final int requestCode, final DialogConfig.Button button) {
        // Type is unboxed here and must be 1 or 2, or `buttonView` throws.
        TextView btn = buttonView(button.type());
        if (btn == null) {
            return;
        }
        // An empty title hides the button entirely with `GONE`, even if colors are set.
        if (!"".equals(button.title())) {
            btn.setText(button.title());
        } else {
            btn.setVisibility(View.GONE);
        }
        if (button.textColor() != null) {
            btn.setTextColor(button.textColor().color());
        }
        if (button.background() != null) {
            btn.setBackgroundColor(button.background().color());
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Dismissing happens first, so the dismiss listener is triggered before the click
                // callback is posted.
                if (button.dismiss()) {
                    dialog.dismiss();
                }
                // Posting to the main looper runs the callback in a later message, after this
                // click handler returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onButtonClick(dialog, requestCode, button.type());
                        }
                    }
                });
            }
        });
    }

    // Button type 1 is the start button, type 2 the end button.
    private TextView buttonView(int buttonType) {
        switch (buttonType) {
            case 1:
                return startButton;
            case 2:
                return endButton;
            default:
                throw new RuntimeException("button not found");
        }
    }

    /**
     * The header element's atom picks a binder; the binder's view is inflated attached into the
     * header container and then bound to the element.
     */
    private void bindHeader(PageElement headerElement) {
        if (headerElement == null) {
            return;
        }
        if (header == null) {
            throw new RuntimeException("ViewGroup with id header not found");
        }
        InflationParam param = InflationParam.attached(LayoutInflater.from(context), header);
        AtomViews.<app.binder.Binder2<PageElement>>binder(headerElement.atom(), param)
                .bind(headerElement);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // This does nothing when the dialog is not showing, so repeated calls or a call before
        // `show` are harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
