/*
 * Binds each HomeInfoDto.Skills item into a list row: Glide loads its picture into iv_pic, the
 * title goes into tv_content, tv_time gets a read count taken from a fixed array by row position,
 * and a tap on ll_item opens WebActivity with the item's URL.
 */
package com.obnenex.query.UI.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.credit.jxsuperss.R;
import com.obnenex.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.obnenex.lcrapiddeveloplibrary.BaseViewHolder;
import com.obnenex.query.UI.WebActivity;
import com.obnenex.query.UI.test.entity.HomeInfoDto;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeInfoDto.Skills> {

    /**
     * Display-only counts that do not come from the item data; convert indexes this array with
     * position modulo 5, so it must keep at least five entries.
     */
    int[] readCounts = new int[]{11623, 15322, 14307, 19190, 13806};

    public HomeAdapter(int layoutResId, List<HomeInfoDto.Skills> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeInfoDto.Skills item) {

        // Glide loads the picture asynchronously and cross-fades it in, so a recycled row can
        // briefly show its previous picture until the new load lands.
        Glide.with(mContext)
                .load(item.getPic())
                .crossFade()
                .into((ImageView) holder.getView(R.id.iv_pic));

        // Position modulo 5 picks a fixed count from readCounts, so counts repeat every five rows;
        // e.g. position 7 gives index 2 and shows 14307.
        int index = holder.getLayoutPosition() % 5;
        holder.setText(R.id.tv_content, item.getTitle());
        holder.setText(R.id.tv_time, readCounts[index] + "人已阅读");
        // The item is final so that the anonymous listener can capture it; each tap starts
        // WebActivity with the item's URL under the "url" extra, using the clicked view's context.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), WebActivity.class);
                intent.putExtra("url", item.getUrl());
                view.getContext().startActivity(intent);
            }
        });
    }
}
