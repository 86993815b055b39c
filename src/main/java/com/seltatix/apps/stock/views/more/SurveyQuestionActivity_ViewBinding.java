/*
 * Connects SurveyQuestionActivity's four annotated fields and submit button to views in its
 * inflated layout, and undoes this on unbind. The constructor looks up each required view by id,
 * and any missing one throws with the quoted description. The submit button is found once and
 * serves both as a field and as the click source that calls submitPressed. unbind nulls the
 * fields, removes that listener and clears target, so a second unbind throws.
 */
package com.seltatix.apps.stock.views.more;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class SurveyQuestionActivity_ViewBinding implements Unbinder {
  private SurveyQuestionActivity target;

  private View viewSubmitButton;

  public SurveyQuestionActivity_ViewBinding(final SurveyQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.answerOptionsContainer = Utils.findRequiredViewAsType(source, R.id.answerOptionsContainer, "field 'answerOptionsContainer'", LinearLayout.class);
    // The single lookup feeds both the cast field and the listener, and the description names both
    // uses for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitPressed'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    viewSubmitButton = view;
    // A debouncing listener drops rapid repeat taps, so one tap starts a single save and loading
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitPressed();
      }
    });
    target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", TickMarkView.class);
  }

  @Override
  public void unbind() {
    SurveyQuestionActivity target = this.target;
    // A null target means bindings were already cleared, so repeat calls fail instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hint = null;
    target.answerOptionsContainer = null;
    target.submitButton = null;
    target.checkView = null;

    viewSubmitButton.setOnClickListener(null);
    viewSubmitButton = null;
  }
}
