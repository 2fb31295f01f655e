package com.elvevan.telribex.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ui.dialog.BaseDialog;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog listing cloud phones by name under a title. Tapping a row reports the row and
 * its phone to itemClickListener; the dialog closes unless the listener returns true.
 */
public class ListDialog extends BaseDialog {

    /**
     * Hears a tap on a row; dataObjects[0] is the row's phone.
     */
    public interface OnItemClickListener {
        boolean onItemClick(RecyclerView parent, View view, int position, Object... dataObjects);
    }

    public OnItemClickListener itemClickListener;
    public List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> items = new ArrayList<>();
    public String title;

    public TextView mTxtTitle;
    public RecyclerView mListView;
    public RecyclerView.Adapter adapter;

    public ListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    public void configureWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void bindContent() {
        mTxtTitle = findViewById(R.id.list_dialog_title);
        mListView = findViewById(R.id.list_dialog_list);
        if (title != null) {
            mTxtTitle.setText(title);
        }
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemAdapter();
        mListView.setAdapter(adapter);
    }

    /**
     * One row per phone, showing its name.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dialog, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BooksRecordRespBean.DataBean.PhoneInstanceListBean item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.list_dialog_item_text)).setText(item.getPhoneName());
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                boolean keep = itemClickListener != null
                        && itemClickListener.onItemClick(mListView, v, index, items.get(index));
                if (!keep) {
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }
}
