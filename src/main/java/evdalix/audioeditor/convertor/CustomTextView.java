/*
 * Text view that replaces its font at construction with the typeface FontLoader loads for
 * AppConstants.fontName. It reads android:textStyle from the XML attributes and passes it to
 * fontForStyle, but every branch there loads the same font, so normal, bold and any other style
 * all get that one face.
 */
package evdalix.audioeditor.convertor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.AppConstants;
import unnamed.FontLoader;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {
    /**
     * Both constructors apply the font after super returns, so it overrides any typeface the
     * attributes set.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextStyle(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        applyTextStyle(context, attrs);
    }

    private void applyTextStyle(Context context, AttributeSet attrs) {
        // Reads the raw android:textStyle value by its namespace; NORMAL (0) is used when the
        // attribute is absent.
        int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                "textStyle", Typeface.NORMAL);

        setTypeface(fontForStyle(context, textStyle));
    }

    private Typeface fontForStyle(Context context, int textStyle) {
        switch (textStyle) {
            case Typeface.NORMAL:

                return FontLoader.loadTypeface (AppConstants.fontName, context);
            case Typeface.BOLD:

                return FontLoader.loadTypeface (AppConstants.fontName, context);
            default:

                return FontLoader.loadTypeface (AppConstants.fontName, context);
        }
    }
}
