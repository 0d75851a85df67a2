/*
 * An AppCompatTextView created only from layouts (it has just the attrs constructor) whose setHtml
 * parses markup in the legacy HtmlCompat mode.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * A TextView that shows HTML text.
 */
public class RichText extends AppCompatTextView {
    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null string clears the text instead of reaching fromHtml.
     */
    public void setHtml(String html) {
        setText(html == null ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
