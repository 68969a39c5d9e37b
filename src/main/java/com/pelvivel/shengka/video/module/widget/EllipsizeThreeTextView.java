/*
 * Shows text followed by a small icon. When the text runs past maxLines, it cuts the last allowed
 * line, adds an ellipsis and keeps the icon at the end. setTextContent sets the text with trailing
 * tabs, remembers the icon resource and calls setLabelTitile. setLabelTitile scales the bitmap to
 * 14dp and puts an ImageSpan over the last two characters. On overflow, onDraw builds a shorter
 * text ending in three dots and three tabs, then calls setLabelTitile again so the icon lands on
 * the new tabs; the two share spannableStringBuilder and id.
 */
package com.pelvivel.shengka.video.module.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;

import com.agile.frame.utils.DeviceUtils;
import com.pelvivel.shengka.video.R;

public class EllipsizeThreeTextView extends AppCompatTextView {

    private ImageSpan imageSpan;
    private int id;
    /**
     * Characters trimmed from the end of the last visible line; reset to 0 before each
     * measurement.
     */
    private int length = 0;
    private Drawable drawable;
    /**
     * Text being decorated; null means setLabelTitile rebuilds it from the current text.
     */
    private SpannableStringBuilder spannableStringBuilder;

    public EllipsizeThreeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeThreeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable = getResources().getDrawable(R.mipmap.new_icon);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setTextContent(String content, int resId) {
        // The two trailing tabs are characters the icon span will cover.
        this.setText(content + "\t\t");
        id = resId;
        // Cleared so setLabelTitile builds from this new text rather than a previously truncated
        // one.
        spannableStringBuilder = null;
        setLabelTitile(id);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            int ellipsisIndex = 0;
            int maxLines = getMaxLines();
            // Truncates only when the text runs past maxLines. It cuts at the visible end of the
            // last allowed line, then adds "..." and tabs for the icon. length is the number of
            // characters taken back so the dots and the icon still fit on that line.
            if (maxLines > 0 && getLayout().getLineCount() > maxLines) {
                CharSequence text = getText();
                // Index just past the last visible character of line maxLines - 1, the last
                // allowed line.
                ellipsisIndex = getLayout().getLineVisibleEnd(maxLines - 1);
                if (text.length() > ellipsisIndex) {
                    int lineStart = getLayout().getLineStart(maxLines - 1);
                    // Available text width minus 14dp, the icon size used in setLabelTitile.
                    float room = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight()
                            - DeviceUtils.dpToPixel(getContext(), 14);
                    length = 0;
                    // Trims one character at a time until the line plus three dots and a tab fits,
                    // never going below lineStart. E.g. with lineStart 30 and ellipsisIndex 50, if
                    // characters 30..50 plus the dots are too wide, length grows 1, 2, and so on
                    // until the width is within room.
                    while (ellipsisIndex - length > lineStart && Layout.getDesiredWidth(TextUtils.concat(
                            text.subSequence(lineStart, ellipsisIndex - length), "..." + "\t"), getPaint()) > room) {
                        length++;
                    }
                    spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(text.subSequence(0, ellipsisIndex - length))
                            .append("..." + "\t\t\t");
                    // setText requests a new layout; the truncation runs again on a later draw
                    // only while the line count still exceeds maxLines.
                    setText(spannableStringBuilder);
                    setLabelTitile(id);
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, and the text still draws as it is.
            Log.e("EllipsizeTextView", e.getMessage());
        }
        super.onDraw(canvas);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setLabelTitile(int id) {
        try {
            // If decoding or scaling throws, the empty catch skips the rest, so the text is left
            // as it was.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), id);
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            int resultW = (int) DeviceUtils.dpToPixel(getContext(), 14);
            int resultH = resultW;
            // Scale factors make the bitmap 14dp square: a 48 px icon at density 3.0 targets 42
            // px, so both scales are 0.875.
            float scaleW = (float) resultW / w;
            float scaleH = (float) resultH / h;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleW, scaleH);
            bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
            // The span is built on each call, so it shows the bitmap of the given resId.
            imageSpan = new ImageSpan(getContext(), bmp, DynamicDrawableSpan.ALIGN_BOTTOM);
            // The builder is created from the current text plus a tab after setTextContent clears
            // it, and reused when onDraw has replaced it.
            if (spannableStringBuilder == null) {
                // After setTextContent this is the content plus three tabs. With empty text the
                // builder is one tab, setSpan below gets start -1 and throws, and the catch skips
                // the rest.
                if (!TextUtils.isEmpty(getText().toString()))
                    spannableStringBuilder = new SpannableStringBuilder(getText().toString() + "\t");
                else
                    spannableStringBuilder = new SpannableStringBuilder("\t");
            }
            if (drawable == null) {
                drawable = getResources().getDrawable(R.mipmap.new_icon);
            }
            // The span covers the builder's last two characters, which are tabs in both the
            // setTextContent and the onDraw path.
            spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // A fully transparent highlight hides the tint LinkMovementMethod shows on a pressed
            // span.
            setHighlightColor(Color.parseColor("#00000000"));
            // append adds the builder after the current text, then setText below replaces the
            // whole text with the builder alone.
            append(spannableStringBuilder);

            setMovementMethod(LinkMovementMethod.getInstance());
            setText(spannableStringBuilder);
        } catch (Exception e) {

        }
    }

}
