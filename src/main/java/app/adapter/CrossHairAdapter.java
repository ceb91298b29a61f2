/*
 * Backs a grid of crosshair images in which each item is a file name. Each cell's ImageView gets
 * the drawable that k.i.T returns for the context and the path "crosshair/" plus that name.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import b.b.k.k;

import com.seltelin.crosshair.R;

import app.util.AppUtils;

import java.util.List;

public class CrossHairAdapter extends BaseAdapter {

    public Context context;
    public List<String> items;

    public CrossHairAdapter(Context context,List<String> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift if the list is reordered or changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; attachToRoot false leaves adding the new view to the
        // grid.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cross_hair,parent,false);
        }
        ((ImageView)convertView.findViewById(R.id.imgCrossHair))
                .setImageDrawable( k.i.T(context, AppUtils.newBuilderWith("crosshair/").append(items.get(position)).toString()));
        return convertView;
    }
}
