/*
 * Shows subscription plans as a single-choice list. Each row shows a name chosen by device
 * language and a localized price. Tapping a row highlights it through selectedPosition, redraws
 * the list and then passes the plan to the listener set through setOnItemClickListener.
 */
package com.allavex.onethousandonegames.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.onethousandonegames.R;
import com.allavex.onethousandonegames.databases.prefs.SharedPref;
import com.allavex.onethousandonegames.models.Subs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterSubs extends RecyclerView.Adapter<AdapterSubs.ViewHolder>{

    private List<Subs> items;

    private Context context;
    private SharedPref sharedPref;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Index of the highlighted plan. -1 means no plan is highlighted, which is the state when the
     * adapter is built.
     */
    private int selectedPosition = -1;

    public AdapterSubs(Context context, List<Subs> items) {

        this.items = items;
        this.context = context;
        sharedPref = new SharedPref(context);

    }

    public interface OnItemClickListener {
        void onItemClick(View view, Subs obj, int pos);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plans, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Subs p = items.get(position);

        if (Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("az")){
            holder.sub_name.setText(p.sub_name);
        } else {
            holder.sub_name.setText(p.sub_en_name);
        }

        holder.sub_price.setText(p.getLocalizedPrice());
        // Only the row whose index matches selectedPosition gets the "on" background, and every
        // other row is reset to the plain one, because holders are reused.
        if (position == selectedPosition) {
            holder.lyt_parent.setBackgroundResource(R.drawable.package_selector_on);
        } else {
            holder.lyt_parent.setBackgroundResource(R.drawable.package_selector);
        }

        holder.lyt_parent.setOnClickListener(view -> {
            // notifyDataSetChanged rebinds every row, so the row highlighted before gets its plain
            // background back. The listener is called after that.
            selectedPosition = position;
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, p, position);
            }
        });
    }

    /**
     * The list reference is replaced but selectedPosition is kept, so the same index stays
     * highlighted in the new list.
     */
    public void setListData(List<Subs> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Uses a fresh empty list instead of clearing, so a list the caller passed in earlier is left
     * as it was.
     */
    public void resetListData() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView sub_name, sub_price;
        public ConstraintLayout lyt_parent;
        public ViewHolder(View v) {
            super(v);
            sub_name = v.findViewById(R.id.sub_name);
            sub_price = v.findViewById(R.id.sub_price);
            lyt_parent = v.findViewById(R.id.cl_main);
        }
    }

}
