/*
 * Backs a RecyclerView list of games, with a progress spinner as a footer while more games load. A
 * null entry in the list marks that footer: getItemViewType turns it into a bare ProgressBar
 * holder, and every other entry is bound as a game row with a name and an image. For more pages,
 * call setLoading to append the footer, then insertData to add the next batch, or resetListData to
 * empty the list. Row clicks go to the listener set through setOnItemClickListener.
 */
package com.allavex.onethousandonegames.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.onethousandonegames.R;
import com.allavex.onethousandonegames.databases.prefs.AdsPref;
import com.allavex.onethousandonegames.databases.prefs.SharedPref;
import com.allavex.onethousandonegames.models.Game;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterGame extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types: a null entry is drawn as a spinner (VIEW_PROG) and any other entry as a
     * game row (VIEW_ITEM).
     */
    private final int VIEW_PROG = 0;
    private final int VIEW_ITEM = 1;
    /**
     * This is the caller's own list, not a copy, so insertData, setLoading and resetListData also
     * change the caller's list.
     */
    private final List<Game> itemGames;
    private boolean loading;
    private OnItemClickListener mOnItemClickListener;
    Context context;

    SharedPref sharedPref;
    AdsPref adsPref;

    /**
     * A copy of the list taken at construction, so later changes to itemGames do not reach it.
     */
    private final List<Game> gameListAll;

    public interface OnItemClickListener {
        void onItemClick(View view, Game gameItem, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterGame(Context context, RecyclerView view, List<Game> gameItems) {
        itemGames = gameItems;
        this.context = context;
        sharedPref = new SharedPref(context);
        adsPref = new AdsPref(context);
        gameListAll = new ArrayList<>(gameItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;
        if (viewType == VIEW_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
            vh = new OriginalViewHolder(v);
        } else {
            // The footer holder wraps a ProgressBar created in code, with no layout file, and
            // onBindViewHolder leaves it as it is.
            vh = new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {};
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final Game channel = itemGames.get(position);
            final OriginalViewHolder itemHolder = (OriginalViewHolder) holder;

            // A Turkish or Azerbaijani device locale shows game_name, and every other language
            // shows game_en_name.
            if (Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("az")){
                itemHolder.channel_name.setText(channel.game_name);
            } else {
                itemHolder.channel_name.setText(channel.game_en_name);
            }

            // Any image value containing "https" is used as a full URL. Any other value is a file
            // name under the base URL's /upload/ folder, so "my pic.png" becomes baseUrl +
            // "/upload/my%20pic.png".
            if (channel.game_image.contains("https")) {

                Picasso.get()
                        .load(channel.game_image.replace(" ", "%20"))
                        .placeholder(R.drawable.ic_loading)
                        .resizeDimen(R.dimen.list_image_width, R.dimen.list_image_height)
                        .centerCrop()
                        .into(itemHolder.channel_image);
            } else {

                Picasso.get()
                        .load(sharedPref.getBaseUrl() + "/upload/" + channel.game_image.replace(" ", "%20"))
                        .placeholder(R.drawable.ic_loading)
                        .resizeDimen(R.dimen.list_image_width, R.dimen.list_image_height)
                        .centerCrop()
                        .into(itemHolder.channel_image);
            }

            // The listener field is read on each click, not at bind time, so a listener set after
            // binding still gets the click, together with the position captured when the row was
            // bound.
            itemHolder.lyt_parent.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, channel, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return itemGames.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry here is a footer added by setLoading, and it gets the spinner view type.
        return itemGames.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    public void insertData(List<Game> items) {
        setLoaded();
        // The new range starts at the old size. With 20 items and 10 new ones, positions 20 to 29
        // are announced.
        int positionStart = getItemCount();
        int itemCount = items.size();
        itemGames.addAll(items);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void setLoaded() {
        loading = false;
    }

    public void setLoading() {
        // An empty list gets no spinner, so a first load never shows a lone progress bar.
        if (getItemCount() != 0) {
            itemGames.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    public void resetListData() {
        itemGames.clear();
        notifyDataSetChanged();
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView channel_name;
        public ImageView channel_image;
        public RelativeLayout lyt_parent;

        private OriginalViewHolder(View v) {
            super(v);
            channel_name = v.findViewById(R.id.tvName);
            channel_image = v.findViewById(R.id.ivImage);
            lyt_parent = v.findViewById(R.id.item_game);
        }
    }

}
