/*
 * An edit text that broadcasts an action when Back is pressed while it has focus, before the input
 * method gets the key.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.location.BroadcastUtils;

import app.di.StringIds;

public class CustomEditText extends AppCompatEditText {
    Context context;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BroadcastUtils.sendAction(context, context.getString(StringIds.backPressedAction));
        }
        // Returning false leaves the event unconsumed, so the input method and the view still
        // handle Back as usual.
        return false;
    }
}
