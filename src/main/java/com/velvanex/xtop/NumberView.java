/*
 * Image view that shows one digit drawable for an integer, taken from the number XML attribute or
 * set later, and keeps the content description in step with it.
 */
package com.velvanex.xtop;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NumberView extends androidx.appcompat.widget.AppCompatImageView {
    public Integer number = 0;
    public final int[] imageResIds = { R.drawable.digit_0, R.drawable.digit_1, R.drawable.digit_2,
            R.drawable.digit_3, R.drawable.digit_4, R.drawable.digit_5, R.drawable.digit_6, R.drawable.digit_7,
            R.drawable.digit_8, R.drawable.digit_9 };

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.NumberView,
                0, 0);
        try {
            // The number attribute of NumberView, defaulting to 0. The TypedArray is recycled
            // even if the read throws.
            number = a.getInt(R.styleable.NumberView_number, 0);
        } finally {
            a.recycle();
        }

        setNumber(number);
    }

    public int getNumber() {
        return number;
    }

    /**
     * The drawable is chosen by absolute value, so the number must lie between -9 and 9. For
     * example, -7 shows the 7 drawable while the description reads Number -7.
     */
    public void setNumber(Integer number) {
        this.number = number;
        final int i = Math.abs(number);
        setImageResource(imageResIds[i]);
        setContentDescription("Number " + number);
    }
}
