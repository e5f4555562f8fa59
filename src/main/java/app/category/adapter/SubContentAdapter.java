/*
 * Shows the items of one sub-content entry, each as a text row or as an image row with a caption.
 * For "content" items the value is shown as text and the image is hidden. Every other type shows
 * the title and loads the value into the image with Glide.
 */
package app.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.category.model.SubContentItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import java.util.ArrayList;
import java.util.List;

public class SubContentAdapter extends RecyclerView.Adapter {
    public List<SubContentItem> items = new ArrayList<>();

    public SubContentAdapter(List<SubContentItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubContentViewHolder(LayoutInflater.from(
                parent.getContext()).
                inflate(R.layout.item_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubContentViewHolder viewHolder = (SubContentViewHolder) holder;
        SubContentItem item = items.get(position);

        // Any type other than "content", including one with different case, is treated as an image
        // row; a null type throws here.
        if (item.getType().equals("content")){
            // Concatenating with "" turns a null value into the text "null" instead of failing.
            viewHolder.title.setText(""+item.getValue());
            viewHolder.image.setVisibility(View.GONE);
        }else{
            // Visibility is set in both branches because holders are recycled, and a holder last
            // used for text would otherwise keep its image hidden.
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.title.setText(""+item.getTitle());
            Glide.with(viewHolder.itemView.getContext()).load(item.getValue()).apply(new RequestOptions().
                    placeholder(R.drawable.logo).error(R.drawable.logo)).into(viewHolder.image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SubContentViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;
        public SubContentViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvsub);
            image = itemView.findViewById(R.id.sub_img);


        }
    }


}
