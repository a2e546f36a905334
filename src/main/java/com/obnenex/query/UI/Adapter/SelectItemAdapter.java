/*
 * Shows each CommitmentBean.Item as a button labelled with its value; tapping either the row or
 * the button calls the owning CommitmentFragment's nextFragment with that item's grade. The list
 * reference and the fragment are held for the adapter's lifetime, and setData swaps the list and
 * redraws every row.
 */
package com.obnenex.query.UI.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.credit.jxsuperss.R;
import com.obnenex.query.UI.CommitmentFragment;
import com.obnenex.query.UI.entity.CommitmentBean;

import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.MyViewHolder> {

    private List<CommitmentBean.Item> functions;
    public Context context;
    private final CommitmentFragment fragment;

    /**
     * The context is taken from fragment.getActivity() once, at construction; getLayoutParams uses
     * it for every inflation afterwards.
     */
    public SelectItemAdapter(CommitmentFragment fragment, List<CommitmentBean.Item> functions) {
        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.functions = functions;

    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(getLayoutParams());
    }

    /**
     * Inflates item_select with no parent and casts the root to LinearLayout, so the layout's root
     * element has to be a LinearLayout or the cast throws.
     */
    private View getLayoutParams() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_select, null);

        return layout;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
        // Each bind replaces both click listeners, so a recycled holder always reports the grade
        // of the item it currently shows.
        viewHolder.setData(functions.get(i), i);
    }


    @Override
    public int getItemCount() {
        return functions.size();
    }

    /**
     * Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every row
     * whatever changed.
     */
    public void setData(List<CommitmentBean.Item> functions) {
        this.functions = functions;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button title;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (Button) itemView.findViewById(R.id.tv_content);
        }

        /**
         * Listeners go on both the row and the Button because a clickable Button consumes its own
         * taps, so a tap on it would never reach itemView's listener.
         */
        public void setData(final CommitmentBean.Item functionsInfo, int i) {
            title.setText(functionsInfo.getValue());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.nextFragment(functionsInfo.getGrade());
                }
            });

            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.nextFragment(functionsInfo.getGrade());
                }
            });
        }
    }

}
