/*
 * Lists the available languages, each with an image and a title, and forwards taps to a listener.
 * A row's image and title are chosen by matching the item's name against three fixed names. The
 * title also depends on the "langid" preference. The listener is kept in a static field, so it is
 * shared by every instance and replaced whenever a new adapter is built; LanguageClickListener
 * reads it from there.
 */
package app.category.adapter;

import com.jalletec.predictor.utils.AppPreferences;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.category.listener.LanguageListener;
import app.category.model.LanguageItem;

import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Because this field is static, taps from the rows of any instance go to the listener of the
     * adapter built most recently.
     */
    public static LanguageListener listener;
    public List<LanguageItem> items = new ArrayList<>();

    public LanguageAdapter(List<LanguageItem> items,LanguageListener listener) {
        this.items = items;
        LanguageAdapter.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(
                parent.getContext()).
                inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        LanguageItem item = items.get(position);
        // The preference is read on every bind, so a changed setting shows once the rows are
        // rebound. "3" is used when no value is stored.
        String language=  AppPreferences.getString("langid","3");

        // The three name checks are separate if statements rather than else-if, but the names
        // differ, so at most one matches. A name that matches none of them leaves the image and
        // title from whatever row this recycled holder showed before.
        if (item.getName().equals("Gujarati")){
            viewHolder.image.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.guj));
            if(language.equals("1")){
                // For the preference values "1" and "2", a fixed escaped string is shown instead
                // of the server's name. Any other value shows the name itself.
                viewHolder.title.setText(Html.fromHtml("\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"));
            }else if (language.equals("2")){
                viewHolder.title.setText(Html.fromHtml("\u0917\u0941\u091c\u0930\u093e\u0924\u0940"));
            }else  {
                viewHolder.title.setText(Html.fromHtml(item.getName()));
            }
        }if (item.getName().equals("Hindi")){
            viewHolder.image.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.hin));
            if(language.equals("1")){
                viewHolder.title.setText(Html.fromHtml("\u0ab9\u0abf\u0aa8\u0acd\u0aa6\u0ac0"));
            }else if (language.equals("2")){
                viewHolder.title.setText(Html.fromHtml("\u0939\u093f\u0902\u0926\u0940"));
            }else  {
                viewHolder.title.setText(Html.fromHtml(item.getName()));
            }
        }if (item.getName().equals("English")){
            viewHolder.image.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.eng));
            if(language.equals("1")){
                viewHolder.title.setText(Html.fromHtml("\u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0"));
            }else if (language.equals("2")){
                viewHolder.title.setText(Html.fromHtml("\u0905\u0902\u0917\u094d\u0930\u0947\u091c\u093c\u0940"));
            }else  {
                viewHolder.title.setText(Html.fromHtml(item.getName()));
            }
        }



        viewHolder.itemView.setOnClickListener(new LanguageClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public LanguageViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }


}
