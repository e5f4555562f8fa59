/*
 * Forwards the tapped language's code, as a string, to the listener held statically in
 * LanguageAdapter.
 */
package app.category.adapter;

import android.view.View;

import app.category.model.LanguageItem;

public class LanguageClickListener implements View.OnClickListener {
    public final LanguageItem item;

    public LanguageClickListener(LanguageAdapter adapter, LanguageItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        LanguageAdapter.listener.onLanguageClick(item.getCode().toString());

    }
}
