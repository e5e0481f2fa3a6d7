/*
 * A TimePicker whose internal hour, minute and AM/PM number pickers get a custom selection divider
 * drawable, and whose separator text can be replaced. Both changes work through reflection on
 * platform-internal view ids and NumberPicker's private mSelectionDivider field, so where those
 * ids or that field are absent the picker keeps its stock look. Each constructor applies the
 * drawable once, after the superclass has built the child views. setDividerText stores the text
 * and then reapplies everything; it is the only path that can show the text, because dividerText
 * is still null during construction.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fenvarex.appdetox.qualitytime.R;

import java.lang.reflect.Field;

public class CustomTimePicker extends TimePicker {

    /**
     * Text for the separator view between hours and minutes; null or empty leaves the separator's
     * own text unchanged.
     */
    public String dividerText;

    public CustomTimePicker(Context context) {

        super(context);
        setSelectionDividerDrawable(R.drawable.numberpicker_selection_divider);

    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        setSelectionDividerDrawable(R.drawable.numberpicker_selection_divider);

    }

    public CustomTimePicker(Context context, AttributeSet attrs) {

        super(context, attrs);
        setSelectionDividerDrawable(R.drawable.numberpicker_selection_divider);

    }

    public void setDividerText(String text) {

        // The text is stored before the reapply call because setSelectionDividerDrawable reads
        // dividerText; the divider drawable is set again as a side effect.
        dividerText = text;
        setSelectionDividerDrawable(R.drawable.numberpicker_selection_divider);

    }

    // Looks up the internal hour, minute and AM/PM pickers by reflection, sets the divider text
    // and swaps their selection divider drawable; any unexpected error stops silently.
    public void setSelectionDividerDrawable(int selectionDivider) {

        try {
            // Each lookup below leaves its variable null on failure, and every later step checks
            // for null, so a missing id class or id only skips the pickers that depend on it.
            Class<?> idClass = null;
            try {
                idClass = Class.forName("com.android.internal.R$id");
            } catch (ClassNotFoundException e) {
            }

            Field fieldHour = null;
            if (idClass != null) {
                try {
                    fieldHour = idClass.getField("hour");
                } catch (NoSuchFieldException e) {
                }
            }

            NumberPicker numberPickerHour = null;
            if (fieldHour != null) {
                try {
                    // The id constants are static, so getInt reads them with a null instance;
                    // findViewById then searches this picker's own child views.
                    numberPickerHour = (NumberPicker) findViewById(fieldHour
                            .getInt(null));
                } catch (IllegalArgumentException | IllegalAccessException e) {
                }
            }

            Field fieldDivider = null;
            if (idClass != null) {
                try {
                    fieldDivider = idClass.getField("divider");
                } catch (NoSuchFieldException e) {
                }
            }

            try {
                TextView textViewDivider = null;
                if (fieldDivider != null) {
                    textViewDivider = (TextView) findViewById(fieldDivider.getInt(null));
                }
                if (textViewDivider != null) {
                    if (dividerText != null && !dividerText.equals("")) {
                        textViewDivider.setText(dividerText);
                    }
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
            }

            Field fieldMinute = null;
            if (idClass != null) {
                try {
                    fieldMinute = idClass.getField("minute");
                } catch (NoSuchFieldException e) {
                }
            }

            NumberPicker numberPickerMinute = null;
            if (fieldMinute != null) {
                try {
                    numberPickerMinute = (NumberPicker) findViewById(fieldMinute
                            .getInt(null));
                } catch (IllegalArgumentException | IllegalAccessException e) {
                }
            }

            Field fieldAmPm = null;
            if (idClass != null) {
                try {
                    fieldAmPm = idClass.getField("amPm");
                } catch (NoSuchFieldException e) {
                }
            }

            NumberPicker numberPickerAmPm = null;
            if (fieldAmPm != null) {
                try {
                    numberPickerAmPm = (NumberPicker) findViewById(fieldAmPm
                            .getInt(null));
                } catch (IllegalArgumentException | IllegalAccessException e) {
                }
            }

            Class<?> npClass = null;
            try {
                npClass = Class.forName("android.widget.NumberPicker");
            } catch (ClassNotFoundException e) {
            }

            Field selectionDivider1 = null;
            if (npClass != null) {
                try {
                    // getDeclaredField is needed because mSelectionDivider is private, and
                    // setAccessible below opens it for writing.
                    selectionDivider1 = npClass
                            .getDeclaredField("mSelectionDivider");
                } catch (NoSuchFieldException e) {
                }
            }

            if (selectionDivider1 != null) {
                try {
                    selectionDivider1.setAccessible(true);
                    // Each picker gets its own Drawable from the resource. Field.set on a null
                    // picker throws NullPointerException, which is caught below, so if the hour
                    // picker was not found the minute and AM/PM pickers are not updated either.
                    selectionDivider1.set(numberPickerHour,
                            getResources().getDrawable(selectionDivider));
                    selectionDivider1.set(numberPickerMinute,
                            getResources().getDrawable(selectionDivider));
                    selectionDivider1.set(numberPickerAmPm,
                            getResources().getDrawable(selectionDivider));
                } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException
                        | NullPointerException e) {
                }
            }
        } catch (Throwable e) {
        }
    }
}
