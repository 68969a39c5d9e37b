/*
 * Shows location search results as a list of checkable rows and keeps at most one of them checked.
 * A row tap checks its box and passes the entity to selectedPosition, which rewrites the checked
 * flag of every entity and refreshes the list; it then notifies the optional listener.
 * getSelectedLocation falls back to the first entity when no selection has been made yet.
 */
package com.pelvivel.shengka.video.module.home.gdmap;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.agile.frame.utils.LogUtils;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;

import java.util.List;

public class GMapLocationResultAdapter extends AppBaseAdapter<LocationEntity>{
    /**
     * Last entity chosen through selectedPosition; it stays null until the first selection, and
     * nothing in the adapter resets it when the list contents change.
     */
    private LocationEntity selectedLocation;

    private OnItemSelectedListener onItemSelectedListener;

    public GMapLocationResultAdapter(List<LocationEntity> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<LocationEntity> getHolder(@NonNull View v, int viewType) {
        return new LocationHolder(v);
    }

    @Override
    public int initView(int viewType) {
        return R.layout.gaode_search_result_item_layout;
    }

    public class LocationHolder extends BaseHolder<LocationEntity>{
        @BindView(R.id.gaode_map_result_item_checkbox)
        CheckBox selectCheck;
        @BindView(R.id.gaode_map_result_item_name)
        TextView title;
        @BindView(R.id.gaode_map_result_item_address)
        TextView address;

        public LocationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(@NonNull final LocationEntity locationEntity,final int position) {
           LogUtils.d("LocationHolder","name:"+locationEntity.getName());
            title.setText(locationEntity.getName());
            address.setText(locationEntity.getAddress());
            // The checked state is read from the entity, so a recycled row shows the flag of the
            // item it now holds rather than the one it held before.
            selectCheck.setChecked(locationEntity.isChecked());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCheck.setChecked(true);
                    selectedPosition(locationEntity);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(locationEntity);
                    }
                }
            });
        }
    }

    public  void selectedPosition(LocationEntity selectedLocation){
        for(LocationEntity locationEntity : getInfos()){
            // Matches by reference, not equals, so only the exact instance from the list gets
            // checked; an equal copy would leave every row unchecked.
            if(locationEntity == selectedLocation) {
                locationEntity.setChecked(true);
                this.selectedLocation = locationEntity;
                LogUtils.d("LocationHolder","select address:"+locationEntity.getName());
            } else {
                locationEntity.setChecked(false);
            }

        }
        // A full refresh, so every visible checkbox is redrawn from the updated flags.
        notifyDataSetChanged();

    }

    public LocationEntity getSelectedLocation(){
        if(getInfos() != null && getInfos().size() > 0) {
            // Example: with three results and no selection yet, the first result is returned; an
            // empty or null list gives null.
            return selectedLocation == null ? getInfos().get(0) : selectedLocation;
        }
        return null;
    }

    public interface  OnItemSelectedListener{
        public void onItemSelected(LocationEntity locationEntity);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

}
