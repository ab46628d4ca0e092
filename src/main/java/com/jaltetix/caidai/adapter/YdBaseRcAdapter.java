/*
 * Base RecyclerView adapter holding a list of items and an inflater for subclasses. This base
 * returns an empty plain View for any view type and binds nothing, so subclasses supply the real
 * holders and binding. setDatas replaces the list and redraws every row.
 */
package com.jaltetix.caidai.adapter;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YdBaseRcAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected LayoutInflater mLayoutInflater;
	protected List<T> mDatas = new ArrayList<T>();

	public YdBaseRcAdapter(Activity ctx) {
		mLayoutInflater = LayoutInflater.from(ctx);
	}

	public void setDatas(List<T> datas) {
		mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	// 数据以外的类型：空白的 holder
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
	}
}
