/*
 * Binds DaiEntity items into grid cells of a RecyclerView and leaves every other view type to
 * YdBaseRcAdapter. Each cell shows an icon, a name and a short description. A tap logs a cate_item
 * operation and opens the detail screen for that entity's id.
 */
package com.jaltetix.caidai.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.caidai.R;
import com.jaltetix.caidai.entity.DaiEntity;
import com.jaltetix.caidai.manager.CommManager;
import com.jaltetix.caidai.manager.GotoMamager;
import com.jaltetix.caidai.util.ImageShowder;

public class DaiGridAdapter extends YdBaseRcAdapter<DaiEntity> {
	private Activity mActivity;
	/**
	 * Image URL prefix, fetched once when the adapter is built. An icon URL is this prefix, then
	 * the entity id, then .png, so id 42 gives prefix + "42.png".
	 */
	private String mImgHead;
	
	public DaiGridAdapter(Activity ctx){
		super(ctx);
		mActivity=ctx;
		mImgHead=CommManager.getImgHead();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		RecyclerView.ViewHolder vh;
		// view types 0 and 5 hold data items
		if (type == 0 || type == 5) {
			// Only these types get a DataViewHolder, and onBindViewHolder uses the instanceof
			// check to send every other holder to the base binding.
			View view = mLayoutInflater.inflate(R.layout.item_dai_grid, viewGroup, false);
			DataViewHolder holder=new DataViewHolder(view);
	    	holder.ll_data=view.findViewById(R.id.ll_data);
	    	holder.iv_icon=(SimpleDraweeView)view.findViewById(R.id.iv_icon);
	    	holder.tv_name=(TextView)view.findViewById(R.id.tv_name);
	    	holder.tv_shortcase=(TextView) view.findViewById(R.id.tv_shortcase);
	    	vh=holder; 
		} else {
			vh = super.onCreateViewHolder(viewGroup, type);
		}
		return vh;
	}
		
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		if (vh instanceof DataViewHolder) {  
		    final DataViewHolder holder = (DataViewHolder) vh;
		    // The adapter position is used unchanged as the index into mDatas.
		    final DaiEntity entity=mDatas.get(position);
		    ImageShowder.show(holder.iv_icon,Uri.parse(mImgHead+entity.id+".png"));
		    holder.tv_name.setText(entity.pname);
		    holder.tv_shortcase.setText(entity.shortcase);
		    holder.tv_name.setText(entity.pname);
	    	// The listener is replaced on each bind, so a recycled holder opens the entity it
	    	// currently shows, not the one it showed before.
	    	holder.ll_data.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view) {
					// Logs the tap with the id as a string and the value 2 before navigating.
					CommManager.setOper("cate_item",entity.id+"",2);	
					GotoMamager.toDetail(mActivity, entity.id);
				}
	    	});
		}else{
			super.onBindViewHolder(vh, position);
		}
	}
	
	/**
	 * Keeps the views found once in onCreateViewHolder, so binding needs no findViewById calls.
	 */
	public class DataViewHolder extends RecyclerView.ViewHolder {
    private View ll_data;
     private SimpleDraweeView iv_icon;
     private TextView tv_name;
     private TextView tv_shortcase;

	    public DataViewHolder(View itemView) {
	        super(itemView);
	    }
	}
}
