/*
 * Binds a TextEntity into a TextView, sets its size in sp, and takes over link taps. A tapped URL
 * is normalized and mapped to an in-app PageElement by the app environment's adapter. A match is
 * opened in MainActivity; otherwise the URL goes to a generic ACTION_VIEW intent. Instances come
 * from builder(), which returns RichNewsTextBinder's builder.
 */
package app.articlebinder;

import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.universe.text.TextBinder;
import com.lanravia.universe.text.TextEntity;

import app.factory2.ViewUtils;
import launch.LaunchManager;
import app.target.PageElement;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public abstract class LinkTextBinder extends TextBinder<TextEntity> {
    public static LinkTextBinder create(View root) {
        return builder()
                .view(root)
                .tvText((TextView) ViewUtils.findRequired(root, R.id.tv_text))
                .build();
    }

    public static LinkTextBinder.Builder builder() {
        return new RichNewsTextBinder.RichNewsTextBinderBuilder();
    }

    @Override
    public void bind(TextEntity model) {
        super.bind(model);

        // 18 sp is used when the model gives no size.
        int textSize = 18;
        if (model.textSize() != null) {
            textSize = model.textSize();
        }

        tvText().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // A new movement method is built on each bind, and setMovementMethod replaces the one from
        // the previous bind.
        BetterLinkMovementMethod movement = BetterLinkMovementMethod.newInstance();
        movement.setOnLinkClickListener((_textView, url) -> {
            return handleLinkClick(_textView, url);
        });

        tvText().setMovementMethod(movement);
    }

    /**
     * Always returns true, which tells BetterLinkMovementMethod the click was handled, even when
     * navigation failed or did not happen. As a result the default link action never runs.
     */
    private boolean handleLinkClick(TextView tv, String url) {
        try {
            url = normalizeUrl(url);
            PageElement element = App.environment()
                    .uriToElementAdapter().apply(Uri.parse(url));
            if (element == null) {
                // Both branches navigate only when LaunchManager's current activity is a
                // MainActivity; otherwise the tap does nothing.
                if (LaunchManager.getCurrent() instanceof MainActivity) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ((MainActivity) LaunchManager.getCurrent()).startActivity(intent2);

                }
            } else if (LaunchManager.getCurrent() instanceof MainActivity) {
                Intent intent2 = new Intent(((MainActivity) LaunchManager.getCurrent()).getApplicationContext(), MainActivity.class);
                intent2.putExtra("element", element);
                ((MainActivity) LaunchManager.getCurrent()).startActivity(intent2);
            }

        } catch (Exception e) {
            // Any failure, such as a bad URL or an adapter error, is printed and swallowed, so a
            // broken link cannot crash the text view.
            e.printStackTrace();
        }
        return true;
    }


    // Decodes the link, converts localized digits and escapes stray '%' and '+' before decoding again.
    private String normalizeUrl(String url) throws UnsupportedEncodingException {
        String _url = url;

        _url = URLDecoder.decode(_url, "UTF-8");
        _url = AppServices.LocaleFormatter.convertNumbersToEnglish(_url);
        // A '%' not followed by two hex digits would make the second decode throw, so it becomes
        // "%25". For example, "50% off" turns into "50%25 off" and decodes back to "50% off".
        _url = _url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        // URLDecoder turns '+' into a space, so it is escaped as "%2B" to keep a literal '+' after
        // the second decode.
        _url = _url.replaceAll("\\+", "%2B");
        _url = URLDecoder.decode(_url, "UTF-8");

        return _url;
    }


    public abstract static class Builder extends TextBinderBuilder<LinkTextBinder.Builder, LinkTextBinder> {
        @Override
        public abstract LinkTextBinder.Builder tvText(TextView tv);
    }
}
