/*
 * Draws a row of category tabs, each with a name chosen by device language and an icon chosen by
 * category id. A tap on a tab sends its cid to the hosting context, which must implement
 * CategoryClickListener. setListData swaps in a new list and redraws all tabs.
 */
package com.allavex.onethousandonegames.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.allavex.onethousandonegames.R;
import com.allavex.onethousandonegames.databases.prefs.SharedPref;
import com.allavex.onethousandonegames.models.CategoryTab;
import com.allavex.onethousandonegames.utils.CategoryClickListener;

import java.util.List;
import java.util.Locale;

public class CategoryTabAdapter extends RecyclerView.Adapter<CategoryTabAdapter.CategoryViewHolder>{

    Context mCtx;
    List<CategoryTab> items;
    SharedPref sharedPref;
    private OnItemClickListener mOnItemClickListener;

    CategoryClickListener categoryClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, CategoryTab obj, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public CategoryTabAdapter(Context mCtx, List<CategoryTab> items) {
        this.mCtx = mCtx;
        this.items = items;
        sharedPref = new SharedPref(mCtx);
        // The context must implement CategoryClickListener. Any other context makes this cast
        // throw ClassCastException when the adapter is built.
        categoryClickListener = (CategoryClickListener) mCtx;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mCtx).inflate(R.layout.tab_category_item, parent, false);
        return new CategoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryTab c = items.get(position);

        // Both branches set a click handler that sends the tab's cid to the context. The only
        // difference is which name is shown, depending on locale.
        if (Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("az")){
            holder.categoryText.setText(c.category_name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryClickListener.onCategoryClick(c.cid);
                }
            });
        } else {
            holder.categoryText.setText(c.category_en_name);
            holder.itemView.setOnClickListener(view -> categoryClickListener.onCategoryClick(c.cid));
        }
        // One TypedValue is reused for three theme lookups. Each resolveAttribute call overwrites
        // it, so each color is read right after its own lookup.
        TypedValue value = new TypedValue();

        mCtx.getTheme().resolveAttribute(R.attr.tabCategoryTextSelected, value, true);
        final int textColorSelected = ContextCompat.getColor(mCtx,value.resourceId);

        mCtx.getTheme().resolveAttribute(R.attr.tabCategoryText, value, true);
        final int textColor = ContextCompat.getColor(mCtx,value.resourceId);

        mCtx.getTheme().resolveAttribute(R.attr.tabCategoryBtn, value, true);
        final int btnColor = ContextCompat.getColor(mCtx,value.resourceId);


        // A cid of 0 hides the icon, a cid of 1 shows the bundled star, and any other cid loads
        // category_image through Glide. The icon visibility is set in every branch because holders
        // are reused.
        if (c.cid == 0){
            holder.itemIcon.setVisibility(View.GONE);
        } else if (c.cid == 1) {
            holder.itemIcon.setVisibility(View.VISIBLE);
            holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.ic_star));
        } else {
            holder.itemIcon.setVisibility(View.VISIBLE);
            Glide.with(mCtx)
                    .load(c.category_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.itemIcon);
        }
    }


    public void setListData(List<CategoryTab> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * activeT is looked up along with the other views, but onBindViewHolder never changes it.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView itemIcon;
        ImageView activeT;
        TextView categoryText;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            itemIcon = itemView.findViewById(R.id.itemIcon);
            activeT = itemView.findViewById(R.id.activeT);
            categoryText = itemView.findViewById(R.id.categoryText);
        }
    }

}
