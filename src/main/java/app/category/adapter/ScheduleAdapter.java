/*
 * Shows scheduled matches with an optional trailing loading row. showLoading appends a blank
 * ScheduleItem and sets the loading flag, so getItemViewType gives type 1 for the last position.
 * hideLoading clears the flag and removes the last entry. The placeholder stays last only if
 * hideLoading runs before addItems appends a further page. A tap on a match card passes its id to
 * the ScheduleListener.
 */
package app.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.category.listener.ScheduleListener;
import app.category.model.ScheduleItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is true only between showLoading and hideLoading; while it is set, the last position
     * holds the blank loading entry.
     */
    public boolean loading = false;
    public ScheduleListener listener;
    public List<ScheduleItem> items = new ArrayList<>();

    public ScheduleAdapter(List<ScheduleItem> items, ScheduleListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 0 is a match row, 1 the loading row
        switch (viewType) {
            case 0:
                holder = new MatchViewHolder(inflater.inflate(R.layout.item_schedule, parent, false));
                break;
            case 1:
                holder = new LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read before the switch, so for the loading row it is the blank ScheduleItem.
        // Type 1 has no case and binds nothing.
        ScheduleItem item = items.get(position);
        switch (getItemViewType(position)) {
            case 0:
                MatchViewHolder viewHolder = (MatchViewHolder) holder;
                // Both team images show the logo drawable while loading and when the image fails
                // to load.
                Glide.with(holder.itemView.getContext()).load(item.getTeamOneImage()).apply(new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo)).into(viewHolder.teamOneImage);
                Glide.with(holder.itemView.getContext()).load(item.getTeamTwoImage()).apply(new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo)).into(viewHolder.teamTwoImage);
                viewHolder.team1Name.setText(item.getTeam1Name());
                viewHolder.team2Name.setText(item.getTeam2Name());
                viewHolder.matchType.setText(item.getMatchType());
                viewHolder.date.setText(item.getDate());

                viewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each bind captures its own item, so a card reports the id of the match
                        // it was last bound to.
                        listener.onMatchClick(item.getId().toString());
                    }
                });

        }


    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 10 entries and loading set, position 9 is type 1 and positions 0 to 8
        // are type 0. With loading unset, all ten positions are type 0.
        return (position == items.size() - 1 && loading == true) ? 1 : 0;
    }

    public void addItems(List<ScheduleItem> items) {
        for (ScheduleItem postItem : items) {
            this.items.add(postItem);
            // Each appended item is announced as a one-item insertion at its new last index.
            // Adding 3 items to a list of 10 notifies positions 10, 11 and 12 in turn.
            notifyItemRangeInserted(this.items.size() - 1, 1);
        }
    }

    public void showLoading() {
        loading = true;
        ScheduleItem item = new ScheduleItem();
        items.add(item);
        notifyItemRangeInserted(items.size() - 1, 1);
    }

    public void hideLoading() {
        loading = false;
        // This removes the last entry, which is the placeholder only if nothing was appended after
        // showLoading. An empty list throws IndexOutOfBoundsException here.
        int position = items.size() - 1;
        ScheduleItem item = items.get(position);
        if (item != null) {
            items.remove(position);
            notifyItemRangeRemoved(position, 1);
        }
    }

    /**
     * The entry returned may be the blank loading item when the position is the last one while
     * loading.
     */
    public ScheduleItem getItem(int position) {
        return items.get(position);
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView team1Name, team2Name;
        public RoundedImageView teamOneImage,teamTwoImage;
        public TextView matchType, date;
        public CardView card;

        public MatchViewHolder(View itemView) {
            super(itemView);
            team1Name = itemView.findViewById(R.id.team1);
            team2Name = itemView.findViewById(R.id.team2);
            teamOneImage = itemView.findViewById(R.id.img_team_one);
            teamTwoImage = itemView.findViewById(R.id.img_team_two);
            matchType = itemView.findViewById(R.id.tv_match_type);
            date = itemView.findViewById(R.id.tv_date);
            card = itemView.findViewById(R.id.cv);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
