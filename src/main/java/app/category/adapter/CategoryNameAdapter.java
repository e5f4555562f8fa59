/*
 * Shows category names in a RecyclerView and highlights one selected row. The selected index lives
 * in the adapter and is changed by the CategoryClickListener set on each row. That listener also
 * forwards the tapped category's id to the CategoryListener given at construction.
 */
package app.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.category.listener.CategoryListener;
import app.category.model.CategoryItem;

import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryNameAdapter extends RecyclerView.Adapter {
    /**
     * Holds the row view inflated most recently; onBindViewHolder uses its context to look up the
     * text colours.
     */
    public View view;

    /**
     * -1 matches no position, so no row is highlighted until one is tapped.
     */
    public int selected = -1;
    public CategoryListener listener;
    public List<CategoryItem> items = new ArrayList<>();

    public CategoryNameAdapter(List<CategoryItem> items, CategoryListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(
                parent.getContext()).
                inflate(R.layout.item_cat_name, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CategoryItem item = items.get(position);
        viewHolder.name.setText(item.getName());

        // The listener keeps the position from bind time. Because notifyDataSetChanged runs after
        // each tap, every row is rebound and its stored position stays current.
        viewHolder.itemView.setOnClickListener(new CategoryClickListener(this, item, position));
        viewHolder.name.setTextColor(selected == position ? view.getContext().getResources().getColor(R.color.colorPrimary) : view.getContext().getResources().getColor(R.color.Black));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;


        public CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.imgname);


        }
    }


}
