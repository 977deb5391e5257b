/*
 * A text view that, when built with XML attributes, swaps its typeface for the font loaded from
 * the asset appfonts.otf.
 */
package evdalix.audioeditor.convertor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MetaFont extends AppCompatTextView {

    private static final int[] ATTRS = new int[] {
            android.R.attr.textSize,
            android.R.attr.text,
            android.R.attr.textColor,
    };

    public MetaFont(Context context) {
        super(context);
        setFontFromAttributes(null);

    }

    public MetaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontFromAttributes(attrs);

    }

    public MetaFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFontFromAttributes(attrs);

    }

    private void setFontFromAttributes(AttributeSet attrs) {
        // A null attribute set, as the one-argument constructor passes, leaves the default
        // typeface in place.
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
            // The font asset is loaded again for every view built from XML.
            Typeface face = Typeface.createFromAsset(getContext().getAssets(), "appfonts.otf");
            this.setTypeface(face);
            a.recycle();
        }
    }
}
