/*
 * Filters items as the search text changes. When the text differs from the text seen last time,
 * kept in D0, and F0 is set, an empty text only notifies C0. Otherwise G0 is cleared and refilled
 * with the F0 items that have a matching word, and then C0 is notified. D0 takes the new text on
 * every call, whichever branch ran.
 */
package app.ui.listeners;

import android.text.Editable;

import carbon.widget.SearchEditText;

import text.TextWatcherAdapter;

public final class SearchTextWatcher extends TextWatcherAdapter {
    public final SearchEditText searchEditText;

    public SearchTextWatcher(SearchEditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Comparing with D0 skips calls where the text did not really change, such as setting the
        // same string again. When F0 is null, nothing is filtered.
        if (!this.searchEditText.D0.equals(editable.toString()) && this.searchEditText.F0 != null) {
            String query = this.searchEditText.getText().toString();
            // An empty query leaves G0 as it was and only notifies C0.
            if (query.length() == 0) {
                SearchEditText.a_2 listener = this.searchEditText.C0;
                if (listener != null) {
                    listener.a();
                }
            } else {
                this.searchEditText.G0.clear();
                if (!(query.length() == 0)) {
                    int itemIndex = 0;
                    while (true) {
                        SearchEditText searchEditText = this.searchEditText;
                        // Visits indexes 0 through F0.a() minus one, and reads F0.a() again on
                        // each pass.
                        if (itemIndex >= searchEditText.F0.a()) {
                            break;
                        }
                        String[] words = searchEditText.F0.b(itemIndex);
                        int length = words.length;
                        int wordIndex = 0;
                        while (true) {
                            if (wordIndex < length) {
                                String word = words[wordIndex].toLowerCase();
                                // The word is lowercased here but the query is not, so a query
                                // with capital letters can only pass the in-order test below.
                                if (word.indexOf(query) == 0) {
                                    searchEditText.G0.add(searchEditText.F0.getItem(itemIndex));
                                    // Stopping after an add keeps each item in G0 at most once,
                                    // even when several of its words match.
                                    break;
                                }
                                // fuzzy match: the query's characters appear in order within the word
                                String lowerQuery = query.toLowerCase();
                                int matched = 0;
                                // Example: query ct against word cat. c matches at index 0, a is
                                // skipped, and t matches at index 2, so matched reaches 2, the
                                // query length, and the item is added.
                                for (int charIndex = 0; charIndex < word.length() && matched < lowerQuery.length(); charIndex++) {
                                    if (word.charAt(charIndex) == lowerQuery.charAt(matched)) {
                                        matched++;
                                    }
                                }
                                if (!(matched == lowerQuery.length())) {
                                    wordIndex++;
                                } else {
                                    searchEditText.G0.add(searchEditText.F0.getItem(itemIndex));
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        itemIndex++;
                    }
                }
                SearchEditText.a_2 listener = this.searchEditText.C0;
                if (listener != null) {
                    listener.a();
                }
            }
        }
        this.searchEditText.D0 = editable.toString();
    }
}
