/*
 * Builds its view tree in code: a vertical column with a one-line search field above a list whose
 * adapter reads shownSuggestions directly. Typing refilters that list from the full suggestion set
 * and reports the text to the query listener. Every submit goes through submit, which closes the
 * bar unless the listener claims the query. The bar starts hidden, and searchOpen tracks
 * showSearch and closeSearch, so closing runs its teardown once per opening.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search bar that opens over the screen (MaterialSearchView style): a text field and, under it,
 * the suggestions matching what is typed. The search action of the keyboard submits the text; with
 * submitOnClick a tapped suggestion is submitted, otherwise it only fills the field. A menu item
 * given to setMenuItem opens the bar.
 */
public class CustomMaterialSearch extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText queryField;
    private final ListView suggestionList;
    /**
     * The full suggestion set as last passed to setSuggestions; it is never shown directly.
     */
    private final List<String> suggestions = new ArrayList<>();
    /**
     * The filtered subset is also the adapter's own backing list, so it is edited in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private final List<String> shownSuggestions = new ArrayList<>();
    private final ArrayAdapter<String> suggestionAdapter;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;
    private Activity activity;
    private boolean submitOnClick;
    private boolean ellipsize;
    private boolean voiceSearch;
    /**
     * Only showSearch sets this and only closeSearch clears it; the view's visibility follows it.
     */
    private boolean searchOpen;

    public CustomMaterialSearch(Context context) {
        this(context, null);
    }

    public CustomMaterialSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        queryField = new EditText(context);
        queryField.setSingleLine(true);
        queryField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        suggestionList = new ListView(context);
        // The row style is read from ellipsize each time a row is bound, so setEllipsize only has
        // to redraw for the change to reach every row.
        suggestionAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, shownSuggestions) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setSingleLine(ellipsize);
                row.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
                return row;
            }
        };
        suggestionList.setAdapter(suggestionAdapter);
        // The suggestion list stays hidden until showSuggestions finds matches; typing refilters
        // it but does not show it.
        suggestionList.setVisibility(GONE);
        column.addView(queryField, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(suggestionList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);

        queryField.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard's search key submits; returning true consumes the action so the
            // field does not handle it further.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submit(queryField.getText().toString());
                return true;
            }
            return false;
        });
        queryField.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs for text set in code, so setQuery refilters the list and notifies
                // the query listener as well.
                filterSuggestions(s.toString());
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        suggestionList.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the filtered list, which is what the adapter draws, so it names the
            // tapped row.
            String suggestion = shownSuggestions.get(position);
            if (submitOnClick) {
                submit(suggestion);
            } else {
                setQuery(suggestion, false);
            }
        });
    }

    private void submit(String query) {
        // A listener returning true keeps the bar open; a listener returning false, or no listener
        // at all, closes it.
        if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query)) {
            closeSearch();
        }
    }

    private void filterSuggestions(String text) {
        shownSuggestions.clear();
        for (String suggestion : suggestions) {
            // Case-insensitive substring match, and empty text keeps every suggestion. With Main
            // Street and Elm Road, typing "ma" keeps only Main Street, and "" keeps both.
            if (text.isEmpty() || suggestion.toLowerCase().contains(text.toLowerCase())) {
                shownSuggestions.add(suggestion);
            }
        }
        suggestionAdapter.notifyDataSetChanged();
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    /**
     * Has no open check, so each call fires onSearchViewShown again.
     */
    public void showSearch() {
        setVisibility(VISIBLE);
        queryField.requestFocus();
        searchOpen = true;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        // Makes repeated closes fire onSearchViewClosed only once per opening.
        if (!searchOpen) return;
        searchOpen = false;
        suggestionList.setVisibility(GONE);
        setVisibility(GONE);
        hideKeyboard();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void showSuggestions() {
        filterSuggestions(queryField.getText().toString());
        // Shows the list only when the current text has matches.
        suggestionList.setVisibility(shownSuggestions.isEmpty() ? GONE : VISIBLE);
    }

    public void setSuggestions(String[] newSuggestions) {
        suggestions.clear();
        // A null array leaves the set empty; the visible list is then refiltered against the
        // current text at once.
        if (newSuggestions != null) suggestions.addAll(Arrays.asList(newSuggestions));
        filterSuggestions(queryField.getText().toString());
    }

    public void setQuery(CharSequence query, boolean submit) {
        queryField.setText(query);
        // Puts the cursor after the new text.
        queryField.setSelection(queryField.length());
        if (submit) {
            submit(query.toString());
        }
    }

    public void setHint(CharSequence hint) {
        queryField.setHint(hint);
    }

    public void setSuggestionBackground(Drawable background) {
        suggestionList.setBackground(background);
    }

    public void setSubmitOnClick(boolean submitOnClick) {
        this.submitOnClick = submitOnClick;
    }

    public void setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
        suggestionAdapter.notifyDataSetChanged();
    }

    /**
     * Voice input needs a speech recognizer; with false (the only value the screens pass) the
     * bar offers typing only.
     */
    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        queryField.clearFocus();
    }

    private void hideKeyboard() {
        // The activity given to setActivity is preferred; otherwise the view's own context
        // supplies the input method service.
        Context context = activity != null ? activity : getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so the keyboard is hidden for the window the field is
            // attached to.
            imm.hideSoftInputFromWindow(queryField.getWindowToken(), 0);
        }
    }
}
