/*
 * Shows a single-choice list of families. The selected row shows a check mark and highlight
 * colors, and taps are reported to an OnFamilySelectedListener. Selection is kept in a
 * SparseBooleanArray keyed by row position. setFamilies refills the list in place and selects row
 * 0; a tap selects only the tapped row and rebinds every row. The list passed to the constructor
 * is the one setFamilies later clears and refills, so anyone sharing that list sees it change.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcc.nettysdk.R;
import com.elvevan.telribex.bean.response.FamilyRespBean;

import java.util.ArrayList;
import java.util.List;

public class SelectFamilyAdapter extends RecyclerView.Adapter<SelectFamilyAdapter.FamilyViewHolder> {
    public Context context;
    /**
     * Mutated in place by setFamilies rather than replaced.
     */
    public ArrayList<FamilyRespBean.DataBean> families;

    /**
     * Maps row position to selected state. A position never written reads as false.
     */
    public SparseBooleanArray selection;

    public SelectFamilyAdapter(Context context, ArrayList<FamilyRespBean.DataBean> families) {
        this.context = context;
        this.families = families;

        selection = new SparseBooleanArray();
    }

    public void setFamilies(List<FamilyRespBean.DataBean> families) {
        // When given the adapter's own list, the method copies it first, because clear would
        // otherwise empty the source before addAll.
        if (families == this.families) {
            if (families != null) {
                ArrayList<FamilyRespBean.DataBean> newFamilies = new ArrayList<>(families);
                this.families.clear();
                this.families.addAll(newFamilies);
            } else {
                this.families.clear();
            }
        } else {
            // A different list is copied in, so later changes to the caller's list do not reach
            // the adapter.
            this.families.clear();
            if (families != null) {
                this.families.addAll(families);
            }
        }

        // Resets selection for each current row. For example, three families give {0:true,
        // 1:false, 2:false}. Entries past the new size keep their old values.
        for (int i = 0; i < this.families.size(); i++) {
            if (i == 0) {
                // 默认第一条选中
                selection.put(i, true);
            } else {
                selection.put(i, false);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return families == null ? 0 : families.size();
    }

    @Override
    public FamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /** 点击接口 */
    public OnFamilySelectedListener listener;

    public void setListener(OnFamilySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Family Selected Listener
     */
    public interface OnFamilySelectedListener {
        /**
         * Family Selected
         *
         * @param data family
         */
        void onFamilySelected(FamilyRespBean.DataBean data);
    }

    public FamilyViewHolder createViewHolder(ViewGroup parent) {
        // Inflates with the stored context rather than the parent's, so the row styling follows
        // that context.
        View itemView = LayoutInflater.from(context).inflate(2131493031, parent, false);
        FamilyViewHolder holder = new FamilyViewHolder(itemView);
        return holder;
    }

    public static class FamilyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View checkmark;

        public FamilyViewHolder(View itemView) {
            super(itemView);
            // The name and check mark views are looked up once per holder.
            nameView = itemView.findViewById(2131297325);
            checkmark = itemView.findViewById(2131297419);
        }
    }

    public void onBindViewHolder(FamilyViewHolder holder, int position) {
        final FamilyRespBean.DataBean family = families.get(position);
        holder.nameView.setText(family.getFamilyName());
        // The selection is looked up by the holder's binding adapter position.
        if (selection.get(holder.getBindingAdapterPosition())) {
            // 显示选中图标
            holder.checkmark.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(context.getColor(R.color.white));
            holder.nameView.setTextColor(context.getColor(2131099757));
        } else {
            // 不显示选中图片
            holder.checkmark.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(context.getColor(2131099756));
            holder.nameView.setTextColor(context.getColor(2131099745));
        }
        // The loop sets true only for the holder's current binding position, so exactly one row
        // ends up selected. notifyDataSetChanged then repaints all rows. After that, the listener
        // receives the family captured at bind time.
        holder.itemView.setOnClickListener((v) -> {
            for (int i = 0; i < families.size(); i++) {
                selection.put(i, i == holder.getBindingAdapterPosition());
            }
            notifyDataSetChanged();
            // 家庭选中点击
            if (listener != null) {
                listener.onFamilySelected(family);
            }
        });
    }
}
