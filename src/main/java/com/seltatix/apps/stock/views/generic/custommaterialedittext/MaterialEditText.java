package com.seltatix.apps.stock.views.generic.custommaterialedittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * An edit text in the material style: a floating label (shown as its hint), a primary colour, an
 * underline colour and validators checked by {@link #validate()}.
 */
public class MaterialEditText extends AppCompatEditText {

    /** A rule the text must follow, with the error shown when it doesn't. */
    public abstract static class METValidator {
        private final String errorMessage;

        public METValidator(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public abstract boolean isValid(CharSequence text, boolean isEmpty);
    }

    /** A validator by regular expression. */
    public static class RegexpValidator extends METValidator {
        private final Pattern pattern;

        public RegexpValidator(String errorMessage, String regex) {
            super(errorMessage);
            this.pattern = Pattern.compile(regex);
        }

        @Override
        public boolean isValid(CharSequence text, boolean isEmpty) {
            return pattern.matcher(text).matches();
        }
    }

    private final List<METValidator> validators = new ArrayList<>();
    private CharSequence floatingLabelText;
    private int floatingLabelTextColor;
    private int primaryColor;
    private int underlineColor;
    private boolean required;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
        setHint(text);
    }

    public CharSequence getFloatingLabelText() {
        return floatingLabelText;
    }

    public void setFloatingLabelTextColor(int color) {
        floatingLabelTextColor = color;
        setHintTextColor(color);
    }

    public int getFloatingLabelTextColor() {
        return floatingLabelTextColor;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        setHighlightColor(color);
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public void setHintText(CharSequence hint) {
        setHint(hint);
    }

    public MaterialEditText addValidator(METValidator validator) {
        validators.add(validator);
        return this;
    }

    /** Checks every validator, showing the first failing one's error. */
    public boolean validate() {
        CharSequence text = getText() == null ? "" : getText();
        for (METValidator validator : validators) {
            if (!validator.isValid(text, text.length() == 0)) {
                setError(validator.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }

    /** Whether the form must have text in this field; set by the screen that builds the form. */
    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
