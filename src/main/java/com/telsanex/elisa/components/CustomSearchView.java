package com.telsanex.elisa.components;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import com.telsanex.kiosque.femmeactuellesenior.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.downloads.DownloadsFragment;
import app.utils.StringUtils;

/**
 * Search view for a menu's action view whose suggestions come from an ArrayAdapter filtered by
 * ItemFilter, shown in the drop-down of the view's own text field.
 */
public class CustomSearchView extends SearchView {

    private ArrayAdapter<?> adapter;

    public CustomSearchView(Context context) {
        super(context);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AutoCompleteTextView getTextView() {
        return (AutoCompleteTextView) findViewById(R.id.search_src_text);
    }

    public ArrayAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        this.adapter = adapter;
        getTextView().setAdapter(adapter);
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return getTextView().getOnItemClickListener();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getTextView().setOnItemClickListener(listener);
    }

    /** Puts the text in the field without submitting it. */
    public void setText(String text) {
        setQuery(text, false);
    }

    /**
     * Keeps the items whose title contains the typed text, case and accents ignored, and shows them
     * in the adapter. It works on its own copy of the items, as the adapter's list changes.
     */
    public class ItemFilter<T> extends Filter {

        private final List<T> items;

        public ItemFilter(List<T> items) {
            this.items = new ArrayList<>(items);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String query = normalize(constraint == null ? "" : constraint.toString());
            List<T> found = new ArrayList<>();
            for (T item : items) {
                if (normalize(textOf(item)).contains(query)) {
                    found.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayAdapter<T> target = (ArrayAdapter<T>) adapter;
            if (target == null || results == null) return;
            target.setNotifyOnChange(false);
            target.clear();
            target.addAll((List<T>) results.values);
            target.notifyDataSetChanged();
        }

        /** A search item is matched on its title (as the search results are), any other item on its text. */
        private String textOf(T item) {
            if (item instanceof DownloadsFragment.SearchItem) {
                String title = ((DownloadsFragment.SearchItem) item).getTitle();
                return title == null ? "" : title;
            }
            return String.valueOf(item);
        }

        private String normalize(String text) {
            return StringUtils.deAccent(text.toLowerCase(Locale.ROOT));
        }
    }
}
